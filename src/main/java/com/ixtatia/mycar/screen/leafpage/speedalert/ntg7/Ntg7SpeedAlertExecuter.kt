/*
 * Handles speed alerts for the selected car by keeping speed fences and violations in local
 * storage and sending changes to the car provider. Reads build the shown state from the selected
 * fence, which is the one with the lowest id. Setting and stopping edit a copy of that fence, mark
 * it pending, save the list locally and keep it as the last request so a retry can send it again.
 * Afterwards, polling reloads fences on a fixed schedule and reports the sync status on the main
 * thread until a final status arrives or the schedule ends. Violations are loaded, listed newest
 * first, and deleted remotely before they are removed locally.
 */
package com.ixtatia.mycar.screen.leafpage.speedalert.ntg7

import android.os.Handler
import android.os.Looper
import com.ixtatia.mbcarkit.business.model.onboardfence.SyncStatus
import com.ixtatia.mbcarkit.business.model.speedfence.SpeedFence
import com.ixtatia.mbcarkit.business.model.speedfence.SpeedFenceViolationType
import com.ixtatia.mbcarkit.business.model.vehicle.VehicleStatus
import com.ixtatia.mbcarkit.business.model.vehicle.unit.SpeedUnit
import com.ixtatia.mbcommonkit.extensions.replace
import com.ixtatia.mbloggerkit.MBLoggerKit
import com.ixtatia.mycar.data.utils.MBResult
import com.ixtatia.mycar.screen.leafpage.speedalert.BaseSpeedAlertViewModel
import com.ixtatia.mycar.screen.leafpage.speedalert.SpeedAlertExecuter
import com.ixtatia.mycar.screen.leafpage.speedalert.SpeedAlertState
import com.ixtatia.mycar.screen.leafpage.speedalert.SpeedAlertUiModel
import com.ixtatia.mycar.screen.leafpage.speedalert.ntg7.data.Ntg7SpeedAlertStorage
import com.ixtatia.mycar.shared.helper.MyCarProvider
import com.ixtatia.ris.enterprise.mymap.coroutines.ViewModelScope
import com.ixtatia.ris.enterprise.shared.constant.DistanceConstants
import com.ixtatia.ris.enterprise.shared.extension.plusDays
import com.ixtatia.ris.enterprise.shared.utils.TimeUtils
import com.ixtatia.ris.enterprise.shared.utils.UnitProvider
import java.util.Date
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlin.math.floor
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext

class Ntg7SpeedAlertExecuter(private val myCarProvider: MyCarProvider, private val storage: Ntg7SpeedAlertStorage) :
    SpeedAlertExecuter {

    /**
     * Holds the one running polling coroutine; startPolling replaces it and stopPolling clears it.
     */
    private var pollingJob: Job? = null
    val tag: String = Ntg7SpeedAlertExecuter::class.java.name

    override fun getSpeedAlertState(status: VehicleStatus): SpeedAlertState {
        val defaultSpeedFence = getSelectedSpeedFence(storage.getSpeedFences(status.finOrVin))
        // With no stored fence the state is all zeros with empty display text.
        if (defaultSpeedFence == null) return SpeedAlertState(0, 0, "")

        // A fence whose isActive is false or null reports a threshold of 0.
        val speedThreshold = if (defaultSpeedFence.isActive == true) defaultSpeedFence.threshold else 0

        // For mph the converted value is rounded down, so a converted 62.9 shows as 62.
        return SpeedAlertState(
            endTimestampInSeconds = defaultSpeedFence.endTime,
            thresholdInKilometersPerHour = speedThreshold,
            // km/h to mph
            displayValue = if (UnitProvider.speedUnit == SpeedUnit.M_PER_H && speedThreshold != null)
                floor(speedThreshold * DistanceConstants.KM_TO_MI).toInt().toString()
            else speedThreshold.toString()
        )
    }

    override fun setSpeedAlert(speedLimit: Int, onExecuted: () -> Unit) {
        // With no selected car nothing is sent and onExecuted is not called.
        getVehicleNumber()?.let { vehicleNumber ->
            // End time one week from now, in seconds
            val secondsLastsWeek = Date().plusDays(BaseSpeedAlertViewModel.SPEED_ALERT_DURATION_IN_DAYS).time / 1000
            // Marks the selected fence active with the new end time and limit, sets it pending and
            // saves the whole list locally before any remote call.
            val speedFences = updateSelectedSpeedFence(
                vehicleNumber,
                storage.getSpeedFences(vehicleNumber),
                true,
                secondsLastsWeek,
                speedLimit
            )
            // With no stored fences a new fence without an id is created remotely instead of
            // updating an existing one.
            if (speedFences.isNullOrEmpty()) {
                val speedFence = SpeedFence(
                    speedFenceId = null,
                    name = "",
                    isActive = true,
                    endTime = secondsLastsWeek,
                    threshold = speedLimit,
                    allowedVariationTime = VIOLATION_DELAY,
                    violationType = VIOLATION_TYPES,
                    creationMethod = null,
                    timestamp = null,
                    syncStatus = null
                )
                // Kept as the last request so retrySpeedAlertExecution can send it again.
                storage.saveLastRequestSpeedFence(vehicleNumber, listOf(speedFence))
                myCarProvider.createSpeedFences(vehicleNumber, listOf(speedFence))
                MBLoggerKit.d("Executed speedFence request with set:  $speedFence", tag)
            } else {
                // Only the selected fence of the edited list is saved as the last request and sent.
                getSelectedSpeedFence(speedFences)?.let { speedFence ->
                    MBLoggerKit.d("Executed speedFence request with set:  $speedFence", tag)
                    storage.saveLastRequestSpeedFence(vehicleNumber, listOf(speedFence))
                    myCarProvider.updateSpeedFences(vehicleNumber, listOf(speedFence))
                        .onComplete {
                            MBLoggerKit.d("Update speedFence succeed")
                        }
                }
            }
            // Runs once the requests are issued, not when the provider finishes.
            onExecuted()
        }
    }

    override fun stopSpeedAlert(onExecuted: () -> Unit) {
        // Stopping changes only isActive, so the end time and threshold stay as they were; the
        // whole list is sent, and onExecuted runs only when fences are stored.
        getVehicleNumber()?.let { vehicleNumber ->
            updateSelectedSpeedFence(vehicleNumber, storage.getSpeedFences(vehicleNumber), false)?.let { speedFences ->
                MBLoggerKit.d("Executed speedFence request with set:  ${speedFences.firstOrNull()}", tag)
                storage.saveLastRequestSpeedFence(vehicleNumber, speedFences)
                myCarProvider.updateSpeedFences(vehicleNumber, speedFences)
                    .onComplete {
                        MBLoggerKit.d("Update speedFence succeed")
                    }
                onExecuted()
            }
        }
    }

    override fun fetchSpeedAlertViolations(onFinished: () -> Unit) {
        // onFinished runs after success or failure, but not when no car is selected.
        getVehicleNumber()?.let { finOrVin ->
            myCarProvider.loadSpeedFenceViolations(finOrVin)
                .onComplete { speedFenceViolations ->
                    storage.saveSpeedFenceViolations(finOrVin, speedFenceViolations)
                    onFinished()
                }
                .onFailure { onFinished() }
        }
    }

    override fun getSpeedAlertViolation(finOrVin: String): List<SpeedAlertUiModel> {
        // Newest first, cut to SPEED_ALERT_VIOLATIONS_DISPLAY_COUNT entries;
        // getAllSpeedAlertViolation is the same list without the cut.
        return storage.getSpeedFenceViolations(finOrVin)
            .sortedByDescending { it.time }
            .take(BaseSpeedAlertViewModel.SPEED_ALERT_VIOLATIONS_DISPLAY_COUNT)
            .map { item ->
                SpeedAlertUiModel(
                    id = item.violationId.toString(),
                    time = item.time,
                    speedAlertTreshold = item.speedFence?.threshold,
                    speedAlertEndTime = item.speedFence?.endTime,
                    coordinate = item.coordinates
                )
            }
    }

    override fun getAllSpeedAlertViolation(finOrVin: String): List<SpeedAlertUiModel> {
        return storage.getSpeedFenceViolations(finOrVin)
            .sortedByDescending { it.time }
            .map { item ->
                SpeedAlertUiModel(
                    id = item.violationId.toString(),
                    time = item.time,
                    speedAlertTreshold = item.speedFence?.threshold,
                    speedAlertEndTime = item.speedFence?.endTime,
                    coordinate = item.coordinates
                )
            }
    }

    override fun deleteSpeedAlertViolation(violationId: String?, callback: (isSuccess: Boolean) -> Unit) {
        getVehicleNumber()?.let { finOrVin ->
            if (violationId != null) {
                // A null id leads to no call and no callback; the local entry is removed only
                // after the remote delete succeeds.
                val id = violationId.toInt()
                myCarProvider.deleteSpeedFenceViolation(finOrVin, listOf(id))
                    .onComplete {
                        storage.removeViolation(finOrVin, id)
                        callback(true)
                    }
                    .onFailure {
                        callback(false)
                    }
            }
        }
    }

    override suspend fun deleteAllSpeedAlertViolations(finOrVin: String): MBResult<Boolean> {
        // Turns the provider's callbacks into one suspending result on the IO dispatcher.
        return withContext(Dispatchers.IO) {
            val task = myCarProvider.deleteAllSpeedFenceViolations(finOrVin)
            suspendCancellableCoroutine { continuation ->
                task.onComplete {
                    // Local violations are cleared only on success, and before the caller resumes.
                    storage.removeAllViolations(finOrVin)
                    continuation.resume(MBResult.Success(true))
                }.onFailure {
                    continuation.resume(MBResult.Error(Exception("Failed to remove speedAlert Violations")))
                }
            }
        }
    }

    override fun getLastUpdateTime(status: VehicleStatus): Long? {
        // The time comes from the selected fence's timestamp, and is null input when no fence is
        // stored.
        return TimeUtils.LatestUpdate.from(getSelectedSpeedFence(storage.getSpeedFences(status.finOrVin))?.timestamp)
    }

    fun startPolling(finOrVin: String, viewModelScope: ViewModelScope, syncStatusCallback: (SyncStatus?, Boolean) -> Unit) {
        // The outer launch waits for the old poller to cancel and finish before the new one
        // starts, so two pollers never run at once.
        viewModelScope.launch {
            pollingJob?.cancelAndJoin()
            pollingJob = viewModelScope.launch {
                MBLoggerKit.d("SpeedFences polling started", tag)
                // Waits 2, 5, 5, 8, 20, 40 and 140 seconds, about 220 seconds in all, if no final
                // status comes.
                for (polling in POLLING_TIMES) {
                    MBLoggerKit.d("Delay ${polling.time / 1000} s before fetching SpeedFences", tag)
                    delay(polling.time)
                    val status = fetchSyncStatus(finOrVin)
                    // Posted to the main looper so the callback runs on the main thread, and it
                    // runs even when the status is null.
                    Handler(Looper.getMainLooper()).post {
                        syncStatusCallback(status, polling.ignoreAwaitingVepUpdate)
                    }

                    // A null status skips the final-status check and moves to the next step.
                    status ?: continue
                    when (status) {
                        // Finished, failed and hold are final, and polling ends by cancelling this
                        // job.
                        SyncStatus.FINISHED, SyncStatus.FAILED, SyncStatus.HOLD -> {
                            pollingJob?.cancelAndJoin()
                            pollingJob = null
                            MBLoggerKit.d("SpeedFences polling stopped", tag)
                        }
                        else -> {}
                    }
                }
                // Logged only when all steps ran without a final status.
                MBLoggerKit.d("SpeedFences polling ended", tag)
            }
        }
    }

    fun stopPolling(viewModelScope: ViewModelScope) {
        // Does nothing when no poller is running.
        pollingJob?.let {
            viewModelScope.launch {
                it.cancelAndJoin()
                pollingJob = null
                MBLoggerKit.d("SpeedFences polling stopped", tag)
            }
        }
    }

    fun retrySpeedAlertExecution(onExecuted: (SpeedFence?) -> Unit) {
        getVehicleNumber()?.let { vehicleNumber ->
            val speedFences = updateSelectedSpeedFence(vehicleNumber, storage.getLastRequestsSpeedFence(vehicleNumber))
            speedFences?.let {
                myCarProvider.updateSpeedFences(vehicleNumber, it)
                MBLoggerKit.d("Executed speedFence request with set:  ${it.firstOrNull()}", tag)
            }
            // Receives the selected fence, or null when no last request was stored.
            onExecuted(getSelectedSpeedFence(speedFences))
        }
    }

    /**
     * Reads the cached status without a network call; fetchSyncStatus falls back to it on failure.
     */
    fun getCurrentSyncStatus(finOrVin: String): SyncStatus? {
        return getSelectedSpeedFence(storage.getSpeedFences(finOrVin))?.syncStatus
    }

    fun setRetryDismissed(isDismissed: Boolean) {
        storage.setRetryDismissed(isDismissed)
    }

    fun isRetryDismissed(): Boolean {
        return storage.isRetryDismissed()
    }

    suspend fun fetchSyncStatus(finOrVin: String): SyncStatus? {
        // Not cancellable, so a cancelled poller still waits until the load reports back.
        return suspendCoroutine { continuation ->
            myCarProvider.loadSpeedFences(finOrVin)
                .onComplete {
                    val syncStatus = getSelectedSpeedFence(it)?.syncStatus
                    MBLoggerKit.d("New SpeedFences Received $it", tag)
                    MBLoggerKit.d("New SpeedFence syncStatus $syncStatus", tag)
                    // Saved before resuming and notifying, so observers and later reads see the
                    // new list.
                    storage.saveSpeedFence(finOrVin, it)
                    continuation.resume(syncStatus)
                    myCarProvider.notifyVehicleStatusUpdateObservers()
                }
                .onFailure { e ->
                    MBLoggerKit.e("Error fetching SpeedFences $e", tag)
                    // On failure the cached status is returned, which can be null.
                    continuation.resume(getCurrentSyncStatus(finOrVin))
                    myCarProvider.notifyVehicleStatusUpdateObservers()
                }
        }
    }

    private fun getVehicleNumber(): String? {
        return myCarProvider.getSelectedCar()?.finOrVin
    }

    // The fence with the lowest id counts as the selected one
    private fun getSelectedSpeedFence(speedFences: List<SpeedFence>?): SpeedFence? {
        // Fences without an id count as Int.MAX_VALUE, so ids null, 5 and 3 give the fence with 3;
        // among equal keys minByOrNull keeps the first.
        return speedFences?.minByOrNull { it.speedFenceId ?: Int.MAX_VALUE }
    }

    /**
     * Null arguments keep the selected fence's current values.
     */
    private fun updateSelectedSpeedFence(finOrVin: String, speedFences: List<SpeedFence>?, isActive: Boolean? = null, endTime: Long? = null, threshold: Int? = null): List<SpeedFence>? {
        // Works on a copy of the given list; a null list returns null and saves nothing.
        val speedFences = speedFences?.toMutableList()
        speedFences?.let {
            val speedFence = getSelectedSpeedFence(it)?.let { selected ->
                selected.copy(
                    isActive = isActive ?: selected.isActive,
                    endTime = endTime ?: selected.endTime,
                    threshold = threshold ?: selected.threshold,
                    allowedVariationTime = VIOLATION_DELAY,
                    violationType = VIOLATION_TYPES,
                    syncStatus = SyncStatus.PENDING
                )
            }
            // Matches the stored entry whose id equals the edited copy's id, null included.
            val selector: (SpeedFence) -> Boolean = { fence -> fence.speedFenceId == speedFence?.speedFenceId }
            speedFence?.let { copy -> it.replace(copy, selector) }
            // The list is saved even when there is no selected fence, so an empty list is stored
            // as empty.
            storage.saveSpeedFence(finOrVin, it)
        }
        return speedFences
    }

    companion object {
        /**
         * Sent as allowedVariationTime on every fence written here.
         */
        const val VIOLATION_DELAY = 30
        val VIOLATION_TYPES = listOf(SpeedFenceViolationType.ENTER, SpeedFenceViolationType.LEAVE)
        /**
         * Delays in milliseconds; only the first three steps pass true for ignoreAwaitingVepUpdate
         * to the callback.
         */
        val POLLING_TIMES = listOf(
            SpeedFencePolling(2000, true),
            SpeedFencePolling(5000, true),
            SpeedFencePolling(5000, true),
            SpeedFencePolling(8000),
            SpeedFencePolling(20000),
            SpeedFencePolling(40000),
            SpeedFencePolling(140000)
        )
    }

    /**
     * One polling step: milliseconds to wait before the fetch, and the flag passed on to the sync
     * status callback.
     */
    data class SpeedFencePolling(
        val time: Long,
        val ignoreAwaitingVepUpdate: Boolean = false
    )
}
