package com.ixtatia.ris.enterprise.mymap.ui.base

import android.widget.Switch
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.ixtatia.mbcarkit.MBCarKit
import com.ixtatia.mbcarkit.business.model.geofencing.Fence
import com.ixtatia.mbuikit.lifecycle.events.MutableLiveEvent
import com.ixtatia.ris.enterprise.mymap.data.remote.VehicleDataProvider
import com.ixtatia.ris.enterprise.mymap.features.geofencing.GeofencingApi
import com.ixtatia.ris.enterprise.mymap.map.GeofenceWithLabel
import com.ixtatia.ris.enterprise.mymap.navigation.MapNavigator
import com.ixtatia.ris.enterprise.mymap.ui.BottomSheetState
import com.ixtatia.ris.enterprise.mymap.ui.geofencing.GeofenceViewItem
import com.ixtatia.ris.enterprise.mymap.utils.GeofencingHelper
import com.ixtatia.ris.enterprise.mymap.utils.GeofencingMapper
import com.ixtatia.ris.enterprise.shared.utils.UnitProvider

/**
 * The geofencing screens: their title bar, messages (shown as snackbars), the selected vehicle
 * and the switch that turns a fence on or off.
 */
abstract class BaseGeofencingViewModel(
    val geofencingMapper: GeofencingMapper,
    val navigator: MapNavigator,
    val geofencingHelper: GeofencingHelper,
    val geofencingApi: GeofencingApi,
    val vehicleDataProvider: VehicleDataProvider
) : ViewModel() {

    val title = MutableLiveData<String>()
    val subtitle = MutableLiveData<String>()
    val messageEvent = MutableLiveEvent<String>()

    open var currentScreenState = BottomSheetState.HALF_EXPANDED

    val bottomSheetState: MutableLiveData<BottomSheetState>?
        get() = navigator.bottomSheetState

    /** The selected vehicle. */
    protected val finOrVin: String?
        get() = vehicleDataProvider.vinOrFin.value ?: MBCarKit.selectedFinOrVin()

    /** The selected vehicle's licence plate; empty when it has none. */
    val licensePlate: String
        get() = finOrVin?.let { MBCarKit.loadVehicleByVin(it)?.licensePlate }.orEmpty()

    protected fun showMessage(message: String) = messageEvent.sendEvent(message)

    protected fun is24HourFormat() = UnitProvider.is24HourFormat()

    open fun onCloseClicked() {
        navigator.handleBackPressed()
    }

    /** The screen is being removed. */
    open fun onRemove() = Unit

    /** A fence's switch was turned; nothing happens unless a screen lists fences. */
    open fun onFenceSwitchChanged(fence: Fence, fenceSwitch: Switch, isLoading: MutableLiveData<Boolean>) = Unit

    /**
     * Turns the fence on or off as the switch now says; on failure the switch goes back and a
     * message tells so.
     */
    protected fun activateFence(
        fenceId: Int,
        fenceSwitch: Switch,
        isLoading: MutableLiveData<Boolean>,
        geofenceWithLabel: GeofenceWithLabel?
    ) {
        val vin = finOrVin ?: return
        val active = fenceSwitch.isChecked
        isLoading.value = true
        geofencingApi.activateFence(vin, fenceId, active)
            .onComplete {
                isLoading.value = false
                geofencingHelper.fencesList.value = geofencingHelper.fencesList.value?.map {
                    if (it.id == fenceId) it.copy(isActive = active) else it
                }
                geofenceWithLabel?.refreshFence(if (active) GeofenceWithLabel.State.ACTIVE else GeofenceWithLabel.State.INACTIVE)
            }
            .onFailure {
                isLoading.value = false
                fenceSwitch.isChecked = !active
                val name = geofencingHelper.fencesList.value?.firstOrNull { it.id == fenceId }?.name
                showMessage(geofencingMapper.getMessageFailedGeofenceUpdate(name))
            }
    }

    /** The list row of a fence; a tap opens its details. */
    protected fun createGeofenceViewItem(fence: Fence) = GeofenceViewItem(
        name = fence.name.orEmpty(),
        violationType = geofencingHelper.getFenceState(fence.violationType),
        violationTypeImageRes = geofencingHelper.getFenceTypeDrawable(fence.violationType),
        activeTimes = geofencingHelper.getFenceTime(fence.activeTimes, is24HourFormat()),
        isActive = fence.isActive,
        onClicked = {
            geofencingHelper.fenceId = fence.id
            navigator.showGeofencingDetailFragment()
        },
        onSwitchChanged = { fenceSwitch, isLoading -> onFenceSwitchChanged(fence, fenceSwitch, isLoading) }
    )
}
