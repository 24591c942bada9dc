/*
 * Fetches a MapScreenStateHandler from the Koin root scope reached through the component
 * callbacks, handing over the optional qualifier and parameter supplier each time the function is
 * invoked.
 */
package com.ixtatia.ris.enterprise.mymap.ui.map

import android.content.ComponentCallbacks
import com.ixtatia.ris.enterprise.mymap.navigation.MapScreenStateHandler
import org.koin.android.ext.android.getKoin
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.Qualifier

class MapScreenStateHandlerInjector(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val function: (() -> DefinitionParameters)?
) : () -> MapScreenStateHandler {
    override fun invoke(): MapScreenStateHandler {
        return callbacks.getKoin().rootScope.get(MapScreenStateHandler::class, qualifier, function)
    }
}
