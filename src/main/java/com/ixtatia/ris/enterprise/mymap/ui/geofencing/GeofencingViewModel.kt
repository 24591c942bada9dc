/*
 * Creating the view model sets the title and subtitle and fetches the fences. The fetched list is
 * written into the helper's shared fencesList. updateUi rebuilds the rows and map labels from
 * whatever list it is given. Switch changes go through the base class's activateFence. The
 * helper's fenceId records which fence the next screen works on.
 */
package com.ixtatia.ris.enterprise.mymap.ui.geofencing

import android.widget.Switch
import androidx.lifecycle.MutableLiveData
import com.ixtatia.mbcarkit.business.model.geofencing.Fence
import com.ixtatia.mbuikit.components.recyclerview.MutableLiveArrayList
import com.ixtatia.ris.enterprise.mymap.data.remote.VehicleDataProvider
import com.ixtatia.ris.enterprise.mymap.features.geofencing.GeofencingApi
import com.ixtatia.ris.enterprise.mymap.navigation.MapNavigator
import com.ixtatia.ris.enterprise.mymap.recyclerview.MultipleRecyclerItem
import com.ixtatia.ris.enterprise.mymap.ui.base.BaseGeofencingViewModel
import com.ixtatia.ris.enterprise.mymap.utils.GeofencingHelper
import com.ixtatia.ris.enterprise.mymap.utils.GeofencingMapper

/**
 * The user's areas of the selected vehicle: listed, drawn on the map, switched on and off; from
 * here a new area is made and the violations are listed.
 */
class GeofencingViewModel(
    geofencingMapper: GeofencingMapper,
    navigator: MapNavigator,
    geofencingHelper: GeofencingHelper,
    geofencingApi: GeofencingApi,
    vehicleDataProvider: VehicleDataProvider
) : BaseGeofencingViewModel(geofencingMapper, navigator, geofencingHelper, geofencingApi, vehicleDataProvider) {

    val recyclerItemList = MutableLiveArrayList<MultipleRecyclerItem>(arrayListOf())
    val isLoading = MutableLiveData(false)
    val isListEmpty = MutableLiveData(false)

    init {
        title.value = geofencingMapper.titleAreas
        subtitle.value = licensePlate
        fetchFences()
    }

    fun fetchFences() {
        // Without a selected vehicle nothing is fetched, and isLoading stays false.
        val vin = finOrVin ?: return
        isLoading.value = true
        geofencingApi.fetchAllFences(vin)
            .onComplete { fences ->
                isLoading.value = false
                // Fences with no name are left out of the names handed to the helper.
                geofencingHelper.setFencesNames(fences.mapNotNull { it.name })
                geofencingHelper.fencesList.value = fences
            }
            .onFailure {
                isLoading.value = false
                showMessage(geofencingMapper.messageFailedAreaFetching)
            }
    }

    /** Lists the fences and draws each on the map; a tap on a drawn fence opens its details. */
    fun updateUi(fences: List<Fence>?) {
        val list = fences.orEmpty()
        recyclerItemList.clearAndDispatch()
        recyclerItemList.addAllAndDispatch(list.map { createGeofenceViewItem(it) })
        isListEmpty.value = list.isEmpty()
        // Old labels are cleared first, so fences gone from the list do not stay on the map.
        geofencingHelper.clearGeofenceWithLabel()
        list.forEach { fence ->
            val id = fence.id ?: return@forEach
            geofencingHelper.geofenceWithLabelMap[id] = geofencingHelper.createGeofenceWithLabel(fence) {
                geofencingHelper.fenceId = id
                navigator.showGeofencingDetailFragment()
            }
        }
        geofencingHelper.zoomToFences(geofencingHelper.geofenceWithLabelMap.values.toList())
    }

    override fun onFenceSwitchChanged(fence: Fence, fenceSwitch: Switch, isLoading: MutableLiveData<Boolean>) {
        val fenceId = fence.id ?: return
        // A fence with no id ignores switch changes. Otherwise its drawn label is passed along, so
        // its state on the map follows the result.
        activateFence(fenceId, fenceSwitch, isLoading, geofencingHelper.geofenceWithLabelMap[fenceId])
    }

    fun onNewAreaClicked() {
        // The selected id is cleared before the new area flow starts, so no earlier fence stays
        // selected.
        geofencingHelper.fenceId = null
        navigator.showNewAreaLocationFragment()
    }

    fun onViolationsClicked() = navigator.showViolationsListFragment()

    override fun onCloseClicked() {
        // The helper is cleared before leaving, so its shared fence state does not carry over.
        geofencingHelper.clear()
        super.onCloseClicked()
    }
}
