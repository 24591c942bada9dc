/*
 * Koin definition that creates a WltpInfoViewMapper using the Android context held by the
 * resolving scope.
 */
package com.ixtatia.mycar.di

import com.ixtatia.mycar.screen.leafpage.individualconsumption.WltpInfoViewMapper
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object WltpInfoViewMapperDefinition : Function2<Scope, DefinitionParameters, WltpInfoViewMapper> {
  /**
   * The context lookup throws if Koin has no Android context registered.
   */
  override fun invoke(scope: Scope, it: DefinitionParameters) = WltpInfoViewMapper(
      scope.androidContext()
  )
}
