/*
 * Koin factory function that builds PoliceContactEnterCaseViewModel from two dependencies resolved
 * in the calling scope.
 */
package com.ixtatia.mycar.di

import com.ixtatia.mycar.screen.leafpage.stolenvehiclehelp.casecreation.policecontact.PoliceContactEnterCaseViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object PoliceContactEnterCaseViewModelDefinition :
    Function2<Scope, DefinitionParameters, PoliceContactEnterCaseViewModel> {
  /**
   * Each argument is resolved by its constructor parameter's type, left to right.
   */
  override fun invoke(scope: Scope, parameters: DefinitionParameters): PoliceContactEnterCaseViewModel =
      PoliceContactEnterCaseViewModel(scope.get(), scope.get())
}
