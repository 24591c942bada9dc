/*
 * Koin factory function that builds TeenageDrivingModeViewModel, resolving all four constructor
 * dependencies by type from the calling scope.
 */
package com.ixtatia.mycar.di

import com.ixtatia.mycar.screen.leafpage.drivingmode.teenagedrivingmode.TeenageDrivingModeViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object TeenageDrivingModeViewModelDefinition :
    Function2<Scope, DefinitionParameters, TeenageDrivingModeViewModel> {
  /**
   * Types come from the constructor signature, so reordering its parameters needs no change here.
   */
  override fun invoke(scope: Scope, parameters: DefinitionParameters): TeenageDrivingModeViewModel =
      TeenageDrivingModeViewModel(scope.get(), scope.get(), scope.get(), scope.get())
}
