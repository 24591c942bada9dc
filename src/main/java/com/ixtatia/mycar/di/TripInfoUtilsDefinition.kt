/*
 * Koin definition that creates TripInfoUtils through its no-argument constructor, so it depends on
 * nothing else in the scope.
 */
package com.ixtatia.mycar.di

import com.ixtatia.mycar.screen.shared.util.TripInfoUtils
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object TripInfoUtilsDefinition : Function2<Scope, DefinitionParameters, TripInfoUtils> {
  override fun invoke(scope: Scope, it: DefinitionParameters) = TripInfoUtils(
  )
}
