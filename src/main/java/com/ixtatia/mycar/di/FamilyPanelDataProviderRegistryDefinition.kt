/*
 * Koin definition function that constructs a FamilyPanelDataProviderRegistry with its no-argument
 * constructor, so it pulls nothing from the scope.
 */
package com.ixtatia.mycar.di

import com.ixtatia.mycar.personalized.familypanels.FamilyPanelDataProviderRegistry
import kotlin.jvm.functions.Function2
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object FamilyPanelDataProviderRegistryDefinition :
    Function2<Scope, DefinitionParameters, FamilyPanelDataProviderRegistry> {
    /**
     * Parameters are ignored, and each invocation yields a new registry object.
     */
    override fun invoke(
        scope: Scope,
        parameters: DefinitionParameters
    ): FamilyPanelDataProviderRegistry =
        FamilyPanelDataProviderRegistry()
}
