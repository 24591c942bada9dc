/*
 * Koin definition function that constructs an AppFamilyProvider, which needs no injected
 * dependencies.
 */
package com.ixtatia.mycar.di

import com.ixtatia.mycar.shared.helper.AppFamilyProvider
import kotlin.jvm.functions.Function2
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object AppFamilyProviderDefinition :
    Function2<Scope, DefinitionParameters, AppFamilyProvider> {
    /**
     * Both arguments go unused, and every call returns a fresh instance.
     */
    override fun invoke(
        scope: Scope,
        parameters: DefinitionParameters
    ): AppFamilyProvider =
        AppFamilyProvider()
}
