/*
 * Builds the Ntg6SpeedAlertStorage type that Ntg6SpeedAlertExecuterDefinition looks up, passing it
 * the scope's Android context.
 */
package com.ixtatia.mycar.di

import com.ixtatia.mycar.screen.leafpage.speedalert.ntg6.data.Ntg6SpeedAlertStorage
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object Ntg6SpeedAlertStorageDefinition : (Scope, DefinitionParameters) -> Ntg6SpeedAlertStorage {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): Ntg6SpeedAlertStorage {
        // Needs only the Android context; the definition parameters are never read.
        return Ntg6SpeedAlertStorage(scope.androidContext())
    }
}
