package com.ixtatia.mycar.screen.leafpage.stolenvehiclehelp.casecreation

import com.ixtatia.mbcarkit.business.PinRequest
import com.ixtatia.mbloggerkit.MBLoggerKit
import kotlinx.coroutines.launch

/**
 * PIN-confirmed request to cancel the theft case for finOrVin; the outcome is reported through
 * onCancelTheftCaseCompleted.
 */
class CancelTheftCasePinRequest(
    private val finOrVin: String,
    private val model: StolenVehicleHelpCaseBuilderViewModel,
    private val onCancelTheftCaseCompleted: (success: Boolean) -> Unit
) : PinRequest {

    override fun confirmPin(pin: String) {
        model.launch {
            model.stolenVehicleHelpRepository.cancelTheftCase(
                finOrVin,
                pin,
                CancelTheftCaseOnSuccess(this@CancelTheftCasePinRequest),
                CancelTheftCaseOnError(this@CancelTheftCasePinRequest)
            )
        }
    }

    /**
     * Dismissing the PIN prompt reports failure to the caller without contacting the repository;
     * cause is ignored.
     */
    override fun cancel(cause: String?) {
        onCancelTheftCaseCompleted(false)
        MBLoggerKit.e("Pin enter canceled by user")
    }
}
