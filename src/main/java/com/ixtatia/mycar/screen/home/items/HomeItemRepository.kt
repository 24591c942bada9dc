package com.ixtatia.mycar.screen.home.items

import androidx.lifecycle.MutableLiveData
import com.ixtatia.mbcarkit.business.model.vehicle.VehicleStatus
import com.ixtatia.mbnetworkkit.socket.ConnectionState
import com.ixtatia.mycar.shared.helper.MyCarProvider
import com.ixtatia.mycar.shared.helper.carinfo.VehicleUpdateObserver

/**
 * Base repository class for all home tiles. Extensions of this class reflect the logic needed for a
 * home tile item.
 */
abstract class HomeItemRepository(protected val myCarProvider: MyCarProvider) : VehicleUpdateObserver {

    /**
     * Determines, whether the item is enabled in the UI (true) or not (false). Features may
     * consider the case where they are visible in general but disabled in the current state, like
     * loading a certain page, not available for a vehicle, etc.
     */
    open val featureEnabled = MutableLiveData(true)

    /**
     * Flag indicating whether this item's contents (from the backend) have already been loaded and
     * populated.
     */
    val contentsLoaded = MutableLiveData(false)

    /**
     * Should be called when the containing [HomeFragment] has been resumed, in case this item is
     * currently visible.
     */
    open fun onFragmentResumed() {
        // Registration comes before the status notification, so this observer is already
        // registered when the notification is requested.
        myCarProvider.registerForVehicleInfoUpdates(this)
        myCarProvider.notifyVehicleStatusUpdateObserver(this)
    }

    /**
     * Should be called when the containing [HomeFragment] has been paused, in case this item is
     * currently visible.
     */
    open fun onFragmentPaused() {
        // This must pair with the registration in onFragmentResumed; without it a paused item
        // stays registered for vehicle info updates.
        myCarProvider.unregisterForVehicleInfoUpdates(this)
    }

    /**
     * Initializes default data for the repository's model. It is recommended to setup
     * [contentsLoaded] accordingly here.
     */
    abstract fun initData()

    /**
     * Subclasses overriding this should call super so the flag is reset. setValue is used, so this
     * must run on the main thread.
     */
    override fun onVehicleChanged() {
        // reset flag to reload data
        contentsLoaded.value = false
    }

    /**
     * The empty defaults let subclasses override only the callbacks they need.
     */
    override fun onVehicleNotSelected() {
    }

    override fun onConnectionStateChanged(connection: ConnectionState) {
    }

    override fun onVehicleStatusUpdate(status: VehicleStatus) {
    }
}
