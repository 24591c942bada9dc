/*
 * Persists a first-run tutorial flag and, per FIN or VIN, the last theft-case update time and last
 * seen alert type in SharedPreferences, while the current theft case lives only in memory.
 */
package com.ixtatia.mycar.data.local

import android.content.SharedPreferences
import com.ixtatia.mycar.data.StolenVehicleHelpRepository.AlertType
import com.ixtatia.mycar.screen.leafpage.stolenvehiclehelp.rest.model.business.TheftCase
import com.ixtatia.mycar.shared.helper.MHelper

class StolenVehicleHelpLocalDataSource (
    private val prefs: SharedPreferences,
    private val mHelper: MHelper
) {
    var cachedTheftCase: TheftCase? = null

    companion object {
        const val SHOW_FIRST_TIME_TUTORIAL = "SHOW_FIRST_TIME_TUTORIAL"
        const val THEFT_CASE_LAST_UPDATE_PREFIX = "THEFT_CASE_LAST_UPDATE_"
        const val THEFT_CASE_SEEN_ALERT_TYPE_PREFIX = "THEFT_CASE_SEEN_ALERT_TYPE_"
    }

    fun setShowTutorial(showTutorial:Boolean){
        prefs.edit().putBoolean(SHOW_FIRST_TIME_TUTORIAL, showTutorial).apply()
    }

    fun shouldShowTutorial():Boolean{
        return prefs.getBoolean(SHOW_FIRST_TIME_TUTORIAL, true)
    }

    fun saveLastUpdateTime(finOrVin:String, lastUpdateTime:Long){
        prefs.edit().putLong(THEFT_CASE_LAST_UPDATE_PREFIX + finOrVin, lastUpdateTime).apply()
    }

    fun getLastUpdatedTime(finOrVin: String):Long{
        // Returns 0L for a vehicle whose time was never saved.
        return prefs.getLong(THEFT_CASE_LAST_UPDATE_PREFIX + finOrVin, 0L)
    }

    fun saveHasSeenAlertType(finOrVin: String, alertType: AlertType?){
        // A null alert type writes a null string, which SharedPreferences treats as removing the
        // key.
        prefs.edit().putString(THEFT_CASE_SEEN_ALERT_TYPE_PREFIX + finOrVin, alertType?.name).apply()
    }

    fun hasSeenAlertType(finOrVin: String, alertType: AlertType?): Boolean{
        // Compares stored enum names; with nothing stored and a null alertType both sides are
        // null, so the result is true.
        return prefs.getString(THEFT_CASE_SEEN_ALERT_TYPE_PREFIX + finOrVin, null) == alertType?.name
    }

    fun getCachedTheftCase(finOrVin: String): TheftCase? {
        // Returns the cache when its vehicle matches, or whenever mHelper.umcr() is true, even for
        // another vehicle.
        return if (cachedTheftCase?.vehicle?.finOrVin == finOrVin || mHelper.umcr()) {
            cachedTheftCase
        } else null
    }
}
