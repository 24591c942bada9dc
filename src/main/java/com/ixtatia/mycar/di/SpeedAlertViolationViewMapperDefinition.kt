/*
 * Koin definition that creates a SpeedAlertViolationViewMapper with the Android context registered
 * on the scope that resolves it.
 */
package com.ixtatia.mycar.di

import com.ixtatia.mycar.screen.leafpage.speedalert.violations.SpeedAlertViolationViewMapper
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object SpeedAlertViolationViewMapperDefinition : Function2<Scope, DefinitionParameters, SpeedAlertViolationViewMapper> {
  /**
   * The parameters are unused, and the context lookup fails if Koin has no Android context.
   */
  override fun invoke(scope: Scope, it: DefinitionParameters) = SpeedAlertViolationViewMapper(
      scope.androidContext()
  )
}
