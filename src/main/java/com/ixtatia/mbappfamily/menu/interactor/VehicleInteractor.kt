/*
 * Gives the menu and the garage the user's vehicles by reading the car kit's cached selection and
 * vehicle list, refreshing that list through the vehicle service, and reporting the selected
 * vehicle's state each time the app returns to the foreground. VehicleInteractorImpl keeps the
 * last selection it knows in lastSelection; selectVehicle updates it, and the foreground handler
 * compares it with the car kit's current selection, so a change made elsewhere is reported as a
 * silent selection change instead of as status updates. Nothing reaches the callback until
 * observeVehicleChanges has registered it, and dispose stops the reports. loadGarageVehicles runs
 * in three steps: it requests a token, fetches the vehicles, then rebuilds the garage from the car
 * kit's store.
 */
package com.ixtatia.mbappfamily.menu.interactor

import com.ixtatia.mbappfamily.app.foreground.ForegroundListener
import com.ixtatia.mbappfamily.app.foreground.ForegroundObservable
import com.ixtatia.mbappfamily.utils.extensions.toGarageVehicle
import com.ixtatia.mbappfamily.vehicleselection.Garage
import com.ixtatia.mbcarkit.MBCarKit
import com.ixtatia.mbcarkit.business.VehicleService
import com.ixtatia.mbcarkit.business.model.vehicle.Doors
import com.ixtatia.mbcarkit.business.model.vehicle.Tank
import com.ixtatia.mbcarkit.business.model.vehicle.VehicleData
import com.ixtatia.mbcarkit.business.model.vehicle.VehicleInfo
import com.ixtatia.mbnetworkkit.task.FutureTask
import com.ixtatia.mbnetworkkit.task.TaskObject
import com.ixtatia.mbnetworkkit.networking.RequestError
import com.ixtatia.mbnetworkkit.networking.ResponseError
import com.ixtatia.mbnetworkkit.common.TokenProvider
import com.ixtatia.mbnetworkkit.common.TokenProviderCallback

/**
 * The vehicles of the user for the menu and the garage: the cached selection, the garage loaded
 * from the vehicle back end, and the status changes of the selected vehicle.
 */
interface VehicleInteractor {

    /**
     * Read from the car kit on every call, so it is never older than the car kit's own selection.
     */
    fun selectedFinOrVin(): String?

    fun loadVehicleByVin(finOrVin: String): VehicleInfo?

    /** The garage as cached by the car kit, without a request. */
    fun getGarage(): Garage

    /** Fetches the vehicles from the back end and returns the refreshed garage. */
    fun loadGarageVehicles(): FutureTask<Garage, ResponseError<out RequestError>?>

    /** Selects the first vehicle of the garage when none is selected; null for an empty garage. */
    fun selectVehicleFromGarage(garage: Garage): Garage.Selection?

    fun selectVehicle(finOrVin: String)

    /**
     * Only registers for foreground events, so the callback hears nothing until the app next comes
     * to the foreground.
     */
    fun observeVehicleChanges(callback: VehicleDataCallback)

    fun dispose()

    interface VehicleDataCallback {
        fun onTankChanged(tank: Tank)
        fun onEnergyLevelChanged(vehicleData: VehicleData)
        fun onLockedStateChanged(doors: Doors)
        fun onVehiclesUpdated()
        fun onSelectedVehicleChangedSilently()
    }
}

/**
 * Reads the garage from the car kit's store. Status changes are taken from the cached vehicle
 * status each time the app comes to the foreground.
 */
class VehicleInteractorImpl(
    private val network: MBCarKit,
    private val tokenProvider: TokenProvider,
    private val foregroundObservable: ForegroundObservable,
    private val vehicleService: VehicleService
) : VehicleInteractor, ForegroundListener {

    private var callback: VehicleInteractor.VehicleDataCallback? = null
    /**
     * Seeded with the car kit's selection at construction, so a selection that changes later
     * without passing through selectVehicle is noticed on the next foreground event.
     */
    private var lastSelection: String? = network.selectedFinOrVin()

    override fun selectedFinOrVin(): String? = network.selectedFinOrVin()

    override fun loadVehicleByVin(finOrVin: String): VehicleInfo? = network.loadVehicleByVin(finOrVin)

    /**
     * Only the selected vehicle gets its current state loaded; every other entry is built with a
     * null status. The selection is the first entry flagged selected. For vehicles A, B and C with
     * B selected, the result is Selection(B, 1). If nothing is selected, or the selected id is not
     * in the list, the selection is null.
     */
    override fun getGarage(): Garage {
        val selected = network.selectedFinOrVin()
        val vehicles = network.loadVehicles().map { info ->
            val status = if (info.finOrVin == selected) network.loadCurrentVehicleState(info.finOrVin) else null
            info.toGarageVehicle(info.finOrVin == selected, status)
        }
        val index = vehicles.indexOfFirst { it.selected }
        return Garage(vehicles, if (index >= 0) Garage.Selection(vehicles[index], index) else null)
    }

    /**
     * The returned task completes only after the token and the fetch both succeed. The fetch's own
     * result is not used: on completion the garage is rebuilt through getGarage from whatever the
     * car kit store then holds.
     */
    override fun loadGarageVehicles(): FutureTask<Garage, ResponseError<out RequestError>?> {
        val task = TaskObject<Garage, ResponseError<out RequestError>?>()
        tokenProvider.requestToken(object : TokenProviderCallback {
            override fun onTokenReceived(token: String) {
                vehicleService.fetchVehicles(token)
                    .onComplete { task.complete(getGarage()) }
                    .onFailure { task.fail(it) }
            }

            override fun onRequestFailed(error: ResponseError<out RequestError>?) {
                // A token failure fails the task with the error as given, which may be null.
                task.fail(error)
            }
        })
        return task
    }

    /**
     * Selects the first vehicle of the given garage whatever is currently selected. The returned
     * entry is a copy flagged selected, with index 0, and the garage passed in is left unchanged.
     */
    override fun selectVehicleFromGarage(garage: Garage): Garage.Selection? {
        val first = garage.vehicles.firstOrNull() ?: return null
        selectVehicle(first.finOrVin)
        return Garage.Selection(first.copy(selected = true), 0)
    }

    override fun selectVehicle(finOrVin: String) {
        network.selectVehicle(finOrVin)
        // Recording the selection here stops onAppWentToForeground from treating a selection made
        // through this class as a silent change.
        lastSelection = finOrVin
    }

    override fun observeVehicleChanges(callback: VehicleInteractor.VehicleDataCallback) {
        this.callback = callback
        foregroundObservable.registerForegroundListener(this)
    }

    override fun dispose() {
        // With the callback cleared, a foreground event that still arrives returns early.
        callback = null
        foregroundObservable.unregisterForegroundListener(this)
    }

    /**
     * If the car kit's selection differs from lastSelection, including a change to or from null,
     * the new one is remembered and only the silent change is reported. Otherwise a non-null
     * selection has its cached state loaded and reported as tank, then energy, then doors.
     */
    override fun onAppWentToForeground() {
        val callback = callback ?: return
        val selected = network.selectedFinOrVin()
        if (selected != lastSelection) {
            lastSelection = selected
            callback.onSelectedVehicleChangedSilently()
            return
        }
        selected?.let {
            val status = network.loadCurrentVehicleState(it)
            callback.onTankChanged(status.tank)
            callback.onEnergyLevelChanged(status.vehicle)
            callback.onLockedStateChanged(status.doors)
        }
    }

    /**
     * Going to the background needs no action.
     */
    override fun onAppWentToBackground() = Unit
}
