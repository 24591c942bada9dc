/*
 * Koin factory function that builds PoliceContactOverviewViewModel from four dependencies, each
 * resolved by type from the calling scope.
 */
package com.ixtatia.mycar.di

import com.ixtatia.mycar.screen.leafpage.stolenvehiclehelp.casecreation.policecontact.PoliceContactOverviewViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object PoliceContactOverviewViewModelDefinition :
    Function2<Scope, DefinitionParameters, PoliceContactOverviewViewModel> {
  /**
   * Any dependency without a Koin definition makes this call throw.
   */
  override fun invoke(scope: Scope, parameters: DefinitionParameters): PoliceContactOverviewViewModel =
      PoliceContactOverviewViewModel(scope.get(), scope.get(), scope.get(), scope.get())
}
