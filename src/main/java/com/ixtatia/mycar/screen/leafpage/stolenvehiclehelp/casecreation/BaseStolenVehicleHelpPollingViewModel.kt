/*
 * Reloads SVH data periodically while the screen is resumed. `onResumed` loads once, then starts a
 * coroutine that waits `POLLING_TIME`, reloads on the main dispatcher and emits
 * `updateCaseBuilderScreenIfPossible`, repeating this cycle. `onPaused` cancels that coroutine.
 * `startPolling` and `stopPolling` share `pollingJob` as their state. Subclasses supply
 * `loadSvhData`.
 */
package com.ixtatia.mycar.screen.leafpage.stolenvehiclehelp.casecreation

import com.ixtatia.mbcarkit.business.model.vehicle.VehicleStatus
import com.ixtatia.mbloggerkit.MBLoggerKit
import com.ixtatia.mbuikit.lifecycle.events.MutableLiveEvent
import com.ixtatia.mycar.screen.shared.view.BaseViewModel
import com.ixtatia.mycar.shared.helper.MyCarProvider
import com.ixtatia.ris.enterprise.mymap.coroutines.ViewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Base view model to be inherited from if periodic SVH polling is required.
 */
abstract class BaseStolenVehicleHelpPollingViewModel(myCarProvider: MyCarProvider) :
    BaseViewModel(myCarProvider), ViewModelScope {

    companion object {
        const val POLLING_TIME = 60000L // One minute
    }

    abstract fun loadSvhData()
    override fun onVehicleStatusUpdate(status: VehicleStatus) {
        // Nothing special for status update.
    }

    /**
     * `pollingJob` holds the running polling loop, or null once `stopPolling` has cancelled it.
     */
    internal var pollingJob: Job? = null
    val updateCaseBuilderScreenIfPossible = MutableLiveEvent<Unit>()

    override fun onResumed() {
        super.onResumed()
        loadSvhData()
        startPolling()
    }

    override fun onPaused() {
        super.onPaused()
        stopPolling()
    }

    private fun startPolling() {
        launch {
            // Any earlier loop is cancelled and awaited before the new one replaces it in
            // `pollingJob`.
            pollingJob?.cancelAndJoin()
            pollingJob = launch {
                // The loop ends only through cancellation, which takes effect while suspended in
                // `delay`.
                while (true) {
                    // Because `onResumed` has just loaded, the first polled reload comes one
                    // minute later.
                    delay(POLLING_TIME)
                    withContext(Dispatchers.Main) {
                        loadSvhData()
                        updateCaseBuilderScreenIfPossible.sendEvent(Unit)
                        MBLoggerKit.d("SVH Polling triggered update")
                    }
                }
            }
            MBLoggerKit.d("SVH Polling started")
        }
    }

    private fun stopPolling() {
        // With no stored job, nothing is launched.
        pollingJob?.let {
            launch {
                it.cancelAndJoin()
                // The job is cleared only after cancellation has completed.
                pollingJob = null
                MBLoggerKit.d("SVH Polling stopped")
            }
        }
    }

}
