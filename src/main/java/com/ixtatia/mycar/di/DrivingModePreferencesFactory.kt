/*
 * Provides DrivingModePreferences to Koin, backed by the SharedPreferences instance that the scope
 * resolves.
 */
package com.ixtatia.mycar.di

import android.content.SharedPreferences
import com.ixtatia.mycar.screen.leafpage.drivingmode.DrivingModePreferences
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object DrivingModePreferencesFactory : (Scope, DefinitionParameters) -> DrivingModePreferences {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): DrivingModePreferences {
        // No qualifier is passed, so this resolves the default SharedPreferences definition for
        // that type.
        return DrivingModePreferences(scope.get<SharedPreferences>())
    }
}
