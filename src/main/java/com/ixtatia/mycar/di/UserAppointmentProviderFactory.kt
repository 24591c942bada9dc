/*
 * Builds a UserAppointmentProvider for Koin from the Android context and one further scope
 * dependency.
 */
package com.ixtatia.mycar.di

import com.ixtatia.mycar.screen.home.items.appointments.UserAppointmentProvider
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object UserAppointmentProviderFactory : (Scope, DefinitionParameters) -> UserAppointmentProvider {
    /**
     * androidContext() throws unless Koin was started with an Android context.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters) =
        UserAppointmentProvider(scope.androidContext(), scope.get())
}
