/*
 * Looks up a MapManager in the root scope of the Koin container reached through the component
 * callbacks, forwarding the optional qualifier and parameter supplier on every call.
 */
package com.ixtatia.ris.enterprise.mymap.ui.map

import android.content.ComponentCallbacks
import com.ixtatia.ris.enterprise.mymap.map.abstraction.MapManager
import org.koin.android.ext.android.getKoin
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.Qualifier

class MapManagerInjector(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val function: (() -> DefinitionParameters)?
) : () -> MapManager {
    override fun invoke(): MapManager {
        return callbacks.getKoin().rootScope.get(MapManager::class, qualifier, function)
    }
}
