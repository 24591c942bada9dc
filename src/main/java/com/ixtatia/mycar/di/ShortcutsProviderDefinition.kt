/*
 * Koin definition that builds a ShortcutsProvider from the feature visibility checker and the car
 * provider, both taken from the calling scope.
 */
package com.ixtatia.mycar.di

import com.ixtatia.mycar.screen.home.shared.ShortcutsProvider
import kotlin.jvm.functions.Function2
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object ShortcutsProviderDefinition : Function2<Scope, DefinitionParameters, ShortcutsProvider> {
    override fun invoke(scope: Scope, definitionParameters: DefinitionParameters) =
        ShortcutsProvider(
            featureVisibilityChecker = scope.get(),
            myCarProvider = scope.get()
        )
}
