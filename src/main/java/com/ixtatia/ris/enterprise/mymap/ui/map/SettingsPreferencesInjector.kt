/*
 * Resolves SettingsPreferences from the root scope of the Koin container reached through the
 * component callbacks, passing the optional qualifier and parameter supplier each time the
 * function is called.
 */
package com.ixtatia.ris.enterprise.mymap.ui.map

import android.content.ComponentCallbacks
import com.ixtatia.ris.enterprise.mymap.data.local.SettingsPreferences
import org.koin.android.ext.android.getKoin
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.Qualifier

class SettingsPreferencesInjector(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val function: (() -> DefinitionParameters)?
) : () -> SettingsPreferences {
    override fun invoke(): SettingsPreferences {
        return callbacks.getKoin().rootScope.get(SettingsPreferences::class, qualifier, function)
    }
}
