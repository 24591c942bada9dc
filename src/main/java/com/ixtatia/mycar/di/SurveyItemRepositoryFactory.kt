/*
 * Builds a SurveyItemRepository for Koin, resolving its four named dependencies from the calling
 * scope by declared type.
 */
package com.ixtatia.mycar.di

import com.ixtatia.mycar.screen.home.items.survey.SurveyItemRepository
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object SurveyItemRepositoryFactory : (Scope, DefinitionParameters) -> SurveyItemRepository {
    /**
     * The arguments are named, so renaming a constructor parameter fails compilation here.
     */
    override fun invoke(scope: Scope, definitionParameters: DefinitionParameters) =
        SurveyItemRepository(
            myCarProvider = scope.get(),
            featureVisibilityChecker = scope.get(),
            appFamilyProvider = scope.get(),
            launchDarklyFeatureService = scope.get()
        )
}
