/*
 * Records in SharedPreferences whether the onboarding popup was shown for each driving mode type.
 * The setter writes true under a key for that type, and the getter reads it back, returning false
 * when nothing has been stored yet.
 */
package com.ixtatia.mycar.screen.leafpage.drivingmode

import android.content.SharedPreferences

class DrivingModePreferences(private val prefs: SharedPreferences) {

    fun setDrivingModeOnboardingPopupShowed(drivingModeType: DrivingModeType) {
        // Only TEENAGE has its own key, so VALET, the enum's one other value, goes to the valet
        // key.
        if (drivingModeType == DrivingModeType.TEENAGE) {
            prefs.edit().putBoolean(SHOW_ONBOARDING_TEENAGE_DRIVING_MODE, true).apply()
        } else {
            prefs.edit().putBoolean(SHOW_ONBOARDING_VALET_DRIVING_MODE, true).apply()
        }
    }

    fun isDrivingModeOnboardingPopupShowed(drivingModeType: DrivingModeType): Boolean {
        return if (drivingModeType == DrivingModeType.TEENAGE) {
            prefs.getBoolean(SHOW_ONBOARDING_TEENAGE_DRIVING_MODE, false)
        } else {
            prefs.getBoolean(SHOW_ONBOARDING_VALET_DRIVING_MODE, false)
        }
    }

    companion object {
        const val SHOW_ONBOARDING_TEENAGE_DRIVING_MODE = "SHOW_ONBOARDING_TEENAGE_DRIVING_MODE"
        const val SHOW_ONBOARDING_VALET_DRIVING_MODE = "SHOW_ONBOARDING_VALET_DRIVING_MODE"
    }
}
