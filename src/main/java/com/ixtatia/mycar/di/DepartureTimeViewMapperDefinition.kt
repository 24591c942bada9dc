/*
 * Koin definition for the DepartureTimeViewMapper in the departuretime package, constructed with
 * the Android context registered on the resolving scope.
 */
package com.ixtatia.mycar.di

import com.ixtatia.mycar.screen.leafpage.zev.departuretime.DepartureTimeViewMapper
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object DepartureTimeViewMapperDefinition : Function2<Scope, DefinitionParameters, DepartureTimeViewMapper> {
  /**
   * Koin throws here if no Android context was registered at startup.
   */
  override fun invoke(scope: Scope, it: DefinitionParameters) = DepartureTimeViewMapper(
      scope.androidContext()
  )
}
