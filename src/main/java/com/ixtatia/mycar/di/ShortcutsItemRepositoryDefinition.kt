/*
 * Koin definition that builds a ShortcutsItemRepository from five scope-resolved collaborators,
 * including a view mapper and a shortcuts provider.
 */
package com.ixtatia.mycar.di

import com.ixtatia.mycar.screen.home.items.shortcuts.ShortcutsItemRepository
import kotlin.jvm.functions.Function2
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object ShortcutsItemRepositoryDefinition : Function2<Scope, DefinitionParameters, ShortcutsItemRepository> {
    /**
     * viewMapper receives whatever mapper type the constructor declares, and resolution fails with
     * an exception if Koin holds no matching definition.
     */
    override fun invoke(scope: Scope, definitionParameters: DefinitionParameters) =
        ShortcutsItemRepository(
            myCarProvider = scope.get(),
            carInfoHelper = scope.get(),
            shortcutsProvider = scope.get(),
            launchDarklyFeatureService = scope.get(),
            viewMapper = scope.get()
        )
}
