/*
 * Drives the location step of creating or editing a geofence area, using geofencingHelper as the
 * state shared with the other steps. On construction it picks the title, centers the map on an
 * already selected fence, and may open the tutorial. Next stores the circle on the map as the
 * fence shape, then moves to the behaviour step.
 */
package com.ixtatia.ris.enterprise.mymap.ui.newarealocation

import com.ixtatia.ris.enterprise.mymap.data.remote.VehicleDataProvider
import com.ixtatia.ris.enterprise.mymap.features.geofencing.GeofencingApi
import com.ixtatia.ris.enterprise.mymap.navigation.MapNavigator
import com.ixtatia.ris.enterprise.mymap.ui.base.BaseGeofencingViewModel
import com.ixtatia.ris.enterprise.mymap.utils.GeofencingHelper
import com.ixtatia.ris.enterprise.mymap.utils.GeofencingMapper

class NewAreaLocationViewModel(
    geofencingMapper: GeofencingMapper,
    navigator: MapNavigator,
    geofencingHelper: GeofencingHelper,
    geofencingApi: GeofencingApi,
    vehicleDataProvider: VehicleDataProvider
) : BaseGeofencingViewModel(geofencingMapper, navigator, geofencingHelper, geofencingApi, vehicleDataProvider) {

    init {
        // an already selected fence means the area is being edited
        val selectedFence = geofencingHelper.selectedFence
        if (selectedFence != null) {
            title.value = geofencingMapper.getTitleNewAreaEditMode(selectedFence.name)
            geofencingHelper.centerAndZoomOnFence(selectedFence)
        } else {
            title.value = geofencingMapper.titleNewAreaLocation
        }
        // Opened each time this view model is created while the helper reports the tutorial as not
        // yet shown.
        if (!geofencingHelper.isTutorialShown()) {
            navigator.showTutorialDialogFragment()
        }
    }

    fun onNextClicked() {
        // keep the circle entity the user has selected
        setFenceShape()
        navigator.showNewAreaBehaviourFragment()
    }

    private fun setFenceShape() {
        // get the circle center and radius
        val circleArgs = geofencingHelper.getCenterPointAndRadius()
        geofencingHelper.setShapeAsCircle(circleArgs.first, circleArgs.second)
    }
}
