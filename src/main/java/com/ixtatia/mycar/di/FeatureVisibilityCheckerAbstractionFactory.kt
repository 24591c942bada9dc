package com.ixtatia.mycar.di

import com.ixtatia.mycar.screen.shared.featurevisibility.FeatureVisibilityChecker
import com.ixtatia.ris.enterprise.mymap.features.FeatureVisibilityCheckerAbstraction
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object FeatureVisibilityCheckerAbstractionFactory :
    (Scope, DefinitionParameters) -> FeatureVisibilityCheckerAbstraction {
    /**
     * The cast throws ClassCastException unless the registered FeatureVisibilityChecker also
     * implements FeatureVisibilityCheckerAbstraction, whose requests are then served by the
     * checker's definition.
     */
    override fun invoke(scope: Scope, definitionParameters: DefinitionParameters) =
        scope.get<FeatureVisibilityChecker>() as FeatureVisibilityCheckerAbstraction

    /* Since my car is providing FeatureVisibilityChecker,
        MMAP supplied FeatureVisibilityCheckerAbstraction can also be resolved with the same implementation
     */
}
