/*
 * Keeps one VehicleFinderViewState in LiveData and rebuilds it from vehicle status updates and
 * device positions. Every change goes through updateViewState, so calculateRoute is derived afresh
 * each time. Route results feed the distance text. The status line is chosen in one place,
 * updateStatusLine, which every update path calls; it yields while a blocking state or a horn or
 * flash command is running. A horn or flash request stores its title and both callbacks in fields
 * and then sends the command. The base class's command hooks end it through finishCommand, which
 * clears those fields before calling back. A second request before the first ends replaces the
 * stored title and callbacks.
 */
package com.ixtatia.mycar.screen.leafpage.vehiclefinder

import androidx.lifecycle.MutableLiveData
import com.ixtatia.mbcarkit.business.model.command.VehicleCommand
import com.ixtatia.mbcarkit.business.model.vehicle.SigposType
import com.ixtatia.mbcarkit.business.model.vehicle.VehicleStatus
import com.ixtatia.mycar.screen.leafpage.shared.customview.leafpagestatus.StatusLineConfig
import com.ixtatia.mycar.screen.leafpage.shared.view.BaseActionDialogViewModel
import com.ixtatia.mycar.screen.leafpage.valetprotect.LocationState
import com.ixtatia.mycar.screen.shared.command.Command
import com.ixtatia.mycar.shared.helper.MHelper
import com.ixtatia.mycar.shared.helper.MyCarProvider
import com.ixtatia.mycar.shared.helper.command.BaseCommandError
import com.ixtatia.mycar.shared.helper.command.CarCommandState
import com.ixtatia.mycar.shared.helper.command.CommandRequestIdentifier
import com.ixtatia.mycar.shared.helper.command.VagCommandError
import com.ixtatia.mycar.shared.helper.command.VehicleApiCarCommandRequests
import com.ixtatia.ris.enterprise.mymap.data.local.LocationProvider
import com.ixtatia.ris.enterprise.mymap.data.local.LocationServiceEvent
import com.ixtatia.ris.enterprise.mymap.data.remote.VehicleDataProvider
import com.ixtatia.ris.enterprise.mymap.domain.DevicePosition
import com.ixtatia.ris.enterprise.mymap.features.route.RouteInfo
import com.ixtatia.ris.enterprise.mymap.map.abstraction.GeoCoordinate
import com.ixtatia.ris.enterprise.shared.utils.TimeUtils
import com.ixtatia.ris.enterprise.shared.utils.UnitProvider

/**
 * Vehicle finder: the vehicle's and the device's positions for the map, the walking distance
 * between them, the location problems for the status line, and the horn and flash-lights
 * commands with their progress, result and error.
 */
class VehicleFinderViewModel internal constructor(
    internal val viewMapper: VehicleFinderViewMapper,
    myCarProvider: MyCarProvider,
    private val mHelper: MHelper,
    private val locationProvider: LocationProvider,
    private val vehicleDataProvider: VehicleDataProvider
) : BaseActionDialogViewModel(myCarProvider) {

    /**
     * The horn and the flash buttons both send this one signal-position command.
     */
    companion object {
        val RELATED_COMMANDS = listOf(CommandRequestIdentifier.SIGNAL_POSITION)
    }

    val viewState = MutableLiveData<VehicleFinderViewState>()
    val distanceToVehicleText = MutableLiveData<String>()
    val blockingStateLiveData = MutableLiveData<Boolean>()

    /**
     * Null until the first updateLocationErrorStatusLine; updateStatusLine treats null as no
     * location problem.
     */
    var locationState: LocationState? = null
        private set

    private var capabilities: VehicleFinderCapabilities? = null
    /**
     * Time of the last vehicle location. It is passed along when opening the map tab and shown in
     * the status line's subtitle.
     */
    private var vehicleLocationUpdatedAt: Long? = null
    /**
     * Null when the last route was invalid or none has arrived; the distance title is then built
     * from null.
     */
    private var distanceFormatted: String? = null
    /**
     * Non-null from sendSignalPosition until finishCommand; updateStatusLine does nothing while it
     * is set, so the pending command line stays.
     */
    private var runningCommandTitle: String? = null
    private var onCommandSucceeded: (() -> Unit)? = null
    private var onCommandFailed: (() -> Unit)? = null

    override fun shouldBlockOnIgnitionOn() = false

    override fun getRelatedCommands(): List<CommandRequestIdentifier> = RELATED_COMMANDS

    override fun onVehicleStatusUpdate(status: VehicleStatus) {
        super.onVehicleStatusUpdate(status)
        blockingStateLiveData.value = blockingState != null
        // Rebuilt on every status, so the button visibility and the sigpos types used by soundHorn
        // and flashLights follow the latest status.
        capabilities = VehicleFinderCapabilities.create(mHelper)

        val latitude = status.location.latitude
        val longitude = status.location.longitude
        // Both coordinates must be valid and non-null. For example, a valid latitude with a null
        // longitude gives no vehicle location, which shows the unknown-position text and marks the
        // vehicle location as missing.
        val vehicleLocation = if (latitude.isValid() && longitude.isValid() && latitude.value != null && longitude.value != null) {
            GeoCoordinate(latitude.value!!, longitude.value!!)
        } else {
            null
        }
        vehicleLocationUpdatedAt = TimeUtils.LatestUpdate.fromLocation(status.location)
        // Starts from the current state, so a device location set by updateDeviceLocation survives
        // a status update.
        val state = viewState.value ?: VehicleFinderViewState()
        updateViewState(
            state.copy(
                vehicleLocation = vehicleLocation,
                displayHornButton = capabilities?.availableHornSigposType != null,
                displayFlashButton = capabilities?.availableFlashSigposType != null,
                isVehicleDriving = vehicleDataProvider.isDriving(status.engine.ignitionState)
            )
        )
        // Runs after updateViewState because it reads vehicleLocation from the new viewState
        // value. The provider values may still be null, which counts as no problem.
        updateLocationErrorStatusLine(
            locationProvider.locationProviderEnabled.value,
            locationProvider.hasLocationPermission.value
        )
    }

    fun updateDeviceLocation(devicePosition: DevicePosition) {
        val state = viewState.value ?: VehicleFinderViewState()
        // An unchanged coordinate emits no new state.
        if (state.deviceLocation != devicePosition.coordinate) {
            updateViewState(state.copy(deviceLocation = devicePosition.coordinate))
        }
    }

    fun updateDistanceToVehicle(routeInfo: RouteInfo) {
        // An invalid route gives null here, so the text falls back to the unknown-distance text.
        distanceFormatted = routeInfo.takeIf { it.isValid }?.let {
            viewMapper.mapToDistanceFormatted(it.totalDistance, UnitProvider.distanceUnit)
        }
        distanceToVehicleText.value = distanceFormatted ?: viewMapper.mapToUnknownDistance()
        updateStatusLine()
    }

    /**
     * Either value may still be unknown (null); only a known false counts as a problem.
     */
    fun updateLocationErrorStatusLine(locationProviderEnabled: Boolean?, hasLocationPermission: Boolean?) {
        // vehicleLocationMissing reads the current viewState, so this has to follow any vehicle
        // location update; with no state yet the location counts as missing.
        locationState = LocationState(
            deviceLocationDisabled = locationProviderEnabled == false,
            vehicleLocationMissing = viewState.value?.vehicleLocation == null,
            permissionMissing = hasLocationPermission == false
        )
        updateStatusLine()
    }

    fun getLocationServiceDialogConfig() = LocationServiceEvent.LocationServiceDialogConfig(
        titleLocationDeactivated = viewMapper.infoTitleLocationOff(),
        titlePermissionMissing = viewMapper.infoTitlePermissionMissing(),
        messageLocationDeactivated = viewMapper.infoMessageLocationOff(),
        messagePermissionMissing = viewMapper.infoMessagePermissionMissing(),
        permissionPositiveButtonText = viewMapper.infoPositiveButtonPermissionMissing(),
        permissionNegativeButtonText = viewMapper.infoNegativeButtonPermissionMissing()
    )

    /**
     * A null horn type, for example when the capability is absent, makes sendSignalPosition call
     * doOnFail at once without sending anything.
     */
    fun soundHorn(doOnHornSuccess: () -> Unit, doOnFail: () -> Unit) =
        sendSignalPosition(capabilities?.availableHornSigposType, viewMapper.mapToHornCommandInProgressTitle(), doOnHornSuccess, doOnFail)

    fun flashLights(doOnFlashLightsSuccess: () -> Unit, doOnFail: () -> Unit) =
        sendSignalPosition(capabilities?.availableFlashSigposType, viewMapper.mapToFlashLightsCommandInProgressTitle(), doOnFlashLightsSuccess, doOnFail)

    fun openVehicleLocationOnMapTab(vehicleLocation: GeoCoordinate) {
        commandQueue.send(Command.Navigation.HomeTab.OpenVehicleLocation(vehicleLocation, vehicleLocationUpdatedAt))
    }

    private fun sendSignalPosition(type: SigposType?, title: String, onSuccess: () -> Unit, onFail: () -> Unit) {
        val vin = getVehicleNumber()
        // Without a vehicle number or a type nothing is sent and the failure callback runs right
        // away; the fields stay untouched, so a running command is not disturbed.
        if (vin == null || type == null) {
            onFail()
            return
        }
        // Stored before sending, so that the start hook can show the title and the end hooks can
        // find the callbacks.
        runningCommandTitle = title
        onCommandSucceeded = onSuccess
        onCommandFailed = onFail
        sendMyCarCommand(VehicleApiCarCommandRequests(VehicleCommand.SignalPosition(vin, type)))
    }

    override fun onCarCommandStarted(carCommandRequests: VehicleApiCarCommandRequests) {
        super.onCarCommandStarted(carCommandRequests)
        // For the related command the stored title is shown as pending; because
        // runningCommandTitle is set, updateStatusLine will not overwrite this line until the
        // command ends.
        if (shouldDisplayCommandStatusLine(carCommandRequests.commandIdentifier)) {
            setupStatusLine(
                StatusLineConfig(
                    textPrimary = runningCommandTitle,
                    textSecondary = viewMapper.mapToRequestSentSubtitle(),
                    isPending = true
                )
            )
        }
    }

    override fun onCarEventReceived(carCommandRequests: VehicleApiCarCommandRequests) {
        super.onCarEventReceived(carCommandRequests)
        // Only an aborted event ends the command, as a failure; events in other states leave it
        // running.
        if (shouldDisplayCommandStatusLine(carCommandRequests.commandIdentifier) &&
            carCommandRequests.state == CarCommandState.ABORTED
        ) {
            finishCommand(succeeded = false)
        }
    }

    override fun onCommandSuccess(commandIdentifier: CommandRequestIdentifier, isLastCommand: Boolean) {
        super.onCommandSuccess(commandIdentifier, isLastCommand)
        if (shouldDisplayCommandStatusLine(commandIdentifier)) {
            finishCommand(succeeded = true)
        }
    }

    override fun onCommandError(carCommandRequests: VehicleApiCarCommandRequests) {
        super.onCommandError(carCommandRequests)
        // Any command error ends as a failure, whatever its identifier, unlike the start, abort
        // and success hooks.
        finishCommand(succeeded = false)
    }

    /**
     * If the text chosen for the base error is null, the generic failure text is used instead.
     */
    override fun getCommandErrorText(vagCommandError: VagCommandError, id: CommandRequestIdentifier): String =
        when (vagCommandError.getBaseCommandError()) {
            BaseCommandError.FAILED -> viewMapper.mapToAcpErrorTextIfPossible(vagCommandError, viewMapper.mapToCommandFailed())
            BaseCommandError.OVERWRITTEN -> viewMapper.mapToCommandOverwritten()
            BaseCommandError.REJECTED -> viewMapper.mapToCommandRejected()
            BaseCommandError.TIMEOUT -> viewMapper.mapToCommandTimeout()
        } ?: viewMapper.mapToCommandFailed()

    private fun finishCommand(succeeded: Boolean) {
        // The callback is picked before the fields are cleared and invoked only after
        // updateStatusLine, so the status line has already left the command state when the caller
        // reacts. A second finish finds null callbacks and invokes nothing.
        val callback = if (succeeded) onCommandSucceeded else onCommandFailed
        runningCommandTitle = null
        onCommandSucceeded = null
        onCommandFailed = null
        updateStatusLine()
        callback?.invoke()
    }

    private fun updateViewState(state: VehicleFinderViewState) {
        // For example, both locations known with the vehicle parked gives calculateRoute true; a
        // driving vehicle or either location missing gives false.
        viewState.value = state.copy(
            calculateRoute = state.deviceLocation != null && state.vehicleLocation != null && !state.isVehicleDriving
        )
        // Uses the incoming vehicle location; when it is known, updateDistanceToVehicle owns the
        // distance text.
        if (state.vehicleLocation == null) {
            distanceToVehicleText.value = viewMapper.mapToUnknownCarPosition()
        }
    }

    /**
     * A blocking state or a running command keeps its own status line. Otherwise a missing
     * permission goes before a disabled device location, and that before a missing vehicle
     * location; the info action asks the dialog to resolve the problem.
     */
    private fun updateStatusLine() {
        if (blockingState != null || runningCommandTitle != null) return
        val state = locationState
        val (title, infoTitle, infoMessage) = when {
            state?.permissionMissing == true -> Triple(
                viewMapper.statusLinePermissionMissing(), viewMapper.infoTitlePermissionMissing(), viewMapper.infoMessagePermissionMissing()
            )
            state?.deviceLocationDisabled == true -> Triple(
                viewMapper.statusLineLocationOff(), viewMapper.infoTitleLocationOff(), viewMapper.infoMessageLocationOff()
            )
            state?.vehicleLocationMissing == true -> Triple(
                viewMapper.statusLineVehicleLocationMissing(), viewMapper.infoTitleVehicleLocationMissing(), viewMapper.infoMessageVehicleLocationMissing()
            )
            else -> {
                // With no location problem, including a null locationState, the line shows the
                // distance and the last update time instead of a warning.
                setupStatusLine(
                    StatusLineConfig(
                        textPrimary = viewMapper.mapToDistanceToCarTitle(distanceFormatted),
                        textSecondary = viewMapper.mapToLastUpdatedSubtitle(vehicleLocationUpdatedAt)
                    )
                )
                return
            }
        }
        setupStatusLine(
            StatusLineConfig(
                textPrimary = title,
                isWarning = true,
                action = StatusLineConfig.Action.Info(infoTitle, infoMessage) {
                    locationProvider.locationProviderEventLiveData.sendEvent(LocationServiceEvent(true))
                }
            )
        )
    }
}
