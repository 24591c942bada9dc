/*
 * Cancels a theft case once the user has entered a PIN. confirmPin launches a coroutine on the
 * view model and gives the repository the FIN/VIN, the PIN and two callback objects. Those objects
 * reach the view model and the completion listener through the request they hold. Along every path
 * shown, onCancelTheftCaseCompleted is called once: with true after success, and with false after
 * an error or when PIN entry is cancelled.
 */
package com.ixtatia.mycar.screen.leafpage.stolenvehiclehelp.casecreation

import com.ixtatia.mbcarkit.business.PinRequest
import com.ixtatia.mbloggerkit.MBLoggerKit
import com.ixtatia.mycar.R
import com.ixtatia.mycar.screen.leafpage.stolenvehiclehelp.rest.model.business.StolenVehicleError
import com.ixtatia.mycar.screen.leafpage.stolenvehiclehelp.rest.model.business.TheftCase
import com.ixtatia.mycar.screen.shared.command.Command
import kotlinx.coroutines.launch

/**
 * model and onCancelTheftCaseCompleted are internal so that CancelTheftCaseOnSuccess and
 * CancelTheftCaseOnError can reach them through the request.
 */
class CancelTheftCasePinRequest(
    private val finOrVin: String,
    internal val model: StolenVehicleHelpCaseBuilderViewModel,
    internal val onCancelTheftCaseCompleted: (success: Boolean) -> Unit
) : PinRequest {

    override fun confirmPin(pin: String) {
        model.launch {
            // The same request instance backs both callbacks, so both outcomes report to one
            // listener.
            model.stolenVehicleHelpRepository.cancelTheftCase(
                finOrVin,
                pin,
                CancelTheftCaseOnSuccess(this@CancelTheftCasePinRequest),
                CancelTheftCaseOnError(this@CancelTheftCasePinRequest)
            )
        }
    }

    /**
     * A cancelled PIN entry never reaches the repository. The caller is told false before the log
     * line is written.
     */
    override fun cancel(cause: String?) {
        onCancelTheftCaseCompleted(false)
        MBLoggerKit.e("Pin enter canceled by user")
    }
}

/**
 * A cancelled case changes the vehicle's state, so every observer is refreshed before the caller
 * learns of it.
 */
internal class CancelTheftCaseOnSuccess(private val request: CancelTheftCasePinRequest) : (TheftCase) -> Unit {
    override fun invoke(theftCase: TheftCase) {
        request.model.triggerVehicleStatusUpdateForAllObservers()
        request.onCancelTheftCaseCompleted(true)
    }
}

/**
 * A wrong PIN gets its own dialog, any other error the general error popup; the caller hears of
 * every failure once.
 */
internal class CancelTheftCaseOnError(private val request: CancelTheftCasePinRequest) : (StolenVehicleError) -> Unit {
    override fun invoke(error: StolenVehicleError) {
        // Only the invalid-PIN flag picks the dedicated dialog, and that path queues no command on
        // the view model.
        if (error.isPinInvalidError) {
            StolenVehiclePopupPinProvider.showInvalidPinDialog()
        } else {
            request.model.commandQueue.send(
                Command.PopUp.Error(request.model.viewMapper.mapToErrorMessage(error), R.string.mystar_general_error_title)
            )
        }
        request.onCancelTheftCaseCompleted(false)
    }
}
