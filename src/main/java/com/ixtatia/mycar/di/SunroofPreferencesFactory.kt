/*
 * Provides SunroofPreferences to Koin, wrapping the SharedPreferences resolved from the invoking
 * scope; a missing SharedPreferences definition makes resolution throw.
 */
package com.ixtatia.mycar.di

import android.content.SharedPreferences
import com.ixtatia.mycar.screen.leafpage.sunroof.SunroofPreferences
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object SunroofPreferencesFactory : (Scope, DefinitionParameters) -> SunroofPreferences {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): SunroofPreferences {
        return SunroofPreferences(scope.get<SharedPreferences>())
    }
}
