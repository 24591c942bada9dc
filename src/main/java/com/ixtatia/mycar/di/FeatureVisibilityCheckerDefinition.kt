/*
 * Koin definition that wires a FeatureVisibilityChecker from four collaborators, each fetched from
 * the calling scope by the type of its named constructor parameter.
 */
package com.ixtatia.mycar.di

import com.ixtatia.mycar.screen.shared.featurevisibility.FeatureVisibilityChecker
import kotlin.jvm.functions.Function2
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object FeatureVisibilityCheckerDefinition : Function2<Scope, DefinitionParameters, FeatureVisibilityChecker> {
    /**
     * Definition parameters are unused, and only the scope supplies dependencies.
     */
    override fun invoke(scope: Scope, definitionParameters: DefinitionParameters) =
        FeatureVisibilityChecker(
            vehicleInfoChecker = scope.get(),
            shortcutRepository = scope.get(),
            widgetRepository = scope.get(),
            launchDarklyRepository = scope.get()
        )
}
