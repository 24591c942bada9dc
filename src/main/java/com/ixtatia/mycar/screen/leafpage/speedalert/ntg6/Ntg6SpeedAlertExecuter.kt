/*
 * Sends speed alert start and stop commands for the selected car through MyCarProvider, and keeps
 * a local copy of its reported violations in Ntg6SpeedAlertStorage. Fetch and delete calls go to
 * the provider first, and storage changes only when the provider reports success. The read methods
 * then serve violations from storage, newest first. Methods that have no identifier parameter use
 * the selected car's finOrVin and do nothing when no car is selected.
 */
package com.ixtatia.mycar.screen.leafpage.speedalert.ntg6

import com.ixtatia.mbcarkit.business.model.command.VehicleCommand
import com.ixtatia.mbcarkit.business.model.vehicle.VehicleStatus
import com.ixtatia.mycar.data.utils.MBResult
import com.ixtatia.mycar.screen.leafpage.speedalert.BaseSpeedAlertViewModel
import com.ixtatia.mycar.screen.leafpage.speedalert.SpeedAlertExecuter
import com.ixtatia.mycar.screen.leafpage.speedalert.SpeedAlertState
import com.ixtatia.mycar.screen.leafpage.speedalert.SpeedAlertUiModel
import com.ixtatia.mycar.screen.leafpage.speedalert.ntg6.data.Ntg6SpeedAlertStorage
import com.ixtatia.mycar.shared.extension.mapToSpeedAlertState
import com.ixtatia.mycar.shared.helper.MyCarProvider
import com.ixtatia.mycar.shared.helper.command.VehicleApiCarCommandRequests
import com.ixtatia.ris.enterprise.shared.extension.plusDays
import com.ixtatia.ris.enterprise.shared.utils.TimeUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import java.util.Date
import kotlin.coroutines.resume

class Ntg6SpeedAlertExecuter(private val myCarProvider: MyCarProvider, private val storage: Ntg6SpeedAlertStorage) :
        SpeedAlertExecuter {

    /**
     * Null when no car is selected; each caller then skips its work and never invokes its
     * callback.
     */
    private fun getVehicleNumber() = myCarProvider.getSelectedCar()?.finOrVin

    override fun getSpeedAlertState(status: VehicleStatus): SpeedAlertState = status.mapToSpeedAlertState()

    override fun setSpeedAlert(speedLimit: Int, onExecuted: () -> Unit) {
        getVehicleNumber()?.let {
            // Speed alert expires seven days from now, in epoch seconds
            val expireTimestamp = (Date().plusDays(BaseSpeedAlertViewModel.SPEED_ALERT_DURATION_IN_DAYS).time / 1000L)
            myCarProvider.processVehicleApiCommand(
                    VehicleApiCarCommandRequests(
                            VehicleCommand.SpeedAlertStart(
                                    it,
                                    speedLimit = speedLimit,
                                    expireTimestamp = expireTimestamp
                            )
                    )
            )
            // onExecuted runs as soon as the command is handed to the provider, not when the
            // vehicle confirms it.
            onExecuted.invoke()
        }
    }

    override fun stopSpeedAlert(onExecuted: () -> Unit) {
        getVehicleNumber()?.let {
            myCarProvider.processVehicleApiCommand(VehicleApiCarCommandRequests(VehicleCommand.SpeedAlertStop(it)))
            onExecuted.invoke()
        }
    }

    override fun fetchSpeedAlertViolations(onFinished: () -> Unit) {
        getVehicleNumber()?.let { finOrVin ->
            myCarProvider.loadSpeedAlertViolations(finOrVin).onComplete { violationList ->
                storage.saveSpeedAlertViolations(finOrVin, violationList)
                // onFinished is called on both success and failure so the caller can finish its
                // loading state; on failure the stored list is left unchanged.
                onFinished.invoke()
            }.onFailure {
                onFinished.invoke()
            }
        }
    }

    /**
     * The list is sorted by time before take, so only the newest entries survive. For example, if
     * the display count were 3 and 10 violations were stored, the three latest would be returned.
     */
    override fun getSpeedAlertViolation(finOrVin: String): List<SpeedAlertUiModel> =
            storage.getSpeedAlertViolations(finOrVin).sortedByDescending { it.time }.take(BaseSpeedAlertViewModel.SPEED_ALERT_VIOLATIONS_DISPLAY_COUNT).map {
                SpeedAlertUiModel(it.id, it.time, it.speedAlertTreshold, it.speedAlertEndTime, it.coordinates)
            }

    /**
     * This is the same newest-first mapping as the display list, but without the count limit.
     */
    override fun getAllSpeedAlertViolation(finOrVin: String): List<SpeedAlertUiModel> =
            storage.getSpeedAlertViolations(finOrVin).sortedByDescending { it.time }.map {
                SpeedAlertUiModel(it.id, it.time, it.speedAlertTreshold, it.speedAlertEndTime, it.coordinates)
            }

    /**
     * When violationId is null or no car is selected, callback is never invoked.
     */
    override fun deleteSpeedAlertViolation(violationId: String?, callback: ((Boolean) -> Unit)) {
        getVehicleNumber()?.let { finOrVin ->
            violationId?.let { id ->
                myCarProvider.deleteSpeedAlertViolation(finOrVin, id).onComplete {
                    // The local copy is removed only after the provider confirms the deletion, so
                    // storage does not drop entries the server still holds.
                    storage.removeViolation(finOrVin, id)
                    callback.invoke(true)
                }.onFailure { callback.invoke(false) }
            }
        }
    }

    override suspend fun deleteAllSpeedAlertViolations(finOrVin: String): MBResult<Boolean> {
        return withContext(Dispatchers.IO) {
            val mbResultTask = myCarProvider.deleteAllSpeedAlertViolations(finOrVin)
            // This turns the callback-based task into a suspend result. Storage is cleared before
            // resuming with Success(true), and a failure resumes with an Error without touching
            // storage.
            return@withContext suspendCancellableCoroutine<MBResult<Boolean>> { continuation ->
                mbResultTask.onComplete {
                    storage.removeViolations(finOrVin)
                    continuation.resume(MBResult.Success(true))
                }.onFailure {
                    continuation.resume(MBResult.Error(Exception("Failed to remove speedAlert Violations")))
                }
            }
        }
    }

    /**
     * lastChanged may be null, in which case null is passed on to TimeUtils.LatestUpdate.from.
     */
    override fun getLastUpdateTime(status: VehicleStatus): Long? =
            TimeUtils.LatestUpdate.from(status.vehicle.speedAlertConfiguration.lastChanged?.time)
}
