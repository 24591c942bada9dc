package com.ixtatia.mbrs.sendtocar

import android.content.Intent
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.ixtatia.mbloggerkit.MBLoggerKit
import com.ixtatia.mbrs.sendtocar.model.SendToCarError
import com.ixtatia.mbrs.sendtocar.model.ShareableSendToCarWaypoint
import com.ixtatia.mbrs.sendtocar.model.VehicleWithCapabilities
import com.ixtatia.mbuikit.lifecycle.events.MutableLiveEvent

/**
 * ViewModel for the initial dialog activity, handles the loading of the vehicles and the receiving and parsing
 * of the shared location via the Intent. We need to handle both separately because we need to update the LiveData
 * from different callbacks but always keep track of the start and end of the loading.
 */
internal class SendToCarShareDialogViewModel(
    applicationName: String,
    private val sendToCarShareInteractor: SendToCarShareInteractor
) : ViewModel() {
    /**
     * Name of the consuming application
     */
    val applicationName = MutableLiveData<String>(applicationName)

    /**
     * The currently selected vehicle for the fullfillment of the location request (filled after vehicle
     * selection, however we can preselect a vehicle here in case of the initial vehicle loading).
     */
    val selectedVehicle = MutableLiveData<String>()

    /**
     * Indicates to the user that the initial data is not yet available
     */
    val loading = MutableLiveData(true)

    /**
     * The location (coming from the intent included)
     */
    val location = MutableLiveData<ShareableSendToCarWaypoint>()
    /**
     * The available vehicles
     */
    val vehicles = MutableLiveData<List<VehicleWithCapabilities>>()

    /**
     * Event that the loading has ended, fired with true after [vehicles] and [location] have been set or with false
     * if loading failed, updates the [loading] LiveData to false before.
     */
    val allLoaded = MutableLiveEvent<Boolean>()

    /*
     * Event for any unrecoverable errors, used for full error display. The error itself is stored in this LiveEvent,
     * no content => no error.
     */
    val onLoadingFailed = MutableLiveEvent<SendToCarError>()

    /**
     * These flags track the two independent loads. Success needs both to be true, whichever
     * callback finishes last.
     */
    private var vehiclesLoaded: Boolean = false
    private var locationLoaded: Boolean = false

    fun loadVehicles() {
        sendToCarShareInteractor.loadVehiclesWithCapabilities().onComplete {
            vehiclesLoaded = true
            vehicles.postValue(it)
            // The preselection comes from the loaded list and may be null.
            selectedVehicle.postValue(sendToCarShareInteractor.getInitialSelectedVehicleFromAvailable(it))
            tryStopProgress()
            MBLoggerKit.d("Vehicle loading completed: $it")
        }.onFailure {
            MBLoggerKit.e("Vehicle loading failed: $it")
            stopWithFailure(it)
        }
    }

    fun newLocation(intent: Intent) {
        sendToCarShareInteractor.resolveLocation(intent).onComplete {
            MBLoggerKit.d("Location found: $it")
            locationLoaded = true
            location.postValue(it)
            tryStopProgress()
        }.onFailure {
            MBLoggerKit.e("Failed to get location from Intent: $it")
            stopWithFailure(it)
        }
    }

    private fun stopWithFailure(error: SendToCarError) {
        // Only the first failure is kept, so a later failure from the other load neither replaces
        // it nor fires a second event.
        if (onLoadingFailed.value == null) {
            onLoadingFailed.sendEvent(error)
        }
    }

    private fun tryStopProgress() {
        // This finishes once both loads completed or a failure is already recorded. For example,
        // if the location fails first and the vehicles complete afterwards, this fires allLoaded
        // with false.
        if ((vehiclesLoaded && locationLoaded) || onLoadingFailed.value?.peekContent() != null) {
            loading.postValue(false)
            // The event is true only when no failure has been recorded.
            allLoaded.sendEvent(onLoadingFailed.value?.peekContent() == null)
        }
    }
}
