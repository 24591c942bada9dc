/*
 * Koin definition for the Ntg6 speed alert view mapper, built from the Android context held by the
 * resolving scope.
 */
package com.ixtatia.mycar.di

import com.ixtatia.mycar.screen.leafpage.speedalert.ntg6.Ntg6SpeedAlertViewMapper
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object Ntg6SpeedAlertViewMapperDefinition : Function2<Scope, DefinitionParameters, Ntg6SpeedAlertViewMapper> {
  /**
   * Each call builds a fresh mapper, and the parameters are ignored.
   */
  override fun invoke(scope: Scope, it: DefinitionParameters) = Ntg6SpeedAlertViewMapper(
      scope.androidContext()
  )
}
