/*
 * Koin factory function that builds StolenVehicleHelpPreLoadingViewModel from two dependencies
 * resolved by type in the calling scope.
 */
package com.ixtatia.mycar.di

import com.ixtatia.mycar.screen.leafpage.stolenvehiclehelp.StolenVehicleHelpPreLoadingViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object StolenVehicleHelpPreLoadingViewModelDefinition :
    Function2<Scope, DefinitionParameters, StolenVehicleHelpPreLoadingViewModel> {
  /**
   * Each get() call's type comes from the constructor's parameter.
   */
  override fun invoke(scope: Scope, parameters: DefinitionParameters): StolenVehicleHelpPreLoadingViewModel =
      StolenVehicleHelpPreLoadingViewModel(scope.get(), scope.get())
}
