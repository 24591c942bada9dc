/*
 * Koin factory function that supplies a CarAlarmViewMapper built around the Android context held
 * by the resolving scope.
 */
package com.ixtatia.mycar.di

import com.ixtatia.mycar.screen.leafpage.caralarm.CarAlarmViewMapper
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object CarAlarmViewMapperDefinition : Function2<Scope, DefinitionParameters, CarAlarmViewMapper> {
  /**
   * Definition parameters are ignored, and every call constructs a new mapper.
   */
  override fun invoke(scope: Scope, it: DefinitionParameters) = CarAlarmViewMapper(
      scope.androidContext()
  )
}
