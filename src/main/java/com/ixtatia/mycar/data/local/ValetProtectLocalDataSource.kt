/*
 * Caches Valet Protect status and violations per VIN as Gson JSON in SharedPreferences and mirrors
 * the latest value into two LiveData streams. Saving violations also records their ids, so a later
 * save containing an unseen id clears the per-VIN hide flag. The getters also post what they
 * parse, so reading updates observers too.
 */
package com.ixtatia.mycar.data.local

import android.content.SharedPreferences
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.ixtatia.mbcarkit.business.model.valetprotect.ValetprotectItem
import com.ixtatia.mbcarkit.business.model.valetprotect.ValetprotectViolation
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

class ValetProtectLocalDataSource(private val prefs: SharedPreferences) {
    private val _valetProtectItemLiveData: MutableLiveData<ValetprotectItem?> = MutableLiveData()
    private val _valetProtectViolationsLiveData: MutableLiveData<List<ValetprotectViolation>?> = MutableLiveData()

    val valetProtectItemLiveData: LiveData<ValetprotectItem?> = _valetProtectItemLiveData
    val valetProtectViolationsLiveData: LiveData<List<ValetprotectViolation>?> = _valetProtectViolationsLiveData
    val valetProtectItemDataPrefix = "VALET_PROTECT_"
    val valetProtectViolationsDataPrefix = "VALET_PROTECT_VIOLATIONS_"
    val valetProtectViolationsSeenPrefix = "VALET_PROTECT_VIOLATIONS_SEEN"
    val valetProtectViolationHideDataPrefix = "VALET_PROTECT_VIOLATION_HIDE"

    fun saveValetProtectItem(vin: String, valetProtectItem: ValetprotectItem?) {
        prefs.edit().putString(valetProtectItemDataPrefix + vin, Gson().toJson(valetProtectItem)).apply()

        // Posts only when the item differs by equals from the current value; postValue hands it to
        // the main thread later, so this may run off the main thread.
        if (_valetProtectItemLiveData.value != valetProtectItem) {
            _valetProtectItemLiveData.postValue(valetProtectItem)
        }
    }

    fun hideValetProtectViolation(vin: String, showViolationHide: Boolean){
        prefs.edit().putBoolean(valetProtectViolationHideDataPrefix + vin, showViolationHide).apply()
    }

    fun saveValetProtectViolations(vin: String, valetProtectViolations: List<ValetprotectViolation>) {
        // Must run before the violations are written, because it compares against the id list
        // stored by the previous save.
        resetHideViolationsIfNeeded(vin, valetProtectViolations)
        prefs.edit().putString(valetProtectViolationsDataPrefix + vin, Gson().toJson(valetProtectViolations)).apply()

        if (_valetProtectViolationsLiveData.value == null || _valetProtectViolationsLiveData.value != valetProtectViolations) {
            // Observers get the list sorted newest first by time, while the stored JSON keeps the
            // incoming order.
            _valetProtectViolationsLiveData.postValue(valetProtectViolations.sortedByDescending {  it.time })
        }
    }

    /**
     * For example, stored ids [1, 2] and incoming [2, 3]: 3 is new, so the hide flag is set to
     * false; incoming [1] or an empty list leaves it unchanged. The incoming ids then replace the
     * stored ones.
     */
    private fun resetHideViolationsIfNeeded(vin: String, valetProtectViolations: List<ValetprotectViolation>){
        val incomingViolationIds = valetProtectViolations.map { it.id }
        val previousViolationIdsString = prefs.getString(valetProtectViolationsSeenPrefix + vin, null)
        var previousViolationIds = emptyList<Int>()
        if(!previousViolationIdsString.isNullOrEmpty()){
            previousViolationIds = Gson().fromJson(previousViolationIdsString, object : TypeToken<List<Int>>() {}.type)
        }

        if(!previousViolationIds.containsAll(incomingViolationIds))
            hideValetProtectViolation(vin, false)

        prefs.edit().putString(valetProtectViolationsSeenPrefix + vin, Gson().toJson(incomingViolationIds)).apply()
    }

    fun getValetProtectViolationsHide(vin: String): Boolean {
        // Defaults to false for a VIN never hidden or after a reset above.
        return prefs.getBoolean(valetProtectViolationHideDataPrefix + vin, false)
    }

    fun getValetProtectItem(vin: String): ValetprotectItem? {
        val valetProtectItemString = prefs.getString(valetProtectItemDataPrefix + vin, null)
        // A missing entry gives a null string, which Gson parses to null, and that null is posted
        // like any other value.
        val valetProtectItem = Gson().fromJson(valetProtectItemString, ValetprotectItem::class.java)

        if (_valetProtectItemLiveData.value != valetProtectItem) {
            _valetProtectItemLiveData.postValue(valetProtectItem)
        }
        return valetProtectItem
    }

    fun getValetProtectViolations(vin: String): List<ValetprotectViolation> {
        val valetProtectViolationsString = prefs.getString(valetProtectViolationsDataPrefix + vin, null)
        var valetProtectViolations: List<ValetprotectViolation> = listOf()

        // A missing or empty entry leaves the empty list without calling Gson.
        if(!valetProtectViolationsString.isNullOrEmpty()) {
            valetProtectViolations = Gson().fromJson(valetProtectViolationsString, object : TypeToken<List<ValetprotectViolation>>() {}.type)
        }

        val sortedValetProtectViolations = valetProtectViolations.sortedByDescending { it.time }

        if (_valetProtectViolationsLiveData.value == null || _valetProtectViolationsLiveData.value != sortedValetProtectViolations) {
            _valetProtectViolationsLiveData.postValue(sortedValetProtectViolations)
        }

        return sortedValetProtectViolations
    }
}
