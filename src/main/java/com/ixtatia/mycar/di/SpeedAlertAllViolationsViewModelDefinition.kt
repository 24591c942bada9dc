/*
 * Builds a SpeedAlertAllViolationsViewModel. Unlike the single-generation speed alert view models,
 * it receives both the Ntg6 and Ntg7 executers, along with SpeedAlertViolationViewMapper and
 * MyCarProvider, all resolved from the Koin scope.
 */
package com.ixtatia.mycar.di

import com.ixtatia.mycar.screen.leafpage.speedalert.ntg6.Ntg6SpeedAlertExecuter
import com.ixtatia.mycar.screen.leafpage.speedalert.ntg7.Ntg7SpeedAlertExecuter
import com.ixtatia.mycar.screen.leafpage.speedalert.violations.SpeedAlertAllViolationsViewModel
import com.ixtatia.mycar.screen.leafpage.speedalert.violations.SpeedAlertViolationViewMapper
import com.ixtatia.mycar.shared.helper.MyCarProvider
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object SpeedAlertAllViolationsViewModelDefinition : Function2<Scope, DefinitionParameters, SpeedAlertAllViolationsViewModel> {
    override fun invoke(scope: Scope, parametersHolder: DefinitionParameters):
        SpeedAlertAllViolationsViewModel {
        // Both executers are resolved on every call, so this definition needs bindings for both,
        // and a missing one throws before the view model is created.
        val ntg6Executer = scope.get<Ntg6SpeedAlertExecuter>()
        val ntg7Executer = scope.get<Ntg7SpeedAlertExecuter>()
        val uiMapper = scope.get<SpeedAlertViolationViewMapper>()
        val myCarProvider = scope.get<MyCarProvider>()
        return SpeedAlertAllViolationsViewModel(ntg6Executer, ntg7Executer, uiMapper, myCarProvider)
    }
}
