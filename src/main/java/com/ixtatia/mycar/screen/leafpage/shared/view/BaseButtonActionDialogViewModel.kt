/*
 * Adds the state of a slide action button bar to the action dialog view model: button state,
 * visibility, selected button config and a force refresh event. On each vehicle status update the
 * button shows LOADING while a related command runs and ENABLED otherwise, unless
 * ignoreCommandStateForActionButton is set. The button chosen through SlideCallback is stored,
 * then attached to the next request sent. When that command starts, the config carried on the
 * request becomes the selected config. A non-null blockingState turns every state set through
 * setActionButtonState into BLOCKING.
 */
package com.ixtatia.mycar.screen.leafpage.shared.view

import androidx.lifecycle.MutableLiveData
import com.ixtatia.mbcarkit.business.model.command.VehicleCommand
import com.ixtatia.mbcarkit.business.model.vehicle.VehicleStatus
import com.ixtatia.mbloggerkit.MBLoggerKit
import com.ixtatia.mbuikit.lifecycle.events.MutableLiveEvent
import com.ixtatia.mycar.screen.leafpage.shared.customview.dialogactions.actionbar.ActionBarConfig
import com.ixtatia.mycar.screen.leafpage.shared.customview.dialogactions.actionbar.ActionButtonConfig
import com.ixtatia.mycar.screen.leafpage.shared.customview.dialogactions.actionbar.SlideCallback
import com.ixtatia.mycar.screen.leafpage.shared.customview.dialogactions.actionbar.State
import com.ixtatia.mycar.shared.helper.MyCarProvider
import com.ixtatia.mycar.shared.helper.command.VehicleApiCarCommandRequests

abstract class BaseButtonActionDialogViewModel(
    mbCarKit: MyCarProvider,
) : BaseActionDialogViewModel(mbCarKit),
    SlideCallback {

    /**
     * The fragment rebinds the whole action bar when this event fires.
     */
    val actionButtonForceRefresh = MutableLiveEvent<Unit>()

    val actionButtonVisibility = MutableLiveData(true)

    val actionButtonState = MutableLiveData<State>()

    val selectedActionbarConfig = MutableLiveData<ActionButtonConfig>()
    /**
     * Set by onActionButtonSelected and copied onto each request in sendMyCarCommand. While a
     * command runs, it is shown as the selected config instead of the config carried by the
     * request.
     */
    var runningCommandActionbarConfig: ActionButtonConfig? = null
    /**
     * When true, status updates leave the button state alone, so the subclass controls it.
     */
    var ignoreCommandStateForActionButton = false

    abstract fun getActionBarConfig(): ActionBarConfig

    override fun onVehicleStatusUpdate(status: VehicleStatus) {
        super.onVehicleStatusUpdate(status)

        // isCommandRunning has just been recomputed by the parent class, so this state matches the
        // same status update.
        if (!ignoreCommandStateForActionButton) {
            setActionButtonState(
                if (isCommandRunning) {
                    State.LOADING
                } else {
                    State.ENABLED
                }
            )
        }
    }

    override fun onActionButtonSelected(config: ActionButtonConfig) {
        // This only records the choice. The button state changes later, when a command is sent or
        // starts.
        runningCommandActionbarConfig = config
    }

    override fun onCarCommandStarted(carCommandRequests: VehicleApiCarCommandRequests) {
        super.onCarCommandStarted(carCommandRequests)
        // A request sent without a selected button carries a null config, which disables the
        // button rather than changing the selection.
        setSelectedActionButtonConfig(carCommandRequests.actionButtonConfig)
    }

    override fun sendMyCarCommand(vehicleApiCarCommandRequests: VehicleApiCarCommandRequests) {
        super.sendMyCarCommand(vehicleApiCarCommandRequests)
        // The config is set on the request after the parent's send call returns.
        // onCarCommandStarted later reads it from the same request object.
        vehicleApiCarCommandRequests.actionButtonConfig = runningCommandActionbarConfig
    }

    /**
     * A non-null blockingState forces BLOCKING over any requested state. The default argument
     * re-applies the current state, so only the blocking check is re-evaluated.
     */
    open fun setActionButtonState(state: State? = actionButtonState.value) {
        if (blockingState != null) {
            actionButtonState.value = State.BLOCKING
        } else {
            actionButtonState.value = state
        }
    }

    fun setSelectedActionButtonConfig(actionBarConfig: ActionButtonConfig?) {
        // A null config disables the button and leaves the current selection unchanged.
        if (actionBarConfig == null) {
            setActionButtonState(State.DISABLED)
            return
        }
        // Example: with A stored as running config and a request carrying B, A is selected while
        // isCommandRunning is true and B once it is false. The flag changes only on status
        // updates.
        if (isCommandRunning) {
            selectedActionbarConfig.value = runningCommandActionbarConfig
        } else {
            selectedActionbarConfig.value = actionBarConfig
        }
        // The current state is applied again, so only the blocking check runs a second time.
        setActionButtonState()
    }

    /**
     * T must declare a constructor that takes one String, the vehicle number; otherwise
     * getDeclaredConstructor throws NoSuchMethodException.
     */
    protected fun <R, T : VehicleCommand<R>> sendCommand(type: Class<T>) {
        // Nothing is sent when there is no vehicle number. Otherwise LOADING is written straight
        // to actionButtonState, without the blocking check in setActionButtonState.
        getVehicleNumber()?.let { vin ->
            actionButtonState.value = State.LOADING
            MBLoggerKit.d("## sendMyCarCommand ${type.simpleName}")
            val command: VehicleCommand<R> = type.getDeclaredConstructor(String::class.java)
                .newInstance(vin) as VehicleCommand<R>
            sendMyCarCommand(VehicleApiCarCommandRequests(command))
        }
    }
}
