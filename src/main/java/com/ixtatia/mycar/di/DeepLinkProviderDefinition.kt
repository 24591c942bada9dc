/*
 * Koin definition function that constructs a DeepLinkProvider, which takes no injected
 * dependencies.
 */
package com.ixtatia.mycar.di

import com.ixtatia.mycar.shared.helper.DeepLinkProvider
import kotlin.jvm.functions.Function2
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object DeepLinkProviderDefinition :
    Function2<Scope, DefinitionParameters, DeepLinkProvider> {
    /**
     * The scope and the parameters are ignored here.
     */
    override fun invoke(
        scope: Scope,
        parameters: DefinitionParameters
    ): DeepLinkProvider =
        DeepLinkProvider()
}
