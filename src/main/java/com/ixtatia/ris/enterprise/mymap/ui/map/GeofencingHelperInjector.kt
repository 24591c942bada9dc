/*
 * Resolves a GeofencingHelper from the root scope of the Koin instance reached through the
 * component callbacks, passing the optional qualifier and parameter supplier on every invocation.
 */
package com.ixtatia.ris.enterprise.mymap.ui.map

import android.content.ComponentCallbacks
import com.ixtatia.ris.enterprise.mymap.utils.GeofencingHelper
import org.koin.android.ext.android.getKoin
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.Qualifier

class GeofencingHelperInjector(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val function: (() -> DefinitionParameters)?
) : () -> GeofencingHelper {
    override fun invoke(): GeofencingHelper {
        return callbacks.getKoin().rootScope.get(GeofencingHelper::class, qualifier, function)
    }
}
