/*
 * Passes a fueling marker tap to the navigator to start the fueling flow and keeps no state.
 */
package com.ixtatia.ris.enterprise.mymap.features.categorysearch.mapobjects.fueling

import com.ixtatia.ris.enterprise.mymap.navigation.MapNavigator

internal class FuelingMapObjectHandler(private val navigator: MapNavigator) {
    fun onFuelingMarkerClicked() {
        navigator.startFuelingFlow()
    }
}
