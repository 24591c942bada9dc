/*
 * Builds a HomeViewModel for Koin by pulling eight collaborators out of the given Scope and
 * passing them to its constructor. The object's type matches Koin's definition function shape,
 * Scope.(DefinitionParameters) -> T, so it can be registered directly as a definition, and it uses
 * nothing from the definition parameters.
 */
package com.ixtatia.mycar.di

import com.ixtatia.mycar.data.RemoteSoftwareUpdateRepository
import com.ixtatia.mycar.data.StolenVehicleHelpRepository
import com.ixtatia.mycar.data.ValetProtectRepository
import com.ixtatia.mycar.screen.home.HomeRepository
import com.ixtatia.mycar.screen.home.HomeViewModel
import com.ixtatia.mycar.screen.leafpage.speedalert.SpeedAlertWidgetRepository
import com.ixtatia.mycar.screen.shared.featurevisibility.FeatureVisibilityChecker
import com.ixtatia.mycar.screen.shared.persistance.CarExtraDataRepository
import com.ixtatia.mycar.shared.helper.MyCarProvider
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object HomeViewModelDefinition : Function2<Scope, DefinitionParameters, HomeViewModel> {
    override fun invoke(scope: Scope, parametersHolder: DefinitionParameters): HomeViewModel {
        // Each get looks up a binding in the scope and throws if none is registered, so one
        // missing binding stops construction before the later lookups run.
        val myCarProvider = scope.get<MyCarProvider>()
        val carExtraDataRepository = scope.get<CarExtraDataRepository>()
        val speedAlertWidgetRepository = scope.get<SpeedAlertWidgetRepository>()
        val stolenHelpRepository = scope.get<StolenVehicleHelpRepository>()
        val featureVisibilityChecker = scope.get<FeatureVisibilityChecker>()
        val valetProtectRepository = scope.get<ValetProtectRepository>()
        val softwareUpdateDataCache = scope.get<RemoteSoftwareUpdateRepository>()
        val homeRepository = scope.get<HomeRepository>()

        // Arguments are positional, so their order has to follow HomeViewModel's constructor
        // parameters.
        return HomeViewModel(
            myCarProvider,
            carExtraDataRepository,
            speedAlertWidgetRepository,
            stolenHelpRepository,
            featureVisibilityChecker,
            valetProtectRepository,
            softwareUpdateDataCache,
            homeRepository
        )
    }
}
