/*
 * Holds the state of the send-to-car overview and sends the chosen location to the selected
 * vehicle. The screen binds to the LiveData fields, and one-shot events tell the fragment to
 * close, show a message or open the vehicle selector. send first refreshes the access token
 * through the ingress kit, then posts the waypoint and description to the send-to-car service, and
 * sendingLocation stays true until the request ends.
 */
package com.ixtatia.mbrs.sendtocar.overview

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.ixtatia.mbappfamily.R
import com.ixtatia.mbappfamily.business.StringProvider
import com.ixtatia.mbcarkit.business.SendToCarService
import com.ixtatia.mbcarkit.business.model.sendtocar.SendToCarPoi
import com.ixtatia.mbcommonkit.utils.ifNotNull
import com.ixtatia.mbingresskit.MBIngressKit
import com.ixtatia.mbrs.sendtocar.model.ShareableSendToCarWaypoint
import com.ixtatia.mbrs.sendtocar.model.VehicleWithCapabilities
import com.ixtatia.mbuikit.lifecycle.events.MutableLiveEvent

internal class OverviewViewModel(
        private val sendToCarService: SendToCarService,
        private val ingressKit: MBIngressKit,
        private val stringProvider: StringProvider,
        private val vehicles: List<VehicleWithCapabilities>,
        selectedVin: String,
        location: ShareableSendToCarWaypoint,
        locationDescription: String
) : ViewModel() {

    /**
     * Starts as the first vehicle whose FIN or VIN equals selectedVin, or null when none does;
     * duplicate ids resolve to the earliest vehicle.
     */
    val selectedVehicle: MutableLiveData<VehicleWithCapabilities?> = MutableLiveData(
            vehicles.firstOrNull { it.finOrVin == selectedVin }
    )
    /**
     * Fixed at construction, since the vehicle list never changes here.
     */
    val vehiclesCount: MutableLiveData<Int> = MutableLiveData(vehicles.size)
    val location: MutableLiveData<ShareableSendToCarWaypoint?> = MutableLiveData(location)
    val locationDescription: MutableLiveData<String?> = MutableLiveData(locationDescription)
    val sendingLocation: MutableLiveData<Boolean> = MutableLiveData(false)

    val openSelectorEvent: MutableLiveEvent<Unit> = MutableLiveEvent()
    val closeEvent: MutableLiveEvent<Unit> = MutableLiveEvent()
    val messageEvent: MutableLiveEvent<String> = MutableLiveEvent()

    fun send() {
        // The send needs both the selected vehicle's id and a waypoint converted from location;
        // these are the values ifNotNull hands to the block.
        ifNotNull(
                selectedVehicle.value?.finOrVin,
                location.value?.convertToSendToCarWaypoint()
        ) { vin, location ->
            sendingLocation.value = true
            // sendPoi needs the refreshed access token, so it runs only once the refresh
            // completes, and the description is read at that later point.
            this@OverviewViewModel.ingressKit.refreshTokenIfRequired()
                    .onComplete { tokenInfo ->
                        sendToCarService.sendPoi(
                                tokenInfo.accessToken,
                                vin,
                                SendToCarPoi(location, this@OverviewViewModel.locationDescription.value)
                        )
                                .onComplete {
                                    messageEvent.sendEvent(
                                            stringProvider.getString(R.string.bottom_share_sheet_success)
                                    )
                                    // The success message is posted before the close event, so the
                                    // host gets the text before it closes the dialog.
                                    closeEvent.sendEvent(Unit)
                                }
                                .onFailure {
                                    messageEvent.sendEvent(
                                            stringProvider.getString(R.string.bottom_share_sheet_send_route_error)
                                    )
                                }
                                .onAlways { _, _, _ ->
                                    sendingLocation.value = false
                                }
                    }
                    .onFailure {
                        // The inner onAlways never runs when the token refresh fails, so the flag
                        // is reset here as well.
                        messageEvent.sendEvent(
                                stringProvider.getString(R.string.bottom_share_sheet_send_route_error)
                        )
                        sendingLocation.value = false
                    }
        }

    }

    fun updateSelectedVehicle(finOrVin: String){
        // An id that isn't in the list sets null; for example, after an unknown VIN is chosen,
        // send has no vehicle id to send to.
        selectedVehicle.value = vehicles.firstOrNull {
            it.finOrVin == finOrVin
        }
    }

    fun openVehicleSelector() {
        openSelectorEvent.sendEvent(Unit)
    }

    fun close(){
        closeEvent.sendEvent(Unit)
    }

}
