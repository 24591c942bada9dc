/*
 * Koin definition that constructs a StatusItemViewMapper from the resolving scope's Android
 * context.
 */
package com.ixtatia.mycar.di

import com.ixtatia.mycar.screen.home.items.status.StatusItemViewMapper
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object StatusItemViewMapperDefinition : Function2<Scope, DefinitionParameters, StatusItemViewMapper> {
  /**
   * Definition parameters are ignored, and every call builds a fresh mapper.
   */
  override fun invoke(scope: Scope, it: DefinitionParameters) = StatusItemViewMapper(
      scope.androidContext()
  )
}
