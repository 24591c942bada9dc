/*
 * Drives the detail screen for one selected geofence, reading the selected fence and its labeled
 * map geofence from the shared GeofencingHelper. On construction it zooms the map to that geofence
 * and fills the title, the subtitle and the view item. If no fence is selected, it only logs an
 * error. Deleting goes through a confirmation dialog and then the API call. Success shows a
 * message, removes the fence from the helper's shared list and from the map, and navigates back.
 * Failure only shows a message. Both outcomes clear the loading flags.
 */
package com.ixtatia.ris.enterprise.mymap.ui.geofencingdetails

import android.view.View
import android.widget.Switch
import androidx.lifecycle.MutableLiveData
import com.ixtatia.mbcarkit.business.model.geofencing.Fence
import com.ixtatia.mbloggerkit.MBLoggerKit
import com.ixtatia.mbuikit.components.dialogfragments.MBDialogFragment
import com.ixtatia.ris.enterprise.mymap.data.remote.VehicleDataProvider
import com.ixtatia.ris.enterprise.mymap.features.geofencing.GeofencingApi
import com.ixtatia.ris.enterprise.mymap.navigation.MapNavigator
import com.ixtatia.ris.enterprise.mymap.ui.base.BaseGeofencingViewModel
import com.ixtatia.ris.enterprise.mymap.ui.geofencing.GeofenceViewItem
import com.ixtatia.ris.enterprise.mymap.utils.GeofencingHelper
import com.ixtatia.ris.enterprise.mymap.utils.GeofencingMapper
import com.ixtatia.ris.enterprise.shared.extension.getSupportFragmentManager

class GeofencingDetailViewModel(
    geofencingMapper: GeofencingMapper,
    navigator: MapNavigator,
    geofencingHelper: GeofencingHelper,
    geofencingApi: GeofencingApi,
    vehicleDataProvider: VehicleDataProvider
) : BaseGeofencingViewModel(geofencingMapper, navigator, geofencingHelper, geofencingApi, vehicleDataProvider) {

    /**
     * Set only in init, so it stays null when no fence is selected, and later ?. calls on it then
     * do nothing.
     */
    val geofenceItem = MutableLiveData<GeofenceViewItem>()
    /**
     * True only while a delete request is in flight; both the success and the failure callback
     * reset it.
     */
    val isDeleting = MutableLiveData(false)

    init {
        // Zooming depends only on the labeled geofence, whether or not selectedFence is set.
        geofencingHelper.selectedGeofenceWithLabel?.let {
            geofencingHelper.zoomToFences(listOf(it))
        }

        // If selectedFence is null, the title, subtitle and item stay unset and an error is logged
        // instead.
        geofencingHelper.selectedFence?.let {
            title.value = it.name
            subtitle.value = licensePlate
            geofenceItem.value = createGeofenceViewItem(it)
        } ?: MBLoggerKit.e("No Fence is available. Was 'geofencingHelper.fenceId' set?")
    }

    override fun onFenceSwitchChanged(
        fence: Fence,
        fenceSwitch: Switch,
        isLoading: MutableLiveData<Boolean>
    ) {
        // A fence without an id cannot be activated, so the switch change is ignored.
        val fenceId = fence.id ?: return
        activateFence(fenceId, fenceSwitch, isLoading, geofencingHelper.selectedGeofenceWithLabel)
    }

    fun onEditAreaClicked() {
        navigator.showNewAreaBehaviourFragment()
    }

    fun onDeleteFenceClicked(view: View) {
        // If the view's context yields no fragment manager, no dialog is shown and nothing is
        // deleted.
        val fragmentManager = view.context.getSupportFragmentManager()
        if (fragmentManager != null) {
            MBDialogFragment.Builder().apply {
                withTitle(geofencingMapper.fenceDetailDialogDeleteTitle)
                withMessage(geofencingMapper.fenceDetailDialogContent)
                // Deletion starts only from the positive button; the negative button just closes
                // the dialog.
                withPositiveButton(geofencingMapper.fenceDetailDialogDeleteButton) {
                    deleteFence()
                }
                withNegativeButton(geofencingMapper.fenceDetailDialogCancelButton)
            }.build().show(fragmentManager, null)
        }
    }

    private fun deleteFence() {
        // Reads selectedFence again when the user confirms, not the fence captured in init.
        // Nothing happens if it or its id is null.
        geofencingHelper.selectedFence?.let { fence ->
            fence.id?.let { fenceId ->
                isDeleting.value = true

                geofenceItem.value?.isLoading?.value = true

                geofencingApi.deleteFence(fenceId)
                    .onComplete {
                        val fenceName = fence.name

                        showMessage(geofencingMapper.getMessageSuccessGeofenceDelete(fenceName))
                        isDeleting.value = false
                        geofenceItem.value?.isLoading?.value = false

                        // Keeps the helper's shared list in step with the server, so the deleted
                        // fence drops out of it.
                        removeListItemById(fenceId)

                        geofencingHelper.selectedGeofenceWithLabel?.removeArea()

                        // The screen is left only after success; on failure the user stays on it.
                        navigator.handleBackPressed()
                    }
                    .onFailure {
                        showMessage(geofencingMapper.getMessageFailedGeofenceDelete(fence.name))
                        isDeleting.value = false
                        geofenceItem.value?.isLoading?.value = false
                    }
            }
        }
    }

    /**
     * Assigns a new list instead of mutating the current one, so observers of fencesList are
     * notified. For example, ids [1,2,3] with fenceId 2 become [1,3], while an unknown id leaves
     * the value untouched.
     */
    private fun removeListItemById(fenceId: Int) {
        geofencingHelper.fencesList.apply {
            value?.find { fence -> fence.id == fenceId }?.let {
                val listItems = value?.toMutableList()
                listItems?.remove(it)
                value = listItems
            }
        }
    }

    override fun onCloseClicked() {
        // Clears the labeled geofence before the base close handling runs.
        geofencingHelper.clearGeofenceWithLabel()
        super.onCloseClicked()
    }
}
