/*
 * Builds the recycler list for one charging point. update picks the starting station, and
 * showStation builds that station's rows; station clicks rebuild the rows for another station.
 * EVSE selection decides whether the start button is enabled. onUnlockClicked either starts a
 * request for the selected EVSE or, once charging has started, opens the battery dialog. The
 * screen sets isScreenActive, which gates that dialog, and a missing or empty point sends
 * dismissEvent instead.
 */
package com.ixtatia.ris.enterprise.mymap.ui.chargingpoint

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.ixtatia.mbuikit.components.recyclerview.MutableLiveArrayList
import com.ixtatia.mbuikit.lifecycle.events.MutableLiveEvent
import com.ixtatia.ris.enterprise.mymap.data.remote.VehicleDataProvider
import com.ixtatia.ris.enterprise.mymap.domain.ChargingPoint
import com.ixtatia.ris.enterprise.mymap.domain.ChargingSessionStateHandler
import com.ixtatia.ris.enterprise.mymap.domain.CurrentChargingState
import com.ixtatia.ris.enterprise.mymap.features.FeatureVisibilityCheckerAbstraction
import com.ixtatia.ris.enterprise.mymap.features.charging.ChargingEvseData
import com.ixtatia.ris.enterprise.mymap.features.charging.ChargingStationData
import com.ixtatia.ris.enterprise.mymap.features.charging.EvseAvailability
import com.ixtatia.ris.enterprise.mymap.livedata.NonNullableLiveData
import com.ixtatia.ris.enterprise.mymap.recyclerview.MultipleRecyclerItem
import com.ixtatia.ris.enterprise.mymap.ui.chargingpoint.items.EvseItem
import com.ixtatia.ris.enterprise.mymap.ui.chargingpoint.items.EvsesItem
import com.ixtatia.ris.enterprise.mymap.ui.chargingpoint.items.OpeningTimes
import com.ixtatia.ris.enterprise.mymap.ui.chargingpoint.items.PaymentItem
import com.ixtatia.ris.enterprise.mymap.ui.chargingpoint.items.StationItem
import com.ixtatia.ris.enterprise.shared.ui.NavigationEvent
import com.ixtatia.ris.enterprise.shared.ui.NavigationEventHub

/**
 * The charging point leaf page: its stations, the selected station's EVSEs, payment and opening
 * times, and the button that starts charging at the selected EVSE.
 */
class ChargingPointViewModel(
    private val context: Context,
    private val vehicleDataProvider: VehicleDataProvider,
    featureVisibilityCheckerAbstraction: FeatureVisibilityCheckerAbstraction
) : ViewModel(), EvsesItem.OnEvseSelectedListener, StationItem.StationClicked {

    val bindingList = MutableLiveArrayList<MultipleRecyclerItem>(arrayListOf())
    /**
     * Index of the shown station in the point's station list, set by showStation.
     */
    val selectedIndex = MutableLiveData(0)
    val selectedEvseActive = NonNullableLiveData(false)
    val isBottomPanelVisible = NonNullableLiveData(false)
    val chargeButtonState = NonNullableLiveData(CurrentChargingState.READY_TO_START)
    val paymentItem = PaymentItem(featureVisibilityCheckerAbstraction.isFeatureWithServiceVisible(730))
    val errorMessage = NonNullableLiveData("")
    val dismissEvent = MutableLiveEvent<Unit>()

    private val isChaDemoCardEnabled =
        featureVisibilityCheckerAbstraction.isFeatureVisible("ris-mymap-emsp-chademo-support-filter")
    /**
     * The last point shown; showStation and onUnlockClicked do nothing while it is null.
     */
    private var chargingPoint: ChargingPoint? = null
    /**
     * Set only by onEvseSelected; while it is null, the start button sends no request.
     */
    private var selectedEvseItem: EvseItem? = null
    private var isScreenActive = false

    fun setScreenActive(active: Boolean) {
        isScreenActive = active
    }

    /** Shows the point, its first station selected (or the station of the preselected EVSE). */
    fun update(point: ChargingPoint?, preSelectedEvse: ChargingEvseData?) {
        if (point == null || point.stations.isEmpty()) {
            dismissEvent.sendEvent(Unit)
            return
        }
        chargingPoint = point
        // The preselected EVSE picks its own station; a null or unknown EVSE falls back to the
        // first one. With stations [A, B] and the EVSE in B, B is shown and selectedIndex becomes
        // 1.
        val station = point.stations.firstOrNull { it.evses.contains(preSelectedEvse) } ?: point.stations.first()
        showStation(station, preSelectedEvse)
    }

    private fun showStation(station: ChargingStationData, preSelectedEvse: ChargingEvseData?) {
        val point = chargingPoint ?: return
        val items = ArrayList<MultipleRecyclerItem>()
        // Station rows appear only when there is more than one station, and only the shown
        // station's row is marked active.
        if (point.stations.size > 1) {
            items += point.stations.map { StationItem(it, this).apply { active.value = it == station } }
        }
        // indexOf gives -1 for a null or foreign EVSE, and coerceAtLeast turns that into 0, so the
        // first EVSE starts selected.
        items += EvsesItem(
            station.evses,
            context,
            this,
            vehicleDataProvider.maxSoc.value,
            station.evses.indexOf(preSelectedEvse).coerceAtLeast(0),
            false,
            isChaDemoCardEnabled
        )
        // The same payment item is reused for every station and refreshed here before it is added
        // again.
        paymentItem.update(station)
        items += paymentItem
        items += OpeningTimes().apply { update(station) }
        selectedIndex.value = point.stations.indexOf(station)
        isBottomPanelVisible.value = true
        // The whole list is replaced, so rows of a previous station never stay behind.
        bindingList.clearAndDispatch()
        bindingList.addAllAndDispatch(items)
    }

    override fun onStationClicked(station: StationItem) {
        showStation(station.stationData, null)
    }

    override fun onEvseSelected(item: EvseItem) {
        selectedEvseItem = item
        // The start button is enabled for AVAILABLE EVSEs only, never for CHAdeMO
        // ones while CHAdeMO cards are not supported.
        selectedEvseActive.value = (item.availabilityState.value == EvseAvailability.AVAILABLE) &&
            !(item.isEvseCHAdeMo() && !isChaDemoCardEnabled)
    }

    fun onUnlockClicked() {
        val poolId = chargingPoint?.identifier ?: return
        // Once charging has started, the button opens the battery dialog instead of sending
        // another start request.
        if (chargeButtonState.value == CurrentChargingState.STARTED) {
            mayShowBatteryLeafPage(poolId)
        } else {
            // The state goes to PENDING before the request is sent.
            selectedEvseItem?.let { evse ->
                chargeButtonState.value = CurrentChargingState.PENDING
                ChargingSessionStateHandler.startRequestForEvse(evse, poolId)
            }
        }
    }

    /**
     * Opens the dialog only while the screen is active and the id matches the shown point's
     * identifier, so an id for another pool opens nothing.
     */
    fun mayShowBatteryLeafPage(id: String?) {
        if (isScreenActive && id != null && id == chargingPoint?.identifier) {
            NavigationEventHub.navigationEvent.sendEvent(NavigationEvent.VehicleBatteryDialogNavigationEvent())
        }
    }
}
