/*
 * Koin definition that assembles the HomeRepository from thirteen collaborators, all resolved from
 * the calling scope. Most of them are per-item repositories, alongside app preferences, the
 * feature visibility checker and car data sources.
 */
package com.ixtatia.mycar.di

import com.ixtatia.mycar.screen.home.HomeRepository
import kotlin.jvm.functions.Function2
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object HomeRepositoryDefinition : Function2<Scope, DefinitionParameters, HomeRepository> {
    /**
     * Each get() infers its type from the named parameter it fills, and any type with no
     * definition makes the whole construction throw.
     */
    override fun invoke(scope: Scope, definitionParameters: DefinitionParameters) =
        HomeRepository(
            myCarProvider = scope.get(),
            shortcutsItemRepository = scope.get(),
            licensePlateItemRepository = scope.get(),
            appSwitcherItemRepository = scope.get(),
            mmeAlertItemRepository = scope.get(),
            surveyItemRepository = scope.get(),
            appointmentsItemRepository = scope.get(),
            statusItemRepository = scope.get(),
            stolenVehicleHelpItemRepository = scope.get(),
            stolenVehicleHelpTopRepository = scope.get(),
            appPreferences = scope.get(),
            featureVisibilityChecker = scope.get(),
            carExtraDataRepository = scope.get()
        )
}
