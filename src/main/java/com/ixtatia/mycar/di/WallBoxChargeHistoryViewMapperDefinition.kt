/*
 * Koin definition that builds a WallBoxChargeHistoryViewMapper from the Android context exposed by
 * the resolving scope.
 */
package com.ixtatia.mycar.di

import com.ixtatia.mycar.screen.leafpage.wallbox.history.WallBoxChargeHistoryViewMapper
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object WallBoxChargeHistoryViewMapperDefinition : Function2<Scope, DefinitionParameters, WallBoxChargeHistoryViewMapper> {
  /**
   * Parameters passed at lookup are ignored, and a new mapper is created on each call.
   */
  override fun invoke(scope: Scope, it: DefinitionParameters) = WallBoxChargeHistoryViewMapper(
      scope.androidContext()
  )
}
