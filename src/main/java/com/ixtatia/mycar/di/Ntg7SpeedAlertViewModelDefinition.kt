/*
 * Builds an Ntg7SpeedAlertViewModel the same way as the Ntg6 definition: the mapper, the executer
 * and MyCarProvider come from the Koin scope and go to the constructor in that order.
 */
package com.ixtatia.mycar.di

import com.ixtatia.mycar.screen.leafpage.speedalert.ntg7.Ntg7SpeedAlertExecuter
import com.ixtatia.mycar.screen.leafpage.speedalert.ntg7.Ntg7SpeedAlertViewMapper
import com.ixtatia.mycar.screen.leafpage.speedalert.ntg7.Ntg7SpeedAlertViewModel
import com.ixtatia.mycar.shared.helper.MyCarProvider
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object Ntg7SpeedAlertViewModelDefinition : Function2<Scope, DefinitionParameters, Ntg7SpeedAlertViewModel> {
    override fun invoke(scope: Scope, parametersHolder: DefinitionParameters):
        Ntg7SpeedAlertViewModel {
        // Only Ntg7 types are requested here, and any of them that is unbound makes this
        // definition throw when it runs.
        val uiMapper = scope.get<Ntg7SpeedAlertViewMapper>()
        val speedAlertExecuter = scope.get<Ntg7SpeedAlertExecuter>()
        val myCarProvider = scope.get<MyCarProvider>()
        return Ntg7SpeedAlertViewModel(uiMapper, speedAlertExecuter, myCarProvider)
    }
}
