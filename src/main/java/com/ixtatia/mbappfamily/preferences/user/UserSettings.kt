/*
 * Groups the user's device-side flags and the last user id as JSON preferences in the app family's
 * shared file. Each one starts as false or an empty string until it is set.
 */
package com.ixtatia.mbappfamily.preferences.user

import android.content.Context
import com.ixtatia.mbappfamily.preferences.Preference
import com.ixtatia.mbappfamily.preferences.appFamilyPreferences

/**
 * Per-user choices kept on the device.
 */
class UserSettings(context: Context) {
    private val preferences = context.appFamilyPreferences()
    val pendingPhoneVerification = Preference.of(preferences, "user.pendingPhoneVerification", false)
    val pinBiometricsEnabled = Preference.of(preferences, "user.pinBiometricsEnabled", false)
    val promptedForBiometrics = Preference.of(preferences, "user.promptedForBiometrics", false)
    val lastUserId = Preference.of(preferences, "user.lastUserId", "")
}
