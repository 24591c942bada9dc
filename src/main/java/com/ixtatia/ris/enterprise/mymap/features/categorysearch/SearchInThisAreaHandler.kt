/*
 * Offers a "search this area" button once the user starts moving the map. subscribe observes the
 * map's transforming flag for a lifecycle owner, and listeners registered through addListener
 * receive the button click. Because this is a singleton, those listeners are shared app-wide.
 */
package com.ixtatia.ris.enterprise.mymap.features.categorysearch

import androidx.lifecycle.LifecycleOwner

import com.ixtatia.ris.enterprise.mymap.map.abstraction.MapManager
import com.ixtatia.ris.enterprise.mymap.navigation.MapNavigator
import com.ixtatia.ris.enterprise.mymap.shared.R

import org.koin.core.KoinComponent

object SearchInThisAreaHandler : KoinComponent {

    var isEnabled: Boolean = false
    var requestNewSearch: Boolean = false

    private val listeners = HashSet<OnSearchInThisAreaButtonClickListener>()
    private val mapManager by lazy { getKoin().rootScope.get<MapManager>() }
    internal val navigator: MapNavigator by lazy { getKoin().rootScope.get<MapNavigator>() }

    fun subscribe(owner: LifecycleOwner) {
        // Both isEnabled and the transforming value must be true; when the value turns false the
        // observer does nothing.
        mapManager.myMap.isUserTransformingMap.observe(owner) { isTransforming ->
            if (isEnabled && isTransforming) {
                navigator.showTopButton(R.string.mystar_map_search_categories_charging_stations_search_this_area) {
                    listeners.forEach { listener ->
                        listener.onSearchInThisAreaButtonClicked()
                    }
                }

                // A HashSet has no fixed order, so only one listener, whichever comes first, hears
                // about the transform.
                listeners.firstOrNull()?.let { firstListener ->
                    firstListener.onUserTransformMap()
                }
            }
        }
    }

    fun addListener(listener: OnSearchInThisAreaButtonClickListener) {
        // Adding the same listener twice keeps a single entry, so it is notified once per click.
        listeners.add(listener)
    }

    fun removeListener(listener: OnSearchInThisAreaButtonClickListener) {
        listeners.remove(listener)
    }

    interface OnSearchInThisAreaButtonClickListener {
        fun onSearchInThisAreaButtonClicked()
        fun onUserTransformMap()
    }
}
