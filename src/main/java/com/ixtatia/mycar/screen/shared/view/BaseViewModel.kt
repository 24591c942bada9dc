/*
 * Base for screen view models that follow the car provider. On resume it registers as a car
 * command and vehicle info observer and asks for immediate notifications, and on pause it
 * unregisters, so it is registered only between those events. Successful car command events go
 * through onCarEventReceived into onCommandSuccess, which asks the provider to notify every
 * vehicle status observer after the last command of a request. isLoading and commandQueue are the
 * LiveData the screen observes.
 */
package com.ixtatia.mycar.screen.shared.view

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.ViewModel
import com.ixtatia.mbnetworkkit.socket.ConnectionState
import com.ixtatia.mycar.screen.shared.command.Command
import com.ixtatia.mycar.screen.shared.command.SingleLiveEvent
import com.ixtatia.mycar.shared.helper.MyCarProvider
import com.ixtatia.mycar.shared.helper.carinfo.VehicleUpdateObserver
import com.ixtatia.mycar.shared.helper.command.CarCommandObserver
import com.ixtatia.mycar.shared.helper.command.CarCommandState
import com.ixtatia.mycar.shared.helper.command.CommandRequestIdentifier
import com.ixtatia.mycar.shared.helper.command.VehicleApiCarCommandRequests

abstract class BaseViewModel(private val myCarProvider: MyCarProvider) : ViewModel(),
    LifecycleObserver, CarCommandObserver, VehicleUpdateObserver {

    /**
     * SingleLiveEvent for one-shot commands to the screen. It is declared var, so assigning a new
     * instance leaves observers attached to the old one.
     */
    var commandQueue: SingleLiveEvent<Command> = SingleLiveEvent()
    /**
     * Starts true. It is cleared when no vehicle is selected and set again when the vehicle
     * changes, and writing value directly requires the main thread.
     */
    val isLoading: MutableLiveData<Boolean> = MutableLiveData(true)

    fun getVehicleNumber() = myCarProvider.selectedCar?.finOrVin
    val vehicleNumber: String?
        @JvmName("vehicleNumber") get() = getVehicleNumber()

    override fun onConnectionStateChanged(connection: ConnectionState) {
        return
    }

    override fun onCarCommandStarted(carCommandRequests: VehicleApiCarCommandRequests) {
        return
    }

    override fun onCarEventReceived(carCommandRequests: VehicleApiCarCommandRequests) {
        // Only SUCCESS events are forwarded. If nextCommandRequest() returns false, the event is
        // treated as the last command of the request.
        if (CarCommandState.SUCCESS ==
                carCommandRequests.state
        ) {
            onCommandSuccess(
                carCommandRequests.commandIdentifier,
                !carCommandRequests.nextCommandRequest()
            )
        }
    }

    override fun onVehicleNotSelected() {
        isLoading.value = false
    }

    override fun onVehicleChanged() {
        isLoading.value = true
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    open fun onResumed() {
        // register for car command and vehicle info updates
        myCarProvider.registerForCarCommandObserver(this)
        myCarProvider.registerForVehicleInfoUpdates(this)

        // notify this observer about car commands and vehicle status
        myCarProvider.notifyCarCommandObserver(this)
        myCarProvider.notifyVehicleStatusUpdateObserver(this)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    open fun onPaused() {
        myCarProvider.unregisterForCarCommandObserver(this)
        myCarProvider.unregisterForVehicleInfoUpdates(this)
    }

    /**
     * Called when a car command succeeded. After the last command of a request,
     * a vehicle status update is triggered for all observers.
     */
    open fun onCommandSuccess(
        commandIdentifier: CommandRequestIdentifier,
        isLastCommand: Boolean
    ) {
        if (isLastCommand) {
            triggerVehicleStatusUpdateForAllObservers()
        }
    }

    /**
     * Notifies only this view model, unlike triggerVehicleStatusUpdateForAllObservers below.
     */
    fun triggerVehicleStatusUpdate() {
        myCarProvider.notifyVehicleStatusUpdateObserver(this)
    }

    fun triggerVehicleStatusUpdateForAllObservers() {
        myCarProvider.notifyVehicleStatusUpdateObservers()
    }

    open fun sendMyCarCommand(vehicleApiCarCommandRequests: VehicleApiCarCommandRequests) {
        myCarProvider.processVehicleApiCommand(vehicleApiCarCommandRequests)
    }

    /**
     * Returns true if any of the given commands is still running.
     */
    open fun areCommandsRunning(ids: List<CommandRequestIdentifier>): Boolean {
        // Prunes the provider's command list before checking, and the loop stops at the first
        // running id. An empty ids list returns false.
        myCarProvider.removeCommandsIfNeeded()
        ids.forEach {
            if (myCarProvider.isCommandRunning(it)) {
                return true
            }
        }
        return false
    }
}
