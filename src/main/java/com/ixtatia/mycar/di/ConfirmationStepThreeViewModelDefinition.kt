/*
 * Koin factory function that builds ConfirmationStepThreeViewModel from three dependencies
 * resolved in the calling scope.
 */
package com.ixtatia.mycar.di

import com.ixtatia.mycar.screen.leafpage.stolenvehiclehelp.casecreation.confirmation.ConfirmationStepThreeViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object ConfirmationStepThreeViewModelDefinition :
    Function2<Scope, DefinitionParameters, ConfirmationStepThreeViewModel> {
  /**
   * Each scope.get() takes its type from the matching constructor parameter.
   */
  override fun invoke(scope: Scope, parameters: DefinitionParameters): ConfirmationStepThreeViewModel =
      ConfirmationStepThreeViewModel(scope.get(), scope.get(), scope.get())
}
