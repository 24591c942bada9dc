/*
 * A dialog view model that turns each vehicle status update into a remote key fallback view state.
 * When the car alarm is active, it also sends a one-shot alarm event. Navigation requests go
 * through the inherited command queue as leaf page commands: the car alarm page opens with
 * asSubLeafPage false and the door unlock page with true.
 */
package com.ixtatia.mycar.screen.leafpage.remotekeydeactivation

import androidx.lifecycle.MutableLiveData

import com.ixtatia.mbcarkit.business.model.vehicle.VehicleStatus
import com.ixtatia.mbuikit.lifecycle.events.MutableLiveEvent
import com.ixtatia.mycar.screen.home.items.shortcuts.ShortcutType
import com.ixtatia.mycar.screen.leafpage.shared.view.BaseDialogViewModel
import com.ixtatia.mycar.screen.shared.command.Command
import com.ixtatia.mycar.screen.shared.featurevisibility.FeatureVisibilityChecker
import com.ixtatia.mycar.screen.shared.featurevisibility.service.ServiceIdChecker
import com.ixtatia.mycar.shared.extension.mapToCarAlarmState
import com.ixtatia.mycar.shared.helper.MyCarProvider
import com.ixtatia.ris.enterprise.mymap.coroutines.ViewModelScope

class RemoteKeyDeactivationFallbackViewModel(
    val featureVisibilityChecker: FeatureVisibilityChecker,
    myCarProvider: MyCarProvider
) :
    BaseDialogViewModel(myCarProvider), ViewModelScope {
    override fun shouldBlockOnIgnitionOn() = false

    val viewState = MutableLiveData<RemoteKeyDeactivationFallbackViewState>()
    val alarmStartedEvent = MutableLiveEvent<Unit>()

    /**
     * The alarm event is sent before the state is posted, and only if the car alarm shortcut is
     * visible for this vehicle, so an active alarm on a car without that shortcut triggers
     * nothing.
     */
    override fun onVehicleStatusUpdate(status: VehicleStatus) {
        super.onVehicleStatusUpdate(status)
        if (status.mapToCarAlarmState().isAlarmActive() && featureVisibilityChecker.isShortcutItemVisible(
                status,
                ShortcutType.CAR_ALARM
            )
        ) {
            alarmStartedEvent.sendEvent(Unit)
        }
        // postValue hands the state to the main thread, so this works from any thread, and rapid
        // updates may collapse into the latest value.
        viewState.postValue(
            RemoteKeyDeactivationFallbackViewState(
                ServiceIdChecker.isServiceActivated(ShortcutType.VEHICLE_LOCK),
                featureVisibilityChecker.isShortcutItemVisible(
                    status,
                    ShortcutType.VEHICLE_LOCK
                )
            )
        )

    }

    fun navigateToCarAlarm() {
        commandQueue.send(Command.Navigation.LeafPage.CarAlarm(asSubLeafPage = false, closeOnDisabled = true))
    }

    fun navigateToUnlockDoors() {
        commandQueue.send(Command.Navigation.LeafPage.VehicleLock(asSubLeafPage = true))
    }
}
