/*
 * Koin definition function that creates an OnBoardingViewModel from the Application and
 * AppPreferences in the resolving scope.
 */
package com.ixtatia.mycar.di

import android.app.Application
import com.ixtatia.mycar.screen.onboarding.OnBoardingViewModel
import com.ixtatia.ris.enterprise.shared.utils.AppPreferences
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object OnBoardingViewModelDefinition : Function2<Scope, DefinitionParameters, OnBoardingViewModel> {
    /**
     * Both lookups are by type, so the Application binding must be reachable from the resolving
     * scope.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters) =
        OnBoardingViewModel(scope.get<Application>(), scope.get<AppPreferences>())
}
