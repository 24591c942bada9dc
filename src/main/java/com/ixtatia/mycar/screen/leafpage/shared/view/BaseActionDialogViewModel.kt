/*
 * Tracks whether any command that a dialog cares about is running, and shows that command's
 * progress, abort and error states. On every vehicle status update it recomputes the running flag
 * from the related command ids the subclass supplies, and publishes it as LiveData. Events for
 * commands outside that list are passed to the parent class and then dropped. For related
 * commands, progress shows a pending status line, an abort hides it, and an error becomes a popup
 * on commandQueue. Any command success also queues an in-app rating command.
 */
package com.ixtatia.mycar.screen.leafpage.shared.view

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.ixtatia.mbcarkit.business.model.vehicle.VehicleStatus
import com.ixtatia.mbloggerkit.MBLoggerKit
import com.ixtatia.mycar.R
import com.ixtatia.mycar.screen.leafpage.shared.customview.leafpagestatus.StatusLineConfig
import com.ixtatia.mycar.screen.shared.command.Command
import com.ixtatia.mycar.shared.helper.MyCarProvider
import com.ixtatia.mycar.shared.helper.command.BaseCommandError
import com.ixtatia.mycar.shared.helper.command.CarCommandState
import com.ixtatia.mycar.shared.helper.command.CommandRequestIdentifier
import com.ixtatia.mycar.shared.helper.command.VagCommandError
import com.ixtatia.mycar.shared.helper.command.VehicleApiCarCommandRequests

abstract class BaseActionDialogViewModel(mbCarKit: MyCarProvider) : BaseDialogViewModel(mbCarKit) {

    /**
     * Starts as false so that observers see "not running" before the first vehicle status update
     * arrives.
     */
    private val isCommandRunningMutableLiveData = MutableLiveData(false)
    val isCommandRunningLiveData: LiveData<Boolean>
        get() = isCommandRunningMutableLiveData


    /**
     * Written only in onVehicleStatusUpdate. onCarCommandStarted pushes true to the LiveData but
     * leaves this field alone, so the two can differ until the next status update.
     */
    var isCommandRunning: Boolean = false

    override fun onVehicleStatusUpdate(status: VehicleStatus) {
        super.onVehicleStatusUpdate(status)
        // This is recomputed on every status update, so it replaces any true value that
        // onCarCommandStarted pushed earlier.
        isCommandRunning = areCommandsRunning(
            ids = getRelatedCommands()
        )
        isCommandRunningMutableLiveData.value = isCommandRunning
    }

    override fun onCarCommandStarted(carCommandRequests: VehicleApiCarCommandRequests) {
        // Commands outside getRelatedCommands produce no status line and do not change the
        // LiveData.
        if (!shouldDisplayCommandStatusLine(carCommandRequests.commandIdentifier)) return
        isCommandRunningMutableLiveData.value = true
        setupStatusLine(
            StatusLineConfig(
                textPrimary = carCommandRequests.commandIdentifier.progressStringRes,
                textSecondary = R.string.mycar_leafpage_general_statusline_requestsent_subtitle,
                isPending = true
            )
        )
    }

    override fun onCarEventReceived(carCommandRequests: VehicleApiCarCommandRequests) {
        // The parent class handles every event; the filter below only guards this class's status
        // line and popup handling.
        super.onCarEventReceived(carCommandRequests)
        if (!shouldDisplayCommandStatusLine(carCommandRequests.commandIdentifier)) return
        when (carCommandRequests.state) {
            // A PROGRESS event shows the same pending status line again through
            // onCarCommandStarted. States other than these three need no extra handling here.
            CarCommandState.PROGRESS -> onCarCommandStarted(carCommandRequests)
            CarCommandState.ABORTED -> onCommandAborted()
            CarCommandState.ERROR -> onCommandError(carCommandRequests)
            else -> Unit
        }
    }

    /**
     * getRelatedCommands is called again on every check, so a subclass whose list changes is
     * picked up at once.
     */
    fun shouldDisplayCommandStatusLine(commandId: CommandRequestIdentifier) = getRelatedCommands().contains(commandId)

    open fun onCommandError(carCommandRequests: VehicleApiCarCommandRequests) {
        // A request without an error does nothing here.
        carCommandRequests.error?.let { error ->
            val errorString = getCommandErrorText(error, carCommandRequests.commandIdentifier)
            MBLoggerKit.e("CommandError : " +
                    "CommandIdentifier: ${carCommandRequests.commandIdentifier} " +
                    "| CommandError: ${error.getBaseCommandError()} " +
                    "| errorString: $errorString ")
            // A blank error text skips the popup, but the error is still logged and a status
            // update is still requested.
            if (errorString.isNotBlank()) {
                commandQueue.send(
                    Command.PopUp.Error(
                        text = errorString,
                        titleRes = getCommandErrorTitle(error.getBaseCommandError())
                    )
                )
            }
            // The status update is requested whether or not a popup was shown.
            triggerVehicleStatusUpdate()
        }
    }

    /**
     * In-app rating is queued after the parent class has handled the success, for every command
     * that succeeds.
     */
    override fun onCommandSuccess(commandIdentifier: CommandRequestIdentifier, isLastCommand: Boolean) {
        super.onCommandSuccess(commandIdentifier, isLastCommand)
        commandQueue.send(Command.InAppRating.OnCommandSuccess())
    }

    /**
     * An abort shows no popup: the status line is hidden and fresh vehicle status is requested.
     */
    private fun onCommandAborted() {
        hideStatusLine()
        triggerVehicleStatusUpdate()
    }

    /**
     * Only REJECTED gets its own title. Every other error falls back to the general info popup
     * title.
     */
    private fun getCommandErrorTitle(baseCommandError: BaseCommandError): Int =
        when (baseCommandError) {
            BaseCommandError.REJECTED -> R.string.mystar_command_rejected_title
            else -> R.string.mycar_leafpage_general_infopopup_title
        }

    /**
     * Returning a blank string suppresses the error popup for that error.
     */
    abstract fun getCommandErrorText(vagCommandError: VagCommandError, id: CommandRequestIdentifier): String

    abstract fun getRelatedCommands(): List<CommandRequestIdentifier>
}
