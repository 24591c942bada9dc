/*
 * Caches, in SharedPreferences, vehicle data that comes from sources other than the car, with each
 * key built from a fixed prefix plus the VIN. Individual consumption is taken from mHelper or
 * loaded through myCarProvider, then stored as Gson JSON together with a save timestamp. The
 * callback then receives the stored copy read back from prefs. RCP leaf-page groups are fetched,
 * turned into shortcut types for the visibility checker, and cached as JSON. A single alert flag
 * for all vehicles and per-VIN sync timestamps are also kept here.
 */
package com.ixtatia.mycar.screen.shared.persistance

import android.content.SharedPreferences
import com.ixtatia.mbcarkit.business.model.consumption.Consumption
import com.ixtatia.mbloggerkit.MBLoggerKit
import com.ixtatia.mycar.screen.home.items.shortcuts.ShortcutType
import com.ixtatia.mycar.screen.shared.featurevisibility.FeatureVisibilityChecker
import com.ixtatia.mycar.screen.shared.widget.WidgetType
import com.ixtatia.mycar.shared.helper.MHelper
import com.ixtatia.mycar.shared.helper.MyCarProvider
import com.ixtatia.mycar.shared.helper.rcp.RcpHelper
import com.ixtatia.ris.enterprise.rcp.logic.model.leafpages.LeafPage
import com.ixtatia.ris.enterprise.rcp.logic.model.leafpages.LeafPageGroup
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import org.threeten.bp.Instant

/**
 * Helper Repository used to handle car data which is not retrieved from car, but from other sources.
 */
class CarExtraDataRepository(
    private val prefs: SharedPreferences,
    val featureVisibilityChecker: FeatureVisibilityChecker,
    val myCarProvider: MyCarProvider,
    val mHelper: MHelper,
    private val rcpHelper: RcpHelper
) {
    private val wltpDataPrefix = "WLTP_"
    private val wltpTimestampPrefix = "WLTP_UPDATED_AT_"
    private val rcpAvailableLeafPages = "RCP_AVAILABLE_SETTINGS"
    private val updateProfileAssignmentAlertItem = "UPDATE_PROFILE_ASSIGNMENT_ALERT_ITEM"
    private val rcpTriggerSyncTimestamp = "RCP_TRIGGER_SYNC_TIMESTAMP"

    companion object {
        /**
         * Timestamp returned by getLatestIndividualConsumption when no consumption has been saved
         * for that VIN.
         */
        const val NOT_SET = -1L
    }

    /**
     * Pairs the cached consumption with the epoch-millis time saveLatestIndividualConsumption
     * stored it.
     */
    fun getLatestIndividualConsumption(vin: String): Pair<Consumption, Long> {
        val string = prefs.getString(wltpDataPrefix + vin, null)
        val consumption = Gson().fromJson<Consumption>(string, Consumption::class.java)
        return Pair(consumption, prefs.getLong(wltpTimestampPrefix + vin, NOT_SET))

    }

    private fun saveLatestIndividualConsumption(vin: String, wltpRealLifeConsumption: Consumption) {
        prefs.edit().putString(wltpDataPrefix + vin, Gson().toJson(wltpRealLifeConsumption))
            .apply()
        // The timestamp is written in its own edit, and both edits are applied asynchronously.
        prefs.edit().putLong(wltpTimestampPrefix + vin, Instant.now().toEpochMilli()).apply()
    }

    fun fetchIndividualConsumption(
        vin: String,
        result: ((Pair<Consumption, Long>) -> Unit)? = null
    ) {
        // When the widget is hidden, the method returns without fetching or invoking result.
        if (featureVisibilityChecker.isWidgetItemVisible(WidgetType.INDIVIDUAL_CONSUMPTION).not()) return
        // When umvs() is true, the value from mic() is stored and reported synchronously, and the
        // provider is skipped.
        if (mHelper.umvs()) {
            saveLatestIndividualConsumption(vin, mHelper.mic())
            result?.invoke(getLatestIndividualConsumption(vin))
        } else {
            // The callback in onAlways reads back from prefs, so after a failure it receives
            // whatever consumption was stored earlier.
            myCarProvider.loadIndividualConsumption(vin).onComplete {
                saveLatestIndividualConsumption(vin, it)
            }.onFailure {
                MBLoggerKit.e("Couldn't fetch latest individual consumption, will return old one. Error: $it")
            }.onAlways { _, _, _ ->
                result?.invoke(getLatestIndividualConsumption(vin))
            }
        }
    }

    fun fetchRcpAvailableSettings(
        finOrVin: String,
        result: ((List<LeafPageGroup>) -> Unit)? = null,
        errorCallback: () -> Unit
    ) {
        rcpHelper.fetchListOfAvailableRcpLeafPages(finOrVin).onComplete {
            MBLoggerKit.d("Available RCP settings = ${it.groups}")
            // Shortcut availability is set up before the groups are cached and before result is
            // invoked.
            featureVisibilityChecker.initRcpShortcutsAvailability(
                getRcpAvailableShortcuts(
                    it.groups.keys.toList()
                )
            )
            saveRcpAvailableSettings(finOrVin, it.groups)
            // Only the group keys reach the caller; the leaf pages are kept in prefs for
            // getRcpAvailableSettings.
            result?.invoke(it.groups.keys.toList())
        }.onFailure {
            errorCallback()
        }
    }

    private fun getRcpAvailableShortcuts(available: List<LeafPageGroup>): List<ShortcutType> =
        available.map {
            // This when is an expression with no else branch, so each LeafPageGroup value needs a
            // mapping here or the code does not compile.
            when (it) {
                LeafPageGroup.VEHICLE_DISPLAYS -> ShortcutType.VEHICLE_DISPLAYS
                LeafPageGroup.LIGHT_SETTINGS -> ShortcutType.LIGHTS_SETTINGS
                LeafPageGroup.ROUTE_SETTINGS -> ShortcutType.ROUTE_SETTINGS
                LeafPageGroup.VEHICLE_SETTINGS -> ShortcutType.VEHICLE_SETTINGS
            }
        }

    private fun saveRcpAvailableSettings(vin: String, map: Map<LeafPageGroup, List<LeafPage>>) {
        prefs.edit().putString(rcpAvailableLeafPages + vin, Gson().toJson(map)).apply()
    }

    /**
     * Reads the JSON written by saveRcpAvailableSettings under the same prefix plus VIN, and the
     * TypeToken gives Gson the generic map type.
     */
    fun getRcpAvailableSettings(vin: String): Map<LeafPageGroup, List<LeafPage>> =
        Gson().fromJson<Map<LeafPageGroup, List<LeafPage>>>(
            prefs.getString(rcpAvailableLeafPages + vin, ""),
            object : TypeToken<Map<LeafPageGroup, List<LeafPage>>>() {}.type
        )

    /**
     * One key is used for all vehicles, so this flag is not per VIN.
     */
    fun setUpdateProfileAssignmentHomeAlertItem(update: Boolean) {
        prefs.edit().putBoolean(updateProfileAssignmentAlertItem, update).apply()
    }

    fun getUpdateProfileAssignmentAlertItem() =
        prefs.getBoolean(updateProfileAssignmentAlertItem, false)

    fun setTriggerSyncTimestamp(vin: String, timestamp: Long) {
        prefs.edit().putLong(rcpTriggerSyncTimestamp + vin, timestamp).apply()
    }

    /**
     * Defaults to 0 when nothing is stored, unlike the NOT_SET default used for consumption
     * timestamps.
     */
    fun getTriggerSyncTimestamp(vin: String) =
        prefs.getLong(rcpTriggerSyncTimestamp + vin, 0)
}
