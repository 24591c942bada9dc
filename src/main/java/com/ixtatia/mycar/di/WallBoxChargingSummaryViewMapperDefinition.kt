/*
 * Koin definition that passes the scope's Android context into a new
 * WallBoxChargingSummaryViewMapper.
 */
package com.ixtatia.mycar.di

import com.ixtatia.mycar.screen.leafpage.wallbox.charging.WallBoxChargingSummaryViewMapper
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object WallBoxChargingSummaryViewMapperDefinition : Function2<Scope, DefinitionParameters, WallBoxChargingSummaryViewMapper> {
  /**
   * An Android context must be registered with Koin at startup or this lookup throws, and the
   * parameters are unused.
   */
  override fun invoke(scope: Scope, it: DefinitionParameters) = WallBoxChargingSummaryViewMapper(
      scope.androidContext()
  )
}
