/*
 * Builds a SpeedAlertViolationViewModel from the same four dependencies, in the same order, as the
 * all-violations definition: the Ntg6 and Ntg7 executers, SpeedAlertViolationViewMapper and
 * MyCarProvider.
 */
package com.ixtatia.mycar.di

import com.ixtatia.mycar.screen.leafpage.speedalert.ntg6.Ntg6SpeedAlertExecuter
import com.ixtatia.mycar.screen.leafpage.speedalert.ntg7.Ntg7SpeedAlertExecuter
import com.ixtatia.mycar.screen.leafpage.speedalert.violations.SpeedAlertViolationViewMapper
import com.ixtatia.mycar.screen.leafpage.speedalert.violations.SpeedAlertViolationViewModel
import com.ixtatia.mycar.shared.helper.MyCarProvider
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object SpeedAlertViolationViewModelDefinition : Function2<Scope, DefinitionParameters, SpeedAlertViolationViewModel> {
    override fun invoke(scope: Scope, parametersHolder: DefinitionParameters):
        SpeedAlertViolationViewModel {
        // Both executer types must be bound in the scope, because both are resolved on every call
        // and either lookup throws if its binding is missing.
        val ntg6Executer = scope.get<Ntg6SpeedAlertExecuter>()
        val ntg7Executer = scope.get<Ntg7SpeedAlertExecuter>()
        val uiMapper = scope.get<SpeedAlertViolationViewMapper>()
        val myCarProvider = scope.get<MyCarProvider>()
        // Arguments are positional and must follow this constructor's parameter order.
        return SpeedAlertViolationViewModel(ntg6Executer, ntg7Executer, uiMapper, myCarProvider)
    }
}
