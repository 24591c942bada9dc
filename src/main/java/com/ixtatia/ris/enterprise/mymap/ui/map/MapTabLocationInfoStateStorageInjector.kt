/*
 * Resolves a MapTabLocationInfoStateStorage from the root scope of the Koin container obtained
 * through the component callbacks, using the optional qualifier and parameter supplier given at
 * construction, once per invocation.
 */
package com.ixtatia.ris.enterprise.mymap.ui.map

import android.content.ComponentCallbacks
import com.ixtatia.ris.enterprise.mymap.persistence.MapTabLocationInfoStateStorage
import org.koin.android.ext.android.getKoin
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.Qualifier

class MapTabLocationInfoStateStorageInjector(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val function: (() -> DefinitionParameters)?
) : () -> MapTabLocationInfoStateStorage {
    override fun invoke(): MapTabLocationInfoStateStorage {
        return callbacks.getKoin().rootScope.get(MapTabLocationInfoStateStorage::class, qualifier, function)
    }
}
