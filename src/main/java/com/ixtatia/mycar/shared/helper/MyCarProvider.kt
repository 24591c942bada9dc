/*
 * Gives callers one object for vehicle work by forwarding each call to one of three injected
 * helpers: CarInfoHelper for the connection, the selected vehicle, vehicle services, consumption,
 * speed fence and speed alert data, damage detection, AVP bookings and vehicle update observers;
 * CarCommandExecuteHelper for running commands and their observers; and RcpHelper for remote leaf
 * page settings, sync and profiles. It keeps no state besides the three helper references, so
 * results, threading and observer handling come from the helpers. deactivateVehicleServices and
 * isCar2018OrOlder are the only methods that decide anything themselves; the rest pass their
 * arguments straight through.
 */
package com.ixtatia.mycar.shared.helper

import com.ixtatia.mbcarkit.business.model.consumption.Consumption
import com.ixtatia.mbcarkit.business.model.speedalert.SpeedAlertViolation
import com.ixtatia.mbcarkit.business.model.speedfence.SpeedFence
import com.ixtatia.mbcarkit.business.model.speedfence.SpeedFenceViolation
import com.ixtatia.mbcarkit.business.model.vehicle.VehicleConnectivity
import com.ixtatia.mbcarkit.business.model.vehicle.VehicleInfo
import com.ixtatia.mbnetworkkit.networking.RequestError
import com.ixtatia.mbnetworkkit.networking.ResponseError
import com.ixtatia.mbnetworkkit.task.FutureTask
import com.ixtatia.mycar.shared.helper.carinfo.CarInfoHelper
import com.ixtatia.mycar.shared.helper.carinfo.VehicleUpdateObserver
import com.ixtatia.mycar.shared.helper.command.CarCommandExecuteHelper
import com.ixtatia.mycar.shared.helper.command.CarCommandObserver
import com.ixtatia.mycar.shared.helper.command.CommandRequestIdentifier
import com.ixtatia.mycar.shared.helper.command.VehicleApiCarCommandRequests
import com.ixtatia.mycar.shared.helper.rcp.RcpHelper
import com.ixtatia.ris.enterprise.profilemanagement.model.VehicleProfileInformation
import com.ixtatia.ris.enterprise.rcp.logic.model.leafpages.patch.AmbientLightingSettingPatch
import com.ixtatia.ris.enterprise.rcp.logic.model.leafpages.patch.DigitalLightsSettingPatch
import com.ixtatia.ris.enterprise.rcp.logic.model.leafpages.patch.DisplayAndStyleSettingPatch
import com.ixtatia.ris.enterprise.rcp.logic.model.leafpages.patch.FavoritesSettingPatch
import com.ixtatia.ris.enterprise.rcp.logic.model.leafpages.patch.InteriorExteriorLightsSettingPatch
import com.ixtatia.ris.enterprise.rcp.logic.model.leafpages.patch.RouteSettingPatch
import com.ixtatia.ris.enterprise.rcp.logic.model.leafpages.patch.TimeAndDateSettingPatch
import com.ixtatia.ris.enterprise.rcp.logic.model.leafpages.patch.VehicleSettingPatch

/**
 * The helpers are supplied by the caller and kept for the object's whole life; nothing here
 * creates, replaces or releases them.
 */
class MyCarProvider constructor(
    private val carInfoHelper: CarInfoHelper,
    private val carCommandExecuteHelper: CarCommandExecuteHelper,
    private val rcpHelper: RcpHelper
) {
    /**
     *  Connect to car assigned service
     */
    fun connectToCarService() {
        carInfoHelper.connectToCarService()
    }

    /**
     *  Disconnect from car assigned service
     */
    fun disconnectFromCarService() {
        // Closing goes through the helper's web socket disconnect, not a method named after the
        // car service.
        carInfoHelper.disconnectFromWebSocket()
    }

    fun unregisterSocketListener() {
        // Separate from disconnecting: disconnectFromCarService does not call this, so a caller
        // that wants both must call both.
        carInfoHelper.unregisterSocketListener()
    }

    /**
     * get selected vehicle
     */
    fun getSelectedCar(): VehicleInfo? {
        // Null whenever the helper has no selected vehicle, so every caller must handle that case.
        return carInfoHelper.selectedVehicle()
    }

    /**
     * The JvmName is needed because the default JVM getter name, getSelectedCar, would clash with
     * the function of the same signature above.
     */
    val selectedCar: VehicleInfo?
        @JvmName("selectedCar") get() = getSelectedCar()

    /**
     *  When user select another car
     */
    fun vehicleChanged(finOrVin: String) {
        // The string may be a FIN or a VIN and is passed on unchanged; the helper decides which
        // vehicle becomes selected.
        carInfoHelper.vehicleChanged(finOrVin)
    }

    /**
     * Checks if car is available
     */
    fun checkIfVehicleAvailable() {
        // Returns nothing, so the outcome of the check is only visible through later helper state.
        carInfoHelper.checkIfVehicleAvailable()
    }

    /**
     * @param finOrVin fin or vin of vehicle.
     * @param serviceIds list of service Ids that required de-activation.
     * @param finishCallback the completion callback triggered when service update either succeeds or fails.
     */
    fun deactivateVehicleServices(
        finOrVin: String,
        serviceIds: List<Int>,
        finishCallback: ((Boolean) -> Unit)? = null
    ) {
        // An empty list completes at once with true and never reaches the helper:
        // deactivateVehicleServices(vin, emptyList(), cb) calls cb(true) with no request, and with
        // no callback the empty case does nothing at all.
        if (serviceIds.isEmpty()) {
            finishCallback?.invoke(true)
        } else carInfoHelper.deactivateVehicleServices(finOrVin, serviceIds, finishCallback)
    }

    /**
     * Check if the vehicle is car model 2018 or older.
     */
    fun isCar2018OrOlder(): Boolean {
        val info = getSelectedCar()
        // Only NONE counts: with no selected vehicle, info is null, the comparison becomes null ==
        // NONE and the result is false, so a missing vehicle is treated as newer than 2018.
        return info?.vehicleConnectivity == VehicleConnectivity.NONE
    }

    /**
     * Fetch information about Vehicle services and their Activation Status
     *
     * @param finOrVin fin or vin of vehicle.
     * @param forceUpdate forces the update of the vehicle services
     * @param finishCallback the completion callback triggered when service update either succeeds or fails.
     */
    fun fetchVehicleServices(
        finOrVin: String,
        forceUpdate: Boolean = false,
        finishCallback: (() -> Unit)? = null
    ) {
        // forceUpdate defaults to false and the callback to null, so fetchVehicleServices(vin) is
        // a plain fetch with no completion notice.
        carInfoHelper.fetchVehicleServices(finOrVin, forceUpdate, finishCallback)
    }

    /**
     * Load individual consumption data of given vin
     *
     * @param vin Vehicle Identification Number (vin).
     */
    fun loadIndividualConsumption(vin: String): FutureTask<Consumption, ResponseError<out RequestError>> {
        // The helper's FutureTask is returned as is; it completes with either a Consumption or a
        // ResponseError.
        return carInfoHelper.loadIndividualConsumption(vin)
    }

    /**
     * Speed fence reads name the parameter vin while writes name it finOrVin; every string reaches
     * the helper unchanged.
     */
    fun loadSpeedFences(vin: String):
            FutureTask<List<SpeedFence>, ResponseError<out RequestError>> {
        return carInfoHelper.loadSpeedFences(vin)
    }

    fun loadSpeedFenceViolations(finOrVin: String):
            FutureTask<List<SpeedFenceViolation>, ResponseError<out RequestError>> {
        return carInfoHelper.loadSpeedFenceViolations(finOrVin)
    }

    fun createSpeedFences(
        finOrVin: String,
        speedFences: List<SpeedFence>
    ): FutureTask<Unit, ResponseError<out RequestError>> {
        // Create and update send the whole list and return FutureTask<Unit, ...>, so success
        // carries nothing beyond completion.
        return carInfoHelper.createSpeedFences(finOrVin, speedFences)
    }

    fun updateSpeedFences(
        finOrVin: String,
        speedFences: List<SpeedFence>
    ): FutureTask<Unit, ResponseError<out RequestError>> {
        return carInfoHelper.updateSpeedFences(finOrVin, speedFences)
    }

    fun deleteSpeedFenceViolation(finOrVin: String, ids: List<Int>):
            FutureTask<Unit, ResponseError<out RequestError>> {
        // Removes only the violations whose Int ids are listed; deleteAllSpeedFenceViolations
        // clears them without an id list.
        return carInfoHelper.deleteSpeedFenceViolation(finOrVin, ids)
    }

    fun loadSpeedAlertViolations(vin: String):
            FutureTask<List<SpeedAlertViolation>, ResponseError<out RequestError>> {
        return carInfoHelper.loadSpeedAlertViolations(vin)
    }

    /**
     * This is suspend, so it can only be called from a coroutine or another suspend function, yet
     * it still returns a FutureTask to wait on.
     */
    suspend fun deleteAllSpeedFenceViolations(finOrVin: String):
            FutureTask<Unit, ResponseError<out RequestError>> {
        return carInfoHelper.deleteAllSpeedFenceViolations(finOrVin)
    }

    /**
     * Speed alert violation ids are Strings and removed one at a time, unlike the Int id list used
     * for speed fence violations.
     */
    fun deleteSpeedAlertViolation(
        vin: String,
        violationId: String
    ): FutureTask<Unit, ResponseError<out RequestError>> {
        return carInfoHelper.deleteSpeedAlertViolation(vin, violationId)
    }

    /**
     * Same suspend rule as deleteAllSpeedFenceViolations.
     */
    suspend fun deleteAllSpeedAlertViolations(vin: String):
            FutureTask<Unit, ResponseError<out RequestError>> {
        return carInfoHelper.deleteAllSpeedAlertViolations(vin)
    }

    fun resetDamageDetection(finOrVin: String):
            FutureTask<Unit, ResponseError<out RequestError>> {
        return carInfoHelper.resetDamageDetection(finOrVin)
    }

    /**
     * No declared return type: the result type is whatever the helper method returns, so changing
     * the helper changes this method's type too.
     */
    fun fetchDamagePicturesMetadata(finOrVin: String) =
        carInfoHelper.fetchDamagePicturesMetadata(finOrVin)

    fun acceptAvpDrive(finOrVin: String, bookingId: String, startDrive: Boolean) =
        carInfoHelper.acceptAvpDrive(finOrVin, bookingId, startDrive)

    /**
     * Forwards to the helper's AVP reservation status call with all booking ids in one call.
     */
    fun fetchReservationStatus(finOrVin: String, bookingIds: List<String>) =
        carInfoHelper.fetchAvpReservationStatus(finOrVin, bookingIds)

    fun registerForVehicleInfoUpdates(vehicleUpdateObserver: VehicleUpdateObserver) {
        carInfoHelper.registerForVehicleInfoUpdates(vehicleUpdateObserver)
    }

    fun unregisterForVehicleInfoUpdates(vehicleUpdateObserver: VehicleUpdateObserver) {
        carInfoHelper.unregisterForVehicleInfoUpdates(vehicleUpdateObserver)
    }

    /**
     * Notifies just the given observer, while notifyVehicleStatusUpdateObservers notifies every
     * registered one.
     */
    fun notifyVehicleStatusUpdateObserver(observer: VehicleUpdateObserver) {
        carInfoHelper.notify(observer = observer)
    }

    fun notifyVehicleStatusUpdateObservers() {
        carInfoHelper.notifyAllObservers()
    }

    /**
     * Hands the request to the command helper and returns nothing; isCommandRunning(id) lets
     * callers ask whether a command with a given identifier is still active.
     */
    fun processVehicleApiCommand(vehicleApiCarCommandRequests: VehicleApiCarCommandRequests) {
        carCommandExecuteHelper.processVehicleApiCommand(vehicleApiCarCommandRequests)
    }

    fun isCommandRunning(id: CommandRequestIdentifier): Boolean {
        return carCommandExecuteHelper.isCommandRunning(id)
    }

    fun registerForCarCommandObserver(carCommandObserver: CarCommandObserver) {
        carCommandExecuteHelper.registerForCarCommandObserver(carCommandObserver)
    }

    fun unregisterForCarCommandObserver(carCommandObserver: CarCommandObserver) {
        carCommandExecuteHelper.unregisterForCarCommandObserver(carCommandObserver)
    }

    fun notifyCarCommandObserver(observer: CarCommandObserver) {
        carCommandExecuteHelper.notify(observer = observer)
    }

    fun notifyCarCommandObservers() {
        carCommandExecuteHelper.notifyAllObservers()
    }

    /**
     * Which commands are removed is decided inside the helper; this method only triggers it.
     */
    fun removeCommandsIfNeeded() {
        carCommandExecuteHelper.removeCommandsIfNeeded()
    }


    // Remote configured Leaf Pages related
    fun getDisplayStylesSettings(finOrVin: String) =
        rcpHelper.getDisplayStyleSettings(finOrVin)

    /**
     * Each leaf page has a get and patch pair keyed by finOrVin; return types are inferred from
     * rcpHelper, and the patch object is handed over as received.
     */
    fun patchDisplayStylesSetting(
        finOrVin: String,
        patch: DisplayAndStyleSettingPatch
    ) = rcpHelper.patchDisplayStyleSetting(finOrVin, patch)

    fun getAmbientLightingSettings(finOrVin: String) =
        rcpHelper.getAmbientLightingSettings(finOrVin)

    fun patchAmbientLightingSetting(
        finOrVin: String,
        patch: AmbientLightingSettingPatch
    ) = rcpHelper.patchAmbientLightingSetting(finOrVin, patch)

    fun getTimeAndDateSettings(finOrVin: String) =
        rcpHelper.getTimeAndDateSettings(finOrVin)

    fun patchTimeAndDateSetting(
        finOrVin: String,
        patch: TimeAndDateSettingPatch
    ) = rcpHelper.patchTimeAndDateSetting(finOrVin, patch)

    fun getRouteSettings(finOrVin: String) = rcpHelper.getRouteSettings(finOrVin)

    fun patchRouteSettings(finOrVin: String, patch: RouteSettingPatch) =
        rcpHelper.patchRouteSettings(finOrVin, patch)

    fun getVehicleSettings(finOrVin: String) = rcpHelper.getVehicleSettings(finOrVin)

    fun patchVehicleSettings(finOrVin: String, patch: VehicleSettingPatch) =
        rcpHelper.patchVehicleSettings(finOrVin, patch)

    fun getInteriorExteriorLightsSettings(finOrVin: String) =
        rcpHelper.getInteriorExteriorLightsSettings(finOrVin)

    fun patchInteriorExteriorLightsSettings(
        finOrVin: String,
        patch: InteriorExteriorLightsSettingPatch
    ) = rcpHelper.patchInteriorExteriorLightsSettings(finOrVin, patch)

    fun getDigitalLightsSettings(finOrVin: String) =
        rcpHelper.getDigitalLightsSettings(finOrVin)

    fun patchDigitalLightsSettings(
        finOrVin: String,
        patch: DigitalLightsSettingPatch
    ) = rcpHelper.patchDigitalLightsSettings(finOrVin, patch)

    fun getFavoritesSettings(finOrVin: String) = rcpHelper.getFavoritesSettings(finOrVin)

    fun patchFavoritesSettings(finOrVin: String, patch: FavoritesSettingPatch) =
        rcpHelper.patchFavoritesSettings(finOrVin, patch)


    // Car connection etc

    fun getAutoSyncState(finOrVin: String) = rcpHelper.fetchAutoSyncState(finOrVin)

    /**
     * Sets auto sync to the given flag; getAutoSyncState reads it back through the helper's
     * fetchAutoSyncState.
     */
    fun setAutoSyncState(finOrVin: String, autoSync: Boolean) =
        rcpHelper.setAutoSyncState(finOrVin, autoSync)

    /**
     * Triggers a sync for the vehicle; getLastCarSyncTime reads the time of the last sync through
     * the same helper.
     */
    fun postTriggerSync(finOrVin: String) = rcpHelper.postTriggerSync(finOrVin)

    /**
     * Delegates to isConnectedProfileAvailable, so the answer is whether the helper finds a
     * connected profile for this vehicle.
     */
    fun isVehicleConnectedToProfile(finOrVin: String) =
        rcpHelper.isConnectedProfileAvailable(finOrVin)

    fun fetchProfiles(finOrVin: String) = rcpHelper.fetchProfiles(finOrVin)

    /**
     * Passes the chosen VehicleProfileInformation to the helper together with the vehicle id.
     */
    fun connectProfile(finOrVin: String, profile: VehicleProfileInformation) =
        rcpHelper.connectProfile(finOrVin, profile)

    fun getLastCarSyncTime(finOrVin: String) = rcpHelper.getLastCarSyncTime(finOrVin)
}
