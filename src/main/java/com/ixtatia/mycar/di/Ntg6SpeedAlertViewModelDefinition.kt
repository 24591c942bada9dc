/*
 * Builds an Ntg6SpeedAlertViewModel from its view mapper, its executer and MyCarProvider, each
 * resolved from the Koin scope and passed in that order; the Ntg7 definition follows the same
 * pattern with Ntg7 types.
 */
package com.ixtatia.mycar.di

import com.ixtatia.mycar.screen.leafpage.speedalert.ntg6.Ntg6SpeedAlertExecuter
import com.ixtatia.mycar.screen.leafpage.speedalert.ntg6.Ntg6SpeedAlertViewMapper
import com.ixtatia.mycar.screen.leafpage.speedalert.ntg6.Ntg6SpeedAlertViewModel
import com.ixtatia.mycar.shared.helper.MyCarProvider
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object Ntg6SpeedAlertViewModelDefinition : Function2<Scope, DefinitionParameters, Ntg6SpeedAlertViewModel> {
    override fun invoke(scope: Scope, parametersHolder: DefinitionParameters):
        Ntg6SpeedAlertViewModel {
        // A lookup throws when its type is not bound in the scope, so all three bindings must be
        // loaded before this definition runs.
        val uiMapper = scope.get<Ntg6SpeedAlertViewMapper>()
        val speedAlertExecuter = scope.get<Ntg6SpeedAlertExecuter>()
        val myCarProvider = scope.get<MyCarProvider>()
        return Ntg6SpeedAlertViewModel(uiMapper, speedAlertExecuter, myCarProvider)
    }
}
