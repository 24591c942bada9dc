/*
 * Polls the repository for the selected vehicle's active parking session every 30 seconds and
 * fetches one-off parking spot details, reporting each outcome to an ActiveParkingObserver. Both
 * paths first wait for the user and the selected vehicle, then launch a coroutine in this
 * ViewModelScope. pollingGeneration and pollingJob are shared state: cancelPolling bumps the
 * generation so a user callback still pending cannot start a loop afterwards.
 */
package com.ixtatia.ris.enterprise.mymap.features.parking

import com.ixtatia.mbappfamily.logic.UserTask
import com.ixtatia.mbcarkit.MBCarKit
import com.ixtatia.mbloggerkit.MBLoggerKit
import com.ixtatia.mmparkinglib.shared.utils.ParkingGarageType
import com.ixtatia.ris.enterprise.mymap.coroutines.OnCancelException
import com.ixtatia.ris.enterprise.mymap.coroutines.OnError
import com.ixtatia.ris.enterprise.mymap.coroutines.OnSuccess
import com.ixtatia.ris.enterprise.mymap.coroutines.Result
import com.ixtatia.ris.enterprise.mymap.coroutines.ViewModelScope
import com.ixtatia.ris.enterprise.mymap.domain.ParkingPoint
import com.ixtatia.ris.enterprise.mymap.domain.StreetParkingPayment
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class ActiveParkingFetcher(private val parkingRepository: ParkingApi) : ViewModelScope {

    companion object {
        /**
         * 30 * 1000 = 30,000 ms, so the loop pauses 30 seconds after each handled response.
         */
        private const val POLLING_DELAY_IN_MS = 30 * 1000L
    }

    private var pollingJob: Job? = null

    /**
     * Counter that marks the latest start or cancel request, so user callbacks from older requests
     * can be told apart and ignored.
     */
    private var pollingGeneration = 0

    fun startPolling(observer: ActiveParkingObserver) {
        fetchActiveSession(observer)
    }

    fun cancelPolling() {
        // Bumping the counter even when no job exists yet makes a still-pending fetchUser callback
        // see a mismatch and skip launching.
        pollingGeneration++
        pollingJob?.let { job ->
            job.cancel()
            pollingJob = null
        }
    }

    private fun fetchActiveSession(observer: ActiveParkingObserver) {
        // Example: start sets the counter to 1, cancel raises it to 2 before the user arrives, so
        // the callback compares 1 with 2 and returns.
        val generation = ++pollingGeneration
        UserTask().fetchUser().onComplete { user ->
            val vinId = MBCarKit.selectedFinOrVin() ?: return@onComplete
            if (generation != pollingGeneration) return@onComplete
            // Stops any earlier loop before its reference is overwritten, so it cannot keep
            // polling untracked.
            pollingJob?.cancel()
            pollingJob = launch {
                // Runs until the job is cancelled. The first fetch happens at once, and
                // cancellation takes effect at the suspending fetch or delay.
                repeat(Int.MAX_VALUE) {
                    val response = parkingRepository.fetchActiveParkingSessions(vinId, user.user.ciamId)
                    handleActiveSessionResponse(response, observer)
                    delay(POLLING_DELAY_IN_MS)
                }
            }
        }
    }

    internal fun handleActiveSessionResponse(
        result: Result<StreetParkingPayment>,
        observer: ActiveParkingObserver
    ) {
        // Only OnError reaches the observer as a failure. A cancelled request is logged and
        // otherwise ignored.
        when (result) {
            is OnError -> {
                observer.onActiveParkingSessionFailed()
                MBLoggerKit.e("Active Parking Session Request Failed : ${result.exception}")
            }
            is OnCancelException -> {
                MBLoggerKit.e("Active Parking Session Request Cancelled : ${result.exception}")
            }
            is OnSuccess -> {
                observer.onActiveParkingSession(result.get())
            }
        }
    }

    fun fetchParkingDetails(spotId: String, parkingType: ParkingGarageType, observer: ActiveParkingObserver, stopParking: Boolean = false) {
        UserTask().fetchUser().onComplete { user ->
            val vinId = MBCarKit.selectedFinOrVin() ?: return@onComplete
            // This job is not stored in pollingJob, so cancelPolling does not stop a detail
            // request that is in flight.
            launch {
                val response =
                    parkingRepository.fetchOnStreetParkingDetailsFromLocationId(vinId, user.user.ciamId, spotId, parkingType)
                handleParkingDetailResponse(response, stopParking, observer)
            }
        }
    }

    internal fun handleParkingDetailResponse(result: Result<ParkingPoint>, stopParkingAction: Boolean, observer: ActiveParkingObserver) {
        when (result) {
            is OnError -> {
                MBLoggerKit.e("Parking Detail Request Failed : ${result.exception}")
                observer.onParkingDetailRequestFailed(result.message)
            }
            is OnCancelException -> {
                MBLoggerKit.e("Parking Detail Request Cancelled : ${result.exception}")
            }
            is OnSuccess -> {
                // The caller's stopParking flag is written onto the returned ParkingPoint before
                // it is handed to the observer.
                result.get().let { data ->
                    data.stopPayment = stopParkingAction
                    observer.onShowParkingDetailFragment(data)
                }
            }
        }
    }

}
