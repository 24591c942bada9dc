/*
 * Koin definition that produces a WallBoxViewMapper around the scope's Android context.
 */
package com.ixtatia.mycar.di

import com.ixtatia.mycar.screen.leafpage.wallbox.WallBoxViewMapper
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object WallBoxViewMapperDefinition : Function2<Scope, DefinitionParameters, WallBoxViewMapper> {
  /**
   * Each call constructs a new instance and ignores the definition parameters.
   */
  override fun invoke(scope: Scope, it: DefinitionParameters) = WallBoxViewMapper(
      scope.androidContext()
  )
}
