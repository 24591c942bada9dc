/*
 * Stores the map settings in one private SharedPreferences file, writing and reading booleans and
 * integers through the keys of SettingsBooleanKey and SettingsIntKey. Writes go through edit,
 * which applies them asynchronously by default. getLiveData wraps a key in a LiveData holder, and
 * onSaveClicked carries a separate save signal.
 */
package com.ixtatia.ris.enterprise.mymap.data.local

import android.content.Context
import android.content.SharedPreferences
import androidx.core.content.edit
import androidx.lifecycle.MutableLiveData
import com.ixtatia.ris.enterprise.shared.utils.SharedPreferenceBooleanLiveData
import com.ixtatia.ris.enterprise.shared.utils.SharedPreferenceIntLiveData

class SettingsPreferences(context: Context) {

    /**
     * The file name is the package name plus ".Settings", so each app package has its own file.
     */
    private val preferences: SharedPreferences = context.getSharedPreferences(context.packageName + PREFERENCE_NAME, Context.MODE_PRIVATE)

    /**
     * updateSettings sets this to true, and nothing here sets it back to false.
     */
    val onSaveClicked: MutableLiveData<Boolean> = MutableLiveData(false)

    fun updateSettings() {
        // postValue allows calls from any thread, and several posts before delivery can merge into
        // one.
        onSaveClicked.postValue(true)
    }

    /**
     * Every key of both enums gets a value, each in its own edit, so observers may see the reset
     * one key at a time; three switches default to true.
     */
    fun setDefaultSwitchState() {
        saveBoolean(SettingsBooleanKey.KEY_SWITCH_RANGE, false)
        saveBoolean(SettingsBooleanKey.KEY_ELECTRIC_RANGE_NEVER_SHOW_AGAIN, false)
        saveBoolean(SettingsBooleanKey.KEY_SWITCH_SATELLITE_VIEW, false)
        saveBoolean(SettingsBooleanKey.KEY_SWITCH_TRAFFIC, false)
        saveBoolean(SettingsBooleanKey.KEY_SWITCH_ON_STREET_PARKING, false)
        saveBoolean(SettingsBooleanKey.KEY_SWITCH_SYNC_PROFILE_DATA, false)
        saveBoolean(SettingsBooleanKey.KEY_SWITCH_SYNC_MY_PLACES, false)
        saveBoolean(SettingsBooleanKey.KEY_SWITCH_INCIDENTS, false)
        saveBoolean(SettingsBooleanKey.KEY_SWITCH_POI_SHOW_ALL, false)
        saveBoolean(SettingsBooleanKey.KEY_SWITCH_SHOW_POIS, false)
        saveBoolean(SettingsBooleanKey.KEY_SWITCH_RESTRICTED_AREAS, false)
        saveBoolean(SettingsBooleanKey.EQ_OPTIMIZED_ROUTE_PREFERENCE, true)
        saveBoolean(SettingsBooleanKey.MERCEDES_ME_CHARGE_ONLY_PREFERENCE, false)
        saveBoolean(SettingsBooleanKey.EQ_OPTIMIZED_START_SOC_SWITCH, true)
        saveBoolean(SettingsBooleanKey.KEY_SWITCH_LAST_MILE_NAVIGATION, true)

        saveInt(SettingsIntKey.SOC_CHARGING_STATION_PREFERENCE, DEFAULT_RESERVE_SOC)
        saveInt(SettingsIntKey.SOC_DESTINATION_PREFERENCE, DEFAULT_RESERVE_SOC)

        saveInt(SettingsIntKey.START_SOC_PREFERENCE, DEFAULT_CURRENT_SOC)
    }

    fun saveBoolean(booleanKey: SettingsBooleanKey, value: Boolean) {
        preferences.edit {
            putBoolean(booleanKey.key, value)
        }
    }

    fun loadBool(key: SettingsBooleanKey, defaultValue: Boolean = false): Boolean = preferences.getBoolean(key.key, defaultValue)

    /**
     * The default is always false, so a key whose reset value is true reads false until it has
     * been saved.
     */
    fun getLiveData(key: SettingsBooleanKey): SharedPreferenceBooleanLiveData = SharedPreferenceBooleanLiveData(
        sharedPrefs = preferences,
        key = key.key,
        defValue = false,
    )

    fun saveInt(key: SettingsIntKey, value: Int) {
        preferences.edit {
            putInt(key.key, value)
        }
    }

    fun loadInt(key: SettingsIntKey, defaultValue: Int): Int = preferences.getInt(key.key, defaultValue)

    /**
     * The default is 0, so an unsaved START_SOC_PREFERENCE reads 0 here, not the 16 that
     * setDefaultSwitchState writes.
     */
    fun getLiveData(key: SettingsIntKey): SharedPreferenceIntLiveData = SharedPreferenceIntLiveData(
        sharedPrefs = preferences,
        key = key.key,
        defValue = 0,
    )

    companion object {
        private const val PREFERENCE_NAME = ".Settings"
        private const val DEFAULT_RESERVE_SOC = 0
        private const val DEFAULT_CURRENT_SOC = 16
    }
}
