/*
 * Assembles FamilyPanels for Koin by resolving its three collaborators from the same scope instead
 * of using the Android context. Definition parameters are ignored.
 */
package com.ixtatia.mycar.di

import com.ixtatia.mycar.personalized.familypanels.FamilyPanelDataProviderRegistry
import com.ixtatia.mycar.personalized.familypanels.FamilyPanels
import com.ixtatia.mycar.screen.shared.featurevisibility.FeatureVisibilityChecker
import com.ixtatia.mycar.shared.helper.AppFamilyProvider
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object FamilyPanelsFactory :
    Function2<Scope, DefinitionParameters, FamilyPanels> {
    /**
     * Arguments are resolved and passed by position in constructor order; if any of the three
     * types has no Koin definition, get throws and no FamilyPanels is built.
     */
    override fun invoke(
        scope: Scope,
        definitionParameters: DefinitionParameters
    ) = FamilyPanels(
        scope.get<FamilyPanelDataProviderRegistry>(),
        scope.get<FeatureVisibilityChecker>(),
        scope.get<AppFamilyProvider>()
    )
}
