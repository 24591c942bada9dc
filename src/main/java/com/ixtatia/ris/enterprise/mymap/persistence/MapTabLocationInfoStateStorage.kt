/*
 * Records, in a private SharedPreferences file, whether the map tab has already shown its device
 * location service notice and its permission notice, and keeps an integer for the vehicle location
 * notice. Reads fall back to false or 0 when nothing was saved. Writes use apply, so the new value
 * is visible in memory at once and reaches disk asynchronously.
 */
package com.ixtatia.ris.enterprise.mymap.persistence

import android.content.Context
import android.content.SharedPreferences

class MapTabLocationInfoStateStorage(context: Context) {

    private val sharedPreference : SharedPreferences = context.getSharedPreferences("MapTabLocationInfoStateStorage",Context.MODE_PRIVATE);

    fun wasDeviceLocationServiceInfoAlreadyShown() : Boolean {
        return this.sharedPreference.getBoolean(KEY_DEVICE_LOCATION_SERVICE_SHOWN,false)
    }

    fun wasDeviceLocationPermissionInfoAlreadyShown() : Boolean {
        return this.sharedPreference.getBoolean(KEY_DEVICE_LOCATION_PERMISSION_SHOWN,false)
    }

    /**
     * Returns the stored message id rather than a flag, and 0 when nothing was recorded.
     */
    fun wasVehicleLocationInfoAlreadyShown() : Int {
        return this.sharedPreference.getInt(KEY_VEHICLE_LOCATION_SHOWN,0)
    }

    fun setDeviceLocationServiceInfoAsShown() {
        this.sharedPreference.edit().putBoolean(KEY_DEVICE_LOCATION_SERVICE_SHOWN,true).apply()
    }

    fun setDeviceLocationPermissionInfoAsShown() {
        this.sharedPreference.edit().putBoolean(KEY_DEVICE_LOCATION_PERMISSION_SHOWN,true).apply()
    }

    fun setVehicleLocationInfoAsShown(msgId:Int?) {
        // A null msgId is stored as 0, so it reads back the same as a notice that was never shown.
        this.sharedPreference.edit().putInt(KEY_VEHICLE_LOCATION_SHOWN,msgId ?: 0).apply()
    }

    companion object {
        private const val KEY_DEVICE_LOCATION_SERVICE_SHOWN = "key.deviceLocationServiceShown"
        private const val KEY_DEVICE_LOCATION_PERMISSION_SHOWN = "key.deviceLocationPermissionShown"
        private const val KEY_VEHICLE_LOCATION_SHOWN = "key.vehicleLocationShown"
    }
}
