/*
 * Koin definition that builds a RemoteEngineViewMapper from the scope's Android context and
 * nothing else.
 */
package com.ixtatia.mycar.di

import com.ixtatia.mycar.screen.leafpage.engine.RemoteEngineViewMapper
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object RemoteEngineViewMapperDefinition : Function2<Scope, DefinitionParameters, RemoteEngineViewMapper> {
  /**
   * Koin throws here when no Android context has been registered.
   */
  override fun invoke(scope: Scope, it: DefinitionParameters) = RemoteEngineViewMapper(
      scope.androidContext()
  )
}
