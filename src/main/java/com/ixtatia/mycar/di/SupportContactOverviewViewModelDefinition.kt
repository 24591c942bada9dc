/*
 * Koin factory function that builds SupportContactOverviewViewModel from three dependencies
 * resolved by type in the calling scope.
 */
package com.ixtatia.mycar.di

import com.ixtatia.mycar.screen.leafpage.stolenvehiclehelp.casecreation.supportcontact.SupportContactOverviewViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object SupportContactOverviewViewModelDefinition :
    Function2<Scope, DefinitionParameters, SupportContactOverviewViewModel> {
  /**
   * Resolution fails with a Koin exception if any parameter type is unregistered.
   */
  override fun invoke(scope: Scope, parameters: DefinitionParameters): SupportContactOverviewViewModel =
      SupportContactOverviewViewModel(scope.get(), scope.get(), scope.get())
}
