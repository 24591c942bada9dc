/*
 * Koin definition supplying the FeatureService obtained from MBAppFamily instead of building one.
 */
package com.ixtatia.mycar.di

import com.ixtatia.mbappfamily.app.MBAppFamily
import com.ixtatia.mbappfamily.featuretoggling.FeatureService
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object FeatureServiceFactory : (Scope, DefinitionParameters) -> FeatureService {
    /**
     * Whatever featureToggleService() returns is handed to Koin as is.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): FeatureService =
        MBAppFamily.featureToggleService()
}
