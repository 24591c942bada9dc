/*
 * Koin definition that creates a PrecondViewMapper around the Android context provided by the
 * resolving scope.
 */
package com.ixtatia.mycar.di

import com.ixtatia.mycar.screen.leafpage.auxheatprecond.precond.PrecondViewMapper
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object PrecondViewMapperDefinition : Function2<Scope, DefinitionParameters, PrecondViewMapper> {
  /**
   * Because the parameters are ignored, every caller gets a mapper built the same way.
   */
  override fun invoke(scope: Scope, it: DefinitionParameters) = PrecondViewMapper(
      scope.androidContext()
  )
}
