/*
 * Resolves a LocationProvider from the root scope of the Koin container reached through the given
 * component callbacks, passing the optional qualifier and parameter supplier each time it is
 * invoked.
 */
package com.ixtatia.ris.enterprise.mymap.ui.map

import android.content.ComponentCallbacks
import com.ixtatia.ris.enterprise.mymap.data.local.LocationProvider
import org.koin.android.ext.android.getKoin
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.Qualifier

class LocationProviderInjector(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val function: (() -> DefinitionParameters)?
) : () -> LocationProvider {
    override fun invoke(): LocationProvider {
        return callbacks.getKoin().rootScope.get(LocationProvider::class, qualifier, function)
    }
}
