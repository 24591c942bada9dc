/*
 * Koin definition that supplies a WallBoxRegisterViewMapper, constructed with the Android context
 * from the resolving scope.
 */
package com.ixtatia.mycar.di

import com.ixtatia.mycar.screen.leafpage.wallbox.register.WallBoxRegisterViewMapper
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object WallBoxRegisterViewMapperDefinition : Function2<Scope, DefinitionParameters, WallBoxRegisterViewMapper> {
  /**
   * Nothing from the definition parameters is used.
   */
  override fun invoke(scope: Scope, it: DefinitionParameters) = WallBoxRegisterViewMapper(
      scope.androidContext()
  )
}
