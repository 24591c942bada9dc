/*
 * Koin factory function that builds StolenVehicleHelpContactExpertsViewModel, filling its four
 * constructor parameters from the calling scope by inferred type.
 */
package com.ixtatia.mycar.di

import com.ixtatia.mycar.screen.leafpage.stolenvehiclehelp.contact.StolenVehicleHelpContactExpertsViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object StolenVehicleHelpContactExpertsViewModelDefinition :
    Function2<Scope, DefinitionParameters, StolenVehicleHelpContactExpertsViewModel> {
  /**
   * The four get() calls run left to right before construction begins.
   */
  override fun invoke(scope: Scope, parameters: DefinitionParameters): StolenVehicleHelpContactExpertsViewModel =
      StolenVehicleHelpContactExpertsViewModel(scope.get(), scope.get(), scope.get(), scope.get())
}
