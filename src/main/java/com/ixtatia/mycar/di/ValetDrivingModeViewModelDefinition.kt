/*
 * Koin factory function that builds ValetDrivingModeViewModel from four dependencies resolved by
 * type in the calling scope.
 */
package com.ixtatia.mycar.di

import com.ixtatia.mycar.screen.leafpage.drivingmode.valetdrivingmode.ValetDrivingModeViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object ValetDrivingModeViewModelDefinition :
    Function2<Scope, DefinitionParameters, ValetDrivingModeViewModel> {
  /**
   * Each get() takes its type from the matching constructor parameter.
   */
  override fun invoke(scope: Scope, parameters: DefinitionParameters): ValetDrivingModeViewModel =
      ValetDrivingModeViewModel(scope.get(), scope.get(), scope.get(), scope.get())
}
