/*
 * Keeps each vehicle's software update information as a Gson JSON string in SharedPreferences,
 * keyed by the SOFTWARE_UPDATE_ prefix plus the VIN.
 */
package com.ixtatia.mycar.data.local

import android.content.SharedPreferences
import com.ixtatia.mbcarkit.business.model.vehicle.VehicleSoftwareUpdateInformation
import com.google.gson.Gson

class RemoteSoftwareUpdateLocalDataSource(private val prefs: SharedPreferences) {
    companion object {
        const val softwareUpdateInformationDataPrefix = "SOFTWARE_UPDATE_"
    }

    fun saveVehicleSoftwareUpdateInformation(vin: String, softwareUpdateInformation: VehicleSoftwareUpdateInformation?) {
        prefs.edit().putString(softwareUpdateInformationDataPrefix + vin, Gson().toJson(softwareUpdateInformation)).apply()
    }

    /**
     * A missing key yields a null string, which Gson turns into null; a saved null was written as
     * "null" and also reads back as null.
     */
    fun getVehicleSoftwareUpdateInformation(vin: String): VehicleSoftwareUpdateInformation? {
        val softwareUpdateInformationString = prefs.getString(softwareUpdateInformationDataPrefix + vin, null)
        return Gson().fromJson(softwareUpdateInformationString, VehicleSoftwareUpdateInformation::class.java)
    }
}
