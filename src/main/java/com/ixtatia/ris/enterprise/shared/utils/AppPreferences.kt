/*
 * Persists app flags and user values in a SecurePreferences store, each under a fixed string key
 * held in a private field. Setters write one value and queue it with apply() without waiting for
 * the disk write. Getters read with a default that applies when the key was never written, so
 * callers need no call order before reading. Boolean and string reads go through small private
 * helpers, and the unit preference is stored as an enum ordinal rather than a name.
 */
package com.ixtatia.ris.enterprise.shared.utils

import android.content.Context
import com.ixtatia.mbingresskit.common.UnitPreferences
import com.securepreferences.SecurePreferences

class AppPreferences(context: Context) {

    /**
     * Created once per instance from the given context, and every method reads and writes through
     * this one store.
     */
    private val sharedPreferences = SecurePreferences(context)

    /**
     * These literals are the persisted keys, so editing any of them, spelling included, leaves
     * values saved under the old key unread.
     */
    private val systemAlertLocationPermission = "SYSTEM_ALERT_LOCATION_PERMISSION"
    private val systemAlertCameraPermission = "SYSTEM_ALERT_CAMERA_PERMISSION"
    private val systemAlertCalendarReadPermission = "SYTEM_ALERT_CALENDAR_READ_PERMISSION"
    private val systemAlertWriteStoragePermission = "SYTEM_ALERT_WRITE_STORAGE_PERMISSION"

    private val neverShowSystemAlert = "NEVER_SHOW_SYSTEM_ALERT"

    private val lastUserInfo = "USER_INFO"
    private val lastUserCiam = "USER_CIAM"
    private val selectedUnitPreference = "UNIT_PREFERENCE"

    private val predictiveNavBluetoothListenerFeatureEnabled =
        "PRED_NAV_BT_LISTENER_FEATURE_ENABLED"

    private val lastMileBluetoothListenerFeatureEnabled =
        "LAST_MILE_BT_LISTENER_FEATURE_ENABLED"

    private val onboardingDisplayed = "ONBOARDING_DISPLAYED"
    private val serviceWarningTopDisplayed = "SERVICE_WARNING_TOP_DISPLAYED"
    private val stolenVehicleTopDisplayed = "STOLEN_VEHICLE_TOP_DISPLAYED"

    private val firstRun = "IS_FIRST_RUN"

    private val pushNotificationDialogEnabled = "PUSH_NOTIFICATION_DIALOG_ENABLED"

    fun setUserInfo(userInfo: String?) {
        sharedPreferences.edit().putString(lastUserInfo, userInfo).apply()
    }

    fun setUserCiam(userCiam: String) {
        sharedPreferences.edit().putString(lastUserCiam, userCiam).apply()
    }

    fun setShouldShowSystemLocationPermissionPrompt(status: Boolean) {
        sharedPreferences.edit().putBoolean(systemAlertLocationPermission, status).apply()
    }

    fun getUserCiamPreference(): String {
        return getStringSafe(lastUserCiam, "")
    }

    fun setShouldShowSystemCalendarReadPermissionPrompt(status: Boolean) {
        sharedPreferences.edit().putBoolean(systemAlertCalendarReadPermission, status).apply()
    }

    /**
     * Permission prompt flags default to true, so a prompt counts as wanted until a setter stores
     * false.
     */
    fun shouldShowSystemCalendarReadPermissionPrompt(): Boolean {
        return getBooleanSafe(systemAlertCalendarReadPermission, true)
    }

    fun setShouldShowSystemWriteStoragePermissionPrompt(status: Boolean) {
        sharedPreferences.edit().putBoolean(systemAlertWriteStoragePermission, status).apply()
    }

    fun shouldShowSystemWriteStoragePermissionPrompt(): Boolean {
        return getBooleanSafe(systemAlertWriteStoragePermission, true)
    }

    fun shouldShowSystemLocationPermissionPrompt(): Boolean {
        return getBooleanSafe(systemAlertLocationPermission, true)
    }

    fun setPredictiveNavBluetoothListenerFeatureEnabled(enabled: Boolean) {
        sharedPreferences.edit().putBoolean(predictiveNavBluetoothListenerFeatureEnabled, enabled)
            .apply()
    }

    /**
     * Bluetooth listener features default to off until a setter enables them.
     */
    fun isPredictiveNavBluetoothListenerFeatureEnabled(): Boolean {
        return getBooleanSafe(predictiveNavBluetoothListenerFeatureEnabled, false)
    }

    fun setLastMileBluetoothListenerFeatureEnabled(enabled: Boolean) {
        sharedPreferences.edit().putBoolean(lastMileBluetoothListenerFeatureEnabled, enabled)
            .apply()
    }

    fun isLastMileBluetoothListenerFeatureEnabled(): Boolean {
        return getBooleanSafe(lastMileBluetoothListenerFeatureEnabled, false)
    }

    fun isNeverShowSystemAlert(): Boolean {
        return getBooleanSafe(neverShowSystemAlert, false)
    }

    private fun getBooleanSafe(key: String, fallbackValue: Boolean): Boolean {
        return sharedPreferences.getBoolean(key, fallbackValue)
    }

    /**
     * The fallback is non-null, so a missing key returns it, and the !! only asserts the String?
     * result of getString.
     */
    private fun getStringSafe(key: String, fallbackValue: String): String {
        return sharedPreferences.getString(key, fallbackValue)!!
    }

    /**
     * Stores the ordinal, so reordering the SpeedDistanceUnits constants would change what already
     * saved values mean.
     */
    fun setUnitSelectedPreference(unitPreference: UnitPreferences.SpeedDistanceUnits) {
        sharedPreferences.edit().putInt(selectedUnitPreference, unitPreference.ordinal).apply()
    }

    /**
     * Indexes values() with the saved ordinal, so with nothing saved 0 yields the first constant
     * and a stored 1 yields the second. An index outside values() throws
     * ArrayIndexOutOfBoundsException.
     */
    @Deprecated("Use UnitProvider speed or distance values instead")
    fun getUnitSelectedPreference(): UnitPreferences.SpeedDistanceUnits {
        return UnitPreferences.SpeedDistanceUnits.values()[sharedPreferences.getInt(
            selectedUnitPreference,
            0
        )]
    }

    fun setShouldShowSystemCameraPermissionPrompt(status: Boolean) {
        sharedPreferences.edit().putBoolean(systemAlertCameraPermission, status).apply()
    }

    fun shouldShowSystemCameraPermissionPrompt(): Boolean {
        return getBooleanSafe(systemAlertCameraPermission, true)
    }

    fun setOnBoardingDisplayed(displayed: Boolean) {
        sharedPreferences.edit().putBoolean(onboardingDisplayed, displayed).apply()
    }

    fun isOnBoardingDisplayed() = sharedPreferences.getBoolean(onboardingDisplayed, false)

    /**
     * Writes under the key held in serviceWarningTopDisplayed and returns Unit typed as Any. The
     * paired getter reads the same key and defaults to false.
     */
    fun setServiceWarningTopDismissed(displayed: Boolean): Any {
        sharedPreferences.edit().putBoolean(serviceWarningTopDisplayed, displayed).apply()
        return Unit
    }

    fun isServiceWarningTopDismissed() = sharedPreferences.getBoolean(serviceWarningTopDisplayed, false)

    fun setStolenVehicleTopDismissed(displayed: Boolean): Any {
        sharedPreferences.edit().putBoolean(stolenVehicleTopDisplayed, displayed).apply()
        return Unit
    }

    fun isStolenVehicleTopDismissed() = sharedPreferences.getBoolean(stolenVehicleTopDisplayed, false)

    /**
     * Defaults to true, so a fresh install reports a first run until setFirstRun(false) is called.
     */
    fun isFirstRun(): Boolean {
        return getBooleanSafe(firstRun, true)
    }

    fun setFirstRun(firstRunStatus: Boolean) {
        sharedPreferences.edit().putBoolean(firstRun, firstRunStatus).apply()
    }

    /**
     * Defaults to true, so the push notification dialog counts as enabled unless a setter stored
     * false.
     */
    fun isPushNotificationDialogEnabled(): Boolean {
        return getBooleanSafe(pushNotificationDialogEnabled, true)
    }

    fun setPushNotificationDialogEnabled(notificationDialogStatus: Boolean) {
        sharedPreferences.edit().putBoolean(pushNotificationDialogEnabled, notificationDialogStatus)
            .apply()
    }
}
