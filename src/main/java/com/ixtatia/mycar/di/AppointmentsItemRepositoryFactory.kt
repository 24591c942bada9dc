/*
 * Builds an AppointmentsItemRepository for Koin, resolving its four dependencies from the calling
 * scope by each parameter's declared type.
 */
package com.ixtatia.mycar.di

import com.ixtatia.mycar.screen.home.items.appointments.AppointmentsItemRepository
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object AppointmentsItemRepositoryFactory : (Scope, DefinitionParameters) -> AppointmentsItemRepository {
    /**
     * Koin throws at resolution if any of those types has no definition.
     */
    override fun invoke(scope: Scope, definitionParameters: DefinitionParameters) =
        AppointmentsItemRepository(
            myCarProvider = scope.get(),
            featureVisibilityChecker = scope.get(),
            userAppointmentProvider = scope.get(),
            launchDarklyFeatureService = scope.get()
        )
}
