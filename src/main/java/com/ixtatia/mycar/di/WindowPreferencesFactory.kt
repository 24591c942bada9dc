/*
 * Supplies WindowPreferences to Koin over the scope's default SharedPreferences. The sunroof and
 * driving-mode preference factories make the same unqualified lookup.
 */
package com.ixtatia.mycar.di

import android.content.SharedPreferences
import com.ixtatia.mycar.screen.leafpage.window.WindowPreferences
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object WindowPreferencesFactory : (Scope, DefinitionParameters) -> WindowPreferences {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): WindowPreferences {
        return WindowPreferences(scope.get<SharedPreferences>())
    }
}
