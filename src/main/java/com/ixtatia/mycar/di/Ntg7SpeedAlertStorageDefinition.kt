/*
 * Builds an Ntg7SpeedAlertStorage from the scope's Android context, in the same way as the Ntg6
 * storage definition.
 */
package com.ixtatia.mycar.di

import com.ixtatia.mycar.screen.leafpage.speedalert.ntg7.data.Ntg7SpeedAlertStorage
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object Ntg7SpeedAlertStorageDefinition : (Scope, DefinitionParameters) -> Ntg7SpeedAlertStorage {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): Ntg7SpeedAlertStorage {
        // Definition parameters are not read, and the container must hold an Android context for
        // this call to succeed.
        return Ntg7SpeedAlertStorage(scope.androidContext())
    }
}
