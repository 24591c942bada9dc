/*
 * Koin definition function that creates a WelcomeViewModel from the Application and
 * AppPreferences, the same pair OnBoardingViewModelDefinition passes to its view model.
 */
package com.ixtatia.mycar.di

import android.app.Application
import com.ixtatia.mycar.screen.welcome.WelcomeViewModel
import com.ixtatia.ris.enterprise.shared.utils.AppPreferences
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object WelcomeViewModelDefinition : Function2<Scope, DefinitionParameters, WelcomeViewModel> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters) =
        WelcomeViewModel(scope.get<Application>(), scope.get<AppPreferences>())
}
