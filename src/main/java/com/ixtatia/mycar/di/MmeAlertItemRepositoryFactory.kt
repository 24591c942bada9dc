/*
 * Builds an MmeAlertItemRepository for Koin, resolving its four dependencies from the calling
 * scope by declared parameter type.
 */
package com.ixtatia.mycar.di

import com.ixtatia.mycar.screen.home.items.mmealert.MmeAlertItemRepository
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object MmeAlertItemRepositoryFactory : (Scope, DefinitionParameters) -> MmeAlertItemRepository {
    /**
     * Every dependency needs a Koin definition, or this call throws.
     */
    override fun invoke(scope: Scope, definitionParameters: DefinitionParameters) =
        MmeAlertItemRepository(
            myCarProvider = scope.get(),
            featureVisibilityChecker = scope.get(),
            appFamilyProvider = scope.get(),
            launchDarklyFeatureService = scope.get()
        )
}
