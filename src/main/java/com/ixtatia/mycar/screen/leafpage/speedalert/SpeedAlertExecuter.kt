package com.ixtatia.mycar.screen.leafpage.speedalert

import com.ixtatia.mbcarkit.business.model.vehicle.VehicleStatus
import com.ixtatia.mycar.data.utils.MBResult

interface SpeedAlertExecuter {
    /**
     * Starts the speed alert with the given [speedLimit]; [onExecuted] is invoked once the command was handled.
     */
    fun setSpeedAlert(speedLimit: Int, onExecuted: () -> Unit)
    /**
     * [onFinished] receives no result.
     */
    fun fetchSpeedAlertViolations(onFinished: () -> Unit)
    /**
     * Cancels the speed alert; [onExecuted] is invoked once the command was handled.
     */
    fun stopSpeedAlert(onExecuted: () -> Unit)

    /**
     * Derives the alert state from an already loaded vehicle status.
     */
    fun getSpeedAlertState(status: VehicleStatus): SpeedAlertState

    fun getLastUpdateTime(status: VehicleStatus): Long?

    /**
     * Deletes the Speed Alert violation with the given [violationId]. [callback] gives success of operation.
     */
    fun deleteSpeedAlertViolation(violationId: String?, callback: (Boolean) -> Unit)
    /**
     * Unlike the callback-based delete, this suspends and reports its outcome through the returned
     * MBResult.
     */
    suspend fun deleteAllSpeedAlertViolations(finOrVin: String): MBResult<Boolean>
    /**
     * Returns all Speed Alert violations
     */
    fun getAllSpeedAlertViolation(finOrVin: String): List<SpeedAlertUiModel>

    /**
     * Returns the Speed Alert violations to be displayed
     */
    fun getSpeedAlertViolation(finOrVin: String): List<SpeedAlertUiModel>
}
