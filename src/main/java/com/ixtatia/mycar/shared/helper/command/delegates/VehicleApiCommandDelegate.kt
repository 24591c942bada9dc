package com.ixtatia.mycar.shared.helper.command.delegates

import android.os.Handler
import androidx.arch.core.executor.ArchTaskExecutor
import com.ixtatia.mbcarkit.MBCarKit
import com.ixtatia.mbcarkit.business.model.command.InternalVehicleCommandError
import com.ixtatia.mbcarkit.business.model.command.VehicleCommand
import com.ixtatia.mbcarkit.business.model.command.VehicleCommandCallback
import com.ixtatia.mbcarkit.business.model.command.VehicleCommandError
import com.ixtatia.mbcarkit.business.model.command.VehicleCommandStatus
import com.ixtatia.mbcarkit.business.model.command.VehicleCommandStatusUpdate
import com.ixtatia.mbcarkit.business.model.vehicle.VehicleInfo
import com.ixtatia.mycar.rating.InAppRatingHelper
import com.ixtatia.mycar.shared.helper.MHelper
import com.ixtatia.mycar.shared.helper.command.CarCommandObserver
import com.ixtatia.mycar.shared.helper.command.CarCommandState
import com.ixtatia.mycar.shared.helper.command.CommandRequestIdentifier
import com.ixtatia.mycar.shared.helper.command.VagCommandError
import com.ixtatia.mycar.shared.helper.command.VehicleApiCarCommandRequests

/**
 * Delegate class that handles sending commands, managing the state and notify the observer.
 */
class VehicleApiCommandDelegate(private val mHelper: MHelper, private val inAppRatingHelper: InAppRatingHelper) {

    /**
     * Stores all the car commands, that have to be executed.
     */
    private val runningCarCommands = ArrayList<VehicleApiCarCommandRequests>()

    /**
     * Stores all command observers. These will get notified once a command got updated.
     */
    private val carCommandObservers = ArrayList<CarCommandObserver>()

    /**
     * Send the car command for the given carCommandRequests. Additionally, the current state of the
     * corresponding @see VehicleApiCarCommandRequests instance will get updated.
     *
     * @param carCommandRequests The car command requests the send the mbcarkit command for.
     */
    fun processCommand(carCommandRequests: VehicleApiCarCommandRequests) {
        // Added before sending, so isCommandRunning and observer replays see it even if a status
        // arrives right away. The list allows the same instance twice, and remove() takes out only
        // one occurrence.
        runningCarCommands.add(carCommandRequests)
        sendCommand(carCommandRequests)
    }

    fun isCommandRunning(id: CommandRequestIdentifier): Boolean {
        // Matches by commandIdentifier, so any request with an equal identifier counts as running.
        return runningCarCommands.firstOrNull { it.commandIdentifier == id } != null
    }

    /**
     * Notify all available observers. This might be needed for observers that have been registered late.
     */
    fun notifyAllObservers() {
        runningCarCommands.forEach {
            notifyAllObservers(it)
        }
    }

    /**
     * Send the mbcarkit command for the given carCommandRequests. Additionally, the current state of the
     * corresponding @see VehicleApiCarCommandRequests instance will get updated.
     *
     * @param carCommandRequests The requests to request the car command for.
     */
    private fun sendCommand(carCommandRequests: VehicleApiCarCommandRequests) {
        sendCarCommand(carCommandRequests) { status: VehicleCommandStatus, errors: List<VehicleCommandError>? ->
            onCommandUpdate(carCommandRequests, status, errors)
        }
    }

    /**
     * Request a car command.
     * The command is either handed to [MHelper] after a delay or sent via [MBCarKit] on the main thread
     * executor of [ArchTaskExecutor].
     *
     * @param carCommandRequests the car-command requests
     * @param commandCallback generic callback
     */
    private fun sendCarCommand(
        carCommandRequests: VehicleApiCarCommandRequests,
        commandCallback: (VehicleCommandStatus, List<VehicleCommandError>?) -> Unit,
    ) {
        val vehicleCommand = carCommandRequests.commandRequest
        // In this branch STARTED is reported right away rather than from an ABOUT_TO_SEND update.
        // The call to mr happens only after mcrd() milliseconds.
        if (mHelper.umcr()) {
            onCommandStarted(carCommandRequests)
            val delay = mHelper.mcrd()
            // Handler() binds to the calling thread's Looper, so this must run on a thread that
            // has one.
            Handler().postDelayed({
                mHelper.mr(carCommandRequests, carCommandRequests.commandIdentifier, commandCallback)
            }, delay)
        } else {
            // In this branch STARTED comes only from an ABOUT_TO_SEND status delivered through the
            // callback.
            ArchTaskExecutor.getMainThreadExecutor().execute {
                val mbCallback: VehicleCommandCallback<VehicleCommandError> = CommandCallback(commandCallback)
                sendVehicleCommand<VehicleCommand<VehicleCommandError>>(MBCarKit, vehicleCommand, mbCallback)
            }
        }
    }

    /**
     * Helper method in order to suppress warnings for unchecked cast.
     */
    private inline fun <reified T : VehicleCommand<VehicleCommandError>> sendVehicleCommand(
        mbCarKit: MBCarKit,
        vehicleCommand: VehicleCommand<*>,
        mbCallback: VehicleCommandCallback<VehicleCommandError>,
    ) {
        // Only the raw VehicleCommand type is checked at runtime. The type argument is erased and
        // not verified.
        mbCarKit.sendVehicleCommand(vehicleCommand as T, mbCallback)
    }

    /**
     * Delegate method to be invoked once a car command got updated.
     *
     * @param carCommandRequests The carCommandRequests for which the status was updated.
     * @param status Current status of the car command.
     * @param errors Optional vagCommandErrors. Only relevant for the status VehicleCommandStatus.FAILED.
     */
    fun onCommandUpdate(
        carCommandRequests: VehicleApiCarCommandRequests,
        status: VehicleCommandStatus,
        errors: List<VehicleCommandError>? = null,
    ) {
        when (status) {
            VehicleCommandStatus.ABOUT_TO_SEND -> onCommandStarted(carCommandRequests)
            VehicleCommandStatus.ACCEPTED -> onCommandProgress(carCommandRequests)
            VehicleCommandStatus.ENQUEUED -> onCommandProgress(carCommandRequests)
            VehicleCommandStatus.PROCESSING -> onCommandProgress(carCommandRequests)
            VehicleCommandStatus.WAITING -> onCommandProgress(carCommandRequests)
            VehicleCommandStatus.UNKNOWN -> onCommandProgress(carCommandRequests)
            VehicleCommandStatus.FINISHED -> onCommandSuccess(carCommandRequests)
            // Statuses not listed leave the state unchanged and notify no one.
            VehicleCommandStatus.FAILED -> filterAndShowErrorIfNeeded(carCommandRequests, errors)
            else -> { // do nothing
            }
        }
    }

    /**
     * If any of the received errors is one of [ERRORS_HANDLED_BY_SDK], the command request is set to
     * ABORTED and the observers get notified. Otherwise the errors are reported as a command error.
     */
    private fun filterAndShowErrorIfNeeded(
        commandRequests: VehicleApiCarCommandRequests,
        errors: List<VehicleCommandError>?,
    ) {
        // "== true" sends null errors down the error branch. One matching error is enough to
        // abort. An aborted request stays in runningCarCommands until removeCommandsIfNeeded drops
        // ABORTED entries.
        if (errors?.any { it.errorCode in ERRORS_HANDLED_BY_SDK } == true) {
            commandRequests.state = CarCommandState.ABORTED
            notifyAllObservers(commandRequests)
        } else {
            val vagCommandError = VagCommandError(errors, commandRequests.commandIdentifier)
            onCommandError(commandRequests, vagCommandError)
        }
    }

    /**
     * Remove the given carCommandRequests from the stored list of carCommandRequestsList.
     *
     * @param carCommandRequests The car commandRequests to remove.
     */
    fun removeCarCommandRequest(carCommandRequests: VehicleApiCarCommandRequests) {
        runningCarCommands.remove(carCommandRequests)
    }

    /**
     * Delegate method to be invoked once a car command started. The given corresponding VehicleApiCarCommandRequests instance will get updated with the state 'STARTED'
     *
     * @param carCommandRequests The carCommandRequests which command has been started.
     */
    fun onCommandStarted(carCommandRequests: VehicleApiCarCommandRequests) {
        carCommandRequests.state = CarCommandState.STARTED
        notifyAllObservers(carCommandRequests)
    }

    /**
     * Delegate method to be invoked once a car command is still in progress. The given corresponding VehicleApiCarCommandRequests instance will get updated with the state 'PROGRESS'
     *
     * @param carCommandRequests The carCommandRequests which command is still in progress.
     */
    fun onCommandProgress(carCommandRequests: VehicleApiCarCommandRequests) {
        carCommandRequests.state = CarCommandState.PROGRESS
        notifyAllObservers(carCommandRequests)
    }

    /**
     * Delegate method to be invoked once a car command failed with an error.
     * This will also remove the given carCommandRequests from the list of running carCommandRequestsList.
     *
     * @param carCommandRequests The carCommandRequests whose command failed.
     * @param vagCommandError The error message that was returned by the backend.
     */
    fun onCommandError(carCommandRequests: VehicleApiCarCommandRequests, vagCommandError: VagCommandError) {
        // A failure resets the success count that increments on each success.
        inAppRatingHelper.resetSuccessfullyCommands()

        carCommandRequests.state = CarCommandState.ERROR
        carCommandRequests.error = vagCommandError
        notifyAllObservers(carCommandRequests)
        removeCarCommandRequest(carCommandRequests)
    }

    /**
     * Delegate method to be invoked once a car command was executed successfully.
     * This will also remove the given carCommandRequests from the list of running carCommandRequestsList,
     * unless a next command request is started.
     *
     * @param carCommandRequests The carCommandRequests that was successfully executed.
     */
    fun onCommandSuccess(carCommandRequests: VehicleApiCarCommandRequests) {
        inAppRatingHelper.incrementSuccessFullyCommands()

        carCommandRequests.state = CarCommandState.SUCCESS
        // The copy is the snapshot observers get for this step. removeOrStartNextCommand may
        // advance and resend the same instance before the main-thread notification runs, so the
        // original could already show the next step. commandIndex and state are set on the copy
        // explicitly rather than relying on copy() to carry them.
        val successUpdate = carCommandRequests.copy()
        successUpdate.commandIndex = carCommandRequests.commandIndex
        successUpdate.state = CarCommandState.SUCCESS
        // bind the update to the commandIdentifier of the original request
        successUpdate.setOverriddenCommandRequestIdentifier(carCommandRequests.commandIdentifier)

        // Runs before notifying, so a next step is already under way (or the request already
        // removed) when observers learn of this success.
        removeOrStartNextCommand(carCommandRequests)
        notifyAllObservers(successUpdate)
    }

    /**
     * Will remove or start the next command, depending on the current state.
     *
     * @param commandRequests The carCommandRequests for which to remove or start the next command.
     */
    private fun removeOrStartNextCommand(commandRequests: VehicleApiCarCommandRequests) {
        // With a further step the same instance stays in the list and is resent. It is removed
        // only after its last step.
        if (commandRequests.nextCommandRequest()) {
            sendCommand(commandRequests)
        } else {
            // cleanup
            removeCarCommandRequest(commandRequests)
        }
    }

    /**
     * Notify all available observers, if the command belongs to the selected vehicle.
     *
     * @param carCommandRequests The car command requests the send the mbcarkit command for.
     */
    fun notifyAllObservers(carCommandRequests: VehicleApiCarCommandRequests) {
        // Updates for other vehicles, or any update while no vehicle is selected, are dropped
        // here. The request's state is still changed, so notifyAllObservers() or notify(observer)
        // can replay it later.
        if (selectedVehicle()?.finOrVin != carCommandRequests.commandRequest.vin) {
            return
        }

        // Observers run later on the main thread and read the request's state at that time, not at
        // posting time.
        ArchTaskExecutor.getMainThreadExecutor().execute {
            carCommandObservers.forEach {
                notify(carCommandRequests, it)
            }
        }
    }

    /**
     * Notify the given carCommandObserver.
     *
     * @param observer The CarCommandObserver that wants to get updated.
     */
    fun notify(observer: CarCommandObserver) {
        runningCarCommands.forEach {
            notify(it, observer)
        }
    }

    /**
     * Notify the given observer.
     *
     * @param carCommandRequests The commandRequests instance that contains the current state of the update.
     * @param observer The CarCommandObserver that wants to get updated.
     */
    private fun notify(carCommandRequests: VehicleApiCarCommandRequests, observer: CarCommandObserver) {
        // Every update reaches onCarEventReceived. STARTED additionally triggers
        // onCarCommandStarted first.
        if (CarCommandState.STARTED == carCommandRequests.state) {
            observer.onCarCommandStarted(carCommandRequests)
        }
        observer.onCarEventReceived(carCommandRequests)
    }

    /**
     * Aborts and removes final command requests that are not started and no longer known to MBCarKit.
     */
    fun removeCommandsIfNeeded() {
        // While umcr() is true, no request is pruned here.
        if (mHelper.umcr()) {
            return
        }

        // Aborted only when MBCarKit no longer knows the request, it was the final step, and it is
        // not STARTED.
        runningCarCommands.filter {
            MBCarKit.commandVehicleApiRequest(it.commandRequest) == null &&
                it.wasFinalCommandRequest() &&
                it.state != CarCommandState.STARTED
        }.forEach {
            it.state = CarCommandState.ABORTED
        }
        // This also drops requests aborted earlier through ERRORS_HANDLED_BY_SDK.
        runningCarCommands.removeAll { it.state == CarCommandState.ABORTED }
    }

    /**
     * Register the given observer for updates.
     *
     * @param observable The CarCommandObserver that wants to get informed about updates.
     */
    fun registerForCarCommandObserver(observable: CarCommandObserver) {
        // An observer is kept once, so it is never notified twice per update.
        if (!carCommandObservers.contains(observable)) {
            carCommandObservers.add(observable)
        }
    }

    /**
     * Unregister the given observer for updates.
     *
     * @param observable The CarCommandObserver that cancels its registration for updates.
     */
    fun unregisterForCarCommandObserver(observable: CarCommandObserver) {
        carCommandObservers.remove(observable)
    }

    /**
     * Get the current selected vehicle.
     *
     * @return The current selected vehicle. Null, if no vehicle vehicle selected.
     */
    fun selectedVehicle(): VehicleInfo? {
        if (mHelper.umvs()) {
            // When umvs() is true, MBCarKit's selection is not consulted.
            return mHelper.mvi()
        }

        // Null when MBCarKit has no selected FIN or VIN.
        return MBCarKit.selectedFinOrVin()?.let {
            MBCarKit.loadVehicleByVin(it)
        }
    }

    /**
     * Command callback used for forwarding received error and update callbacks
     *
     * @param commandCallback the callback to forward the received results, an error and or status updates
     */
    private class CommandCallback(
        val commandCallback: (VehicleCommandStatus, List<VehicleCommandError>?) -> Unit,
    ) : VehicleCommandCallback<VehicleCommandError> {

        /**
         * {@inheritDoc}
         */
        override fun onError(timestamp: Long?, errors: List<VehicleCommandError>) {
            commandCallback(VehicleCommandStatus.FAILED, errors)
        }

        /**
         * {@inheritDoc}
         */
        override fun onUpdate(status: VehicleCommandStatusUpdate) {
            // Only onError supplies errors. Updates and success always pass null.
            commandCallback(status.status.commandStatus, null)
        }

        /**
         * {@inheritDoc}
         */
        override fun onSuccess(timestamp: Long?) {
            commandCallback(VehicleCommandStatus.FINISHED, null)
        }
    }

    companion object {
        val ERRORS_HANDLED_BY_SDK = listOf(
            InternalVehicleCommandError.PinInputCancelled,
            InternalVehicleCommandError.PinInvalid,
            InternalVehicleCommandError.UserBlocked,
        )
    }
}
