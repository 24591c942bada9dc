/*
 * Deletes the currently set speed alert violation through one of two executers and reacts to the
 * result. The executer is chosen again on each access, depending on whether service 672 is
 * activated. The outcome arrives through a callback: success refreshes vehicle status for all
 * observers and closes the leaf page, while failure runs the caller's callback and queues an error
 * popup.
 */
package com.ixtatia.mycar.screen.leafpage.speedalert.violations

import com.ixtatia.mycar.screen.leafpage.shared.view.BaseDialogViewModel
import com.ixtatia.mycar.screen.leafpage.speedalert.SpeedAlertExecuter
import com.ixtatia.mycar.screen.leafpage.speedalert.SpeedAlertUiModel
import com.ixtatia.mycar.screen.shared.command.Command
import com.ixtatia.mycar.screen.shared.featurevisibility.service.ServiceIdChecker
import com.ixtatia.mycar.shared.helper.MyCarProvider

class SpeedAlertViolationViewModel(
    private val ntg6SpeedAlertExecuter: SpeedAlertExecuter,
    private val ntg7SpeedAlertExecuter: SpeedAlertExecuter,
    private val viewMapper: SpeedAlertViolationViewMapper,
    myCarProvider: MyCarProvider
) : BaseDialogViewModel(myCarProvider) {

    /**
     * The caller sets this before calling deleteSpeedAlertViolation, and only its id is read here;
     * while it is null, a null id is passed on to the executer.
     */
    var speedAlertViolation: SpeedAlertUiModel? = null

    fun deleteSpeedAlertViolation(errorCallback: () -> Unit) {
        // The executer is resolved at the moment of this call, so a change in service activation
        // between two deletes makes them use different executers.
        speedAlertExecuter.deleteSpeedAlertViolation(speedAlertViolation?.id) { success ->
            if (success) {
                triggerVehicleStatusUpdateForAllObservers()

                commandQueue.send(Command.Navigation.CloseLeafPage())
            } else {
                // The caller's callback runs before the error popup is queued, so any state it
                // resets is updated first.
                errorCallback.invoke()
                commandQueue.send(Command.PopUp.Error(viewMapper.mapToErrorDeletingViolation()))
            }
        }
    }

    /**
     * A getter with no backing field, evaluated on every read rather than once at construction.
     */
    private val speedAlertExecuter: SpeedAlertExecuter
        get() {
            // Service 672 being activated selects the NTG7 executer
            return if (ServiceIdChecker.isServiceActivated(672)) {
                ntg7SpeedAlertExecuter
            } else {
                ntg6SpeedAlertExecuter
            }
        }

    /**
     * Reports false to the base dialog view model's ignition-on check.
     */
    override fun shouldBlockOnIgnitionOn(): Boolean = false
}
