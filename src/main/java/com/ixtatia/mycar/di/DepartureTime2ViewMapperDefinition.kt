/*
 * Koin definition producing the DepartureTimeViewMapper from the departuretime2 package, which is
 * a different class from the one DepartureTimeViewMapperDefinition builds.
 */
package com.ixtatia.mycar.di

import com.ixtatia.mycar.screen.leafpage.zev.departuretime2.DepartureTimeViewMapper
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object DepartureTime2ViewMapperDefinition : Function2<Scope, DefinitionParameters, DepartureTimeViewMapper> {
  /**
   * Only the scope's Android context is passed in, and the parameters go unused.
   */
  override fun invoke(scope: Scope, it: DefinitionParameters) = DepartureTimeViewMapper(
      scope.androidContext()
  )
}
