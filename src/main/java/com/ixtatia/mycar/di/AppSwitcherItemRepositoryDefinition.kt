/*
 * Koin definition that builds an AppSwitcherItemRepository, resolving each of its four
 * collaborators from the calling scope by parameter type.
 */
package com.ixtatia.mycar.di

import com.ixtatia.mycar.screen.home.items.appswitcher.AppSwitcherItemRepository
import kotlin.jvm.functions.Function2
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object AppSwitcherItemRepositoryDefinition :
    Function2<Scope, DefinitionParameters, AppSwitcherItemRepository> {
    /**
     * Resolution runs in the written order, and a missing definition for any type makes get()
     * throw, so no repository is built.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): AppSwitcherItemRepository =
        AppSwitcherItemRepository(
            myCarProvider = scope.get(),
            featureVisibilityChecker = scope.get(),
            appFamilyProvider = scope.get(),
            launchDarklyFeatureService = scope.get()
        )
}
