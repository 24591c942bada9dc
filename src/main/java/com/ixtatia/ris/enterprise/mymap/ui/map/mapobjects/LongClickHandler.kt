/*
 * Handles long presses on the map when MapFeatureSetup allows them. It clears the navigator's back
 * stack and opens a POI detail screen for a dropped pin at the pressed coordinate, built from a
 * null first field, the dropped-pin title string and that coordinate. It then runs the poiPlaced
 * callback so the caller can react.
 */
package com.ixtatia.ris.enterprise.mymap.ui.map.mapobjects

import android.content.res.Resources
import com.ixtatia.ris.enterprise.core.R
import com.ixtatia.ris.enterprise.mymap.domain.PoiDetail
import com.ixtatia.ris.enterprise.mymap.map.MapFeatureSetup
import com.ixtatia.ris.enterprise.mymap.map.abstraction.GeoCoordinate
import com.ixtatia.ris.enterprise.mymap.map.abstraction.MapManager
import com.ixtatia.ris.enterprise.mymap.navigation.CoreNavigator

class LongClickHandler (private val navigator: CoreNavigator,
                        private val resources: Resources,
                        private val poiPlaced: ()->Unit): MapManager.MapLongClickListener {
    override fun onLongClickEvent(coordinate: GeoCoordinate) {
        if(MapFeatureSetup.isLongClickEnabled)
        {
            // Clearing first makes the pin screen the only entry on the back stack instead of
            // stacking it on earlier screens.
            navigator.clearBackStack()
            navigator.showPoiDetailFragment(PoiDetail(null,
                    resources.getString(R.string.mymap_home_marker_droppedpin_title),
                    coordinate
                    ))
            // Runs only after the screen was requested, and never when long clicks are disabled.
            poiPlaced.invoke()
        }

    }
}
