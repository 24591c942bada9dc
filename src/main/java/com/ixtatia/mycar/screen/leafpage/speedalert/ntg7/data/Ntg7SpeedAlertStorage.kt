package com.ixtatia.mycar.screen.leafpage.speedalert.ntg7.data

import android.content.Context
import android.content.SharedPreferences

import androidx.preference.PreferenceManager

import com.ixtatia.mbcarkit.business.model.speedfence.SpeedFence
import com.ixtatia.mbcarkit.business.model.speedfence.SpeedFenceViolation
import com.google.gson.Gson

/**
 * Each list is stored as one Gson JSON string per VIN, under a key built from a prefix plus the
 * VIN.
 */
class Ntg7SpeedAlertStorage(context: Context) {
    private val prefs: SharedPreferences = PreferenceManager.getDefaultSharedPreferences(context)

    private val speedFenceDataPrefix: String = "SPEED_FENCE_"
    private val speedFenceLastRequestDataPrefix: String = "SPEED_LAST_REQUEST_FENCE_"
    private val speedFenceViolationDataPrefix: String = "SPEED_FENCE_VIOLATION_"
    /**
     * This key has no VIN suffix, so the retry-dismissed flag is shared by every vehicle.
     */
    private val speedFenceIsRetryDismissedFlag: String = "SPEED_FENCE_RETRY_DISMISSED_FLAG"

    /**
     * Retrieves a List of [SpeedFence]s for the given [vin].
     * If there are none, an empty list is returned.
     */
    fun getSpeedFences(vin: String): List<SpeedFence> {
        return parseSpeedFences(speedFenceDataPrefix + vin)
    }

    /**
     * Retrieves the speedfences for a specific VIN as stored by the last request.
     */
    fun getLastRequestsSpeedFence(vin: String): List<SpeedFence> {
        return parseSpeedFences(speedFenceLastRequestDataPrefix + vin)
    }

    /**
     * Parses speedfences from string
     */
    private fun parseSpeedFences(speedfenceKey: String): List<SpeedFence> {
        var speedFences = emptyList<SpeedFence>()
        val jsonSpeedFences = prefs.getString(speedfenceKey, null)

        // A missing key or an empty string both give an empty list, so callers never get null for
        // an absent entry.
        if (!jsonSpeedFences.isNullOrEmpty()) {
            // The TypeToken subclass keeps the List element type at runtime, so Gson builds
            // SpeedFence objects instead of generic maps.
            speedFences = Gson().fromJson(jsonSpeedFences, SpeedFenceListToken().type)
        }

        return speedFences
    }

    /**
     * Retrieves a List of [SpeedFenceViolation].
     */
    fun getSpeedFenceViolations(vin: String): List<SpeedFenceViolation> {
        val jsonSpeedFenceViolations = prefs.getString(speedFenceViolationDataPrefix + vin, null)
        var speedFenceViolations = emptyList<SpeedFenceViolation>()

        if (!jsonSpeedFenceViolations.isNullOrEmpty()) {
            speedFenceViolations = Gson().fromJson(jsonSpeedFenceViolations, SpeedFenceViolationListToken().type)
        }

        return speedFenceViolations
    }

    /**
     * Saves a List of [SpeedFence]s for the given [vin].
     * An empty list will be saved as well.
     */
    fun saveSpeedFence(vin: String, speedFences: List<SpeedFence>) {
        // apply() writes to disk in the background but updates the in-memory preferences at once,
        // so a following get sees the new list.
        prefs.edit()
                .putString(speedFenceDataPrefix + vin, Gson().toJson(speedFences))
                .apply()
    }

    /**
     * Saves a List of [SpeedFenceViolation]s for the given [vin].
     * A null or empty list will be saved as well.
     */
    fun saveSpeedFenceViolations(vin: String, speedFenceViolations: List<SpeedFenceViolation>?) {
        prefs.edit()
                .putString(speedFenceViolationDataPrefix + vin, Gson().toJson(speedFenceViolations))
                .apply()
    }

    fun removeViolation(finOrVin: String, id: Int) {
        // Read-modify-write: every violation with this id is dropped, and an unknown id rewrites
        // the list unchanged.
        val selectedViolationRemoved = getSpeedFenceViolations(finOrVin).filter { it.violationId != id }
        saveSpeedFenceViolations(finOrVin, selectedViolationRemoved)
    }

    fun removeAllViolations(finOrVin: String) {
        // Stores an empty JSON array instead of removing the key; reads return an empty list
        // either way.
        saveSpeedFenceViolations(finOrVin,  emptyList())
    }

    /**
     * Saves a List of [SpeedFence]s for the given [vin] as the last request.
     * An empty list will be saved as well.
     */
    fun saveLastRequestSpeedFence(vin: String, speedFences: List<SpeedFence>) {
        prefs.edit()
                .putString(speedFenceLastRequestDataPrefix + vin, Gson().toJson(speedFences))
                .apply()
    }

    fun setRetryDismissed(isDismissed: Boolean) {
        prefs.edit()
            .putBoolean(speedFenceIsRetryDismissedFlag, isDismissed)
            .apply()
    }

    fun isRetryDismissed() : Boolean {
        // Defaults to false until the flag has been set once.
        return prefs.getBoolean(speedFenceIsRetryDismissedFlag, false)
    }
}
