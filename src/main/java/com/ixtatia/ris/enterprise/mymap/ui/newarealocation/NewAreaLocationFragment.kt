/*
 * Backs the map screen where a geofence area is placed, passing its layout and Koin view model to
 * the base fragment. While the fragment is resumed, map tilting is off and the geofence circle is
 * shown. On pause, tilting is turned on and the circle hidden, so screens shown afterwards get the
 * map without the circle.
 */
package com.ixtatia.ris.enterprise.mymap.ui.newarealocation

import com.ixtatia.ris.enterprise.mymap.geofencing.R
import com.ixtatia.ris.enterprise.mymap.geofencing.databinding.FragmentNewAreaLocationBinding
import com.ixtatia.ris.enterprise.mymap.map.abstraction.MapManager
import com.ixtatia.ris.enterprise.mymap.ui.base.BaseGeofencingFragment
import org.koin.android.ext.android.getKoin
import org.koin.android.viewmodel.ext.android.getViewModel

class NewAreaLocationFragment :
    BaseGeofencingFragment<FragmentNewAreaLocationBinding, NewAreaLocationViewModel>() {

    /**
     * Resolved from the Koin root scope on first access, which happens in onResume.
     */
    private val mapManager: MapManager by lazy { getKoin().rootScope.get<MapManager>() }

    override fun getLayoutRes(): Int = R.layout.fragment_new_area_location

    override fun createViewModel(): NewAreaLocationViewModel {
        return getViewModel()
    }

    override fun onResume() {
        super.onResume()
        mapManager.myMap.setTiltEnabled(false)
        mapManager.myMap.geofenceCircleVisible.value = true
    }

    override fun onPause() {
        super.onPause()
        mapManager.myMap.setTiltEnabled(true)
        mapManager.myMap.geofenceCircleVisible.value = false
    }
}
