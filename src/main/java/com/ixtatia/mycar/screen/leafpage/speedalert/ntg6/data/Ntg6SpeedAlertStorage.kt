/*
 * Persists speed-alert violations per vehicle in the default SharedPreferences as one Gson JSON
 * array per identifier. Removal reads the whole list, filters it and writes it back, so every
 * change replaces the whole stored array.
 */
package com.ixtatia.mycar.screen.leafpage.speedalert.ntg6.data

import android.content.Context
import android.content.SharedPreferences
import androidx.preference.PreferenceManager
import com.ixtatia.mbcarkit.business.model.speedalert.SpeedAlertViolation
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

class Ntg6SpeedAlertStorage(context: Context) {

    private val prefs: SharedPreferences = PreferenceManager.getDefaultSharedPreferences(context)
    /**
     * The key is this prefix plus the identifier, e.g. "VIOLATION_" + "ABC" gives "VIOLATION_ABC".
     */
    private val violationDataPrefix = "VIOLATION_"

    fun saveSpeedAlertViolations(vin:String, speedAlertViolations: List<SpeedAlertViolation>){
        // apply() commits asynchronously, and a later read through the same prefs already sees the
        // new value.
        prefs.edit().putString(violationDataPrefix + vin, Gson().toJson(speedAlertViolations)).apply()
    }

    fun getSpeedAlertViolations(vin: String): List<SpeedAlertViolation>{
        // A missing key or an empty stored string both fall through to the empty list.
        prefs.getString(violationDataPrefix + vin, null)?.let {
            if(!it.isNullOrEmpty()){
                return Gson().fromJson(it, object : TypeToken<List<SpeedAlertViolation>>() {}.type)
            }
        }
        return listOf()
    }

    /**
     * Drops every violation with a matching id. An unknown id still rewrites the unchanged list.
     */
    fun removeViolation(finOrVin: String, id: String){
        val speedAlertViolations= getSpeedAlertViolations(finOrVin)
        saveSpeedAlertViolations(finOrVin,
            speedAlertViolations.filter { it.id != id })
    }

    fun removeViolations(finOrVin: String){
        // Stores an empty JSON array instead of deleting the key, and reading it back gives an
        // empty list.
        saveSpeedAlertViolations(finOrVin, listOf())
    }

}
