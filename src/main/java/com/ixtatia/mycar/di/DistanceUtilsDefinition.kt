/*
 * Koin definition that creates DistanceUtils through its no-argument constructor, so it needs
 * nothing from the scope or from the passed parameters.
 */
package com.ixtatia.mycar.di

import com.ixtatia.mycar.screen.shared.util.DistanceUtils
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object DistanceUtilsDefinition : Function2<Scope, DefinitionParameters, DistanceUtils> {
  override fun invoke(scope: Scope, it: DefinitionParameters) = DistanceUtils(
  )
}
