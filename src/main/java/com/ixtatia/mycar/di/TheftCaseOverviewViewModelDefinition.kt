/*
 * Koin factory function that builds TheftCaseOverviewViewModel from three dependencies resolved by
 * type in the calling scope.
 */
package com.ixtatia.mycar.di

import com.ixtatia.mycar.screen.leafpage.stolenvehiclehelp.casecreation.caseoverview.TheftCaseOverviewViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object TheftCaseOverviewViewModelDefinition :
    Function2<Scope, DefinitionParameters, TheftCaseOverviewViewModel> {
  /**
   * Adding a constructor parameter needs another scope.get() here.
   */
  override fun invoke(scope: Scope, parameters: DefinitionParameters): TheftCaseOverviewViewModel =
      TheftCaseOverviewViewModel(scope.get(), scope.get(), scope.get())
}
