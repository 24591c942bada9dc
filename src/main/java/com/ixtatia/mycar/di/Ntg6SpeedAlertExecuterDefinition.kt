/*
 * Wires an Ntg6SpeedAlertExecuter to a MyCarProvider and an Ntg6SpeedAlertStorage, both looked up
 * in the Koin scope. Parameters passed to the definition are ignored.
 */
package com.ixtatia.mycar.di

import com.ixtatia.mycar.screen.leafpage.speedalert.ntg6.Ntg6SpeedAlertExecuter
import com.ixtatia.mycar.screen.leafpage.speedalert.ntg6.data.Ntg6SpeedAlertStorage
import com.ixtatia.mycar.shared.helper.MyCarProvider
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object Ntg6SpeedAlertExecuterDefinition : (Scope, DefinitionParameters) -> Ntg6SpeedAlertExecuter {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): Ntg6SpeedAlertExecuter {
        // The typed locals decide which bindings scope.get() resolves. In this package, the
        // storage is the type that Ntg6SpeedAlertStorageDefinition builds.
        val myCarProvider: MyCarProvider = scope.get()
        val ntg6SpeedAlertStorage: Ntg6SpeedAlertStorage = scope.get()

        return Ntg6SpeedAlertExecuter(myCarProvider, ntg6SpeedAlertStorage)
    }
}
