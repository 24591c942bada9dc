/*
 * Stores two sunroof settings in SharedPreferences: the maximum open position and whether roller
 * blinds move uniformly. Writes use apply(), which saves in the background, but reads see the new
 * value at once.
 */
package com.ixtatia.mycar.screen.leafpage.sunroof

import android.content.SharedPreferences

class SunroofPreferences(private val prefs: SharedPreferences) {

    companion object {
        const val SUNROOF_MAX_OPEN_POSITION = "SUNROOF_MAX_POSITION"
        const val SUNROOF_ROLLER_BLINDS_CONTROL_UNIFORMLY =
            "SUNROOF_ROLLER_BLINDS_CONTROL_UNIFORMLY"
    }

    fun setSunroofMaxOpenPosition(maxOpenPosition: Int) {
        prefs.edit().putInt(SUNROOF_MAX_OPEN_POSITION, maxOpenPosition).apply()
    }

    /**
     * The caller supplies the fallback, which is returned until a value has been stored.
     */
    fun getSunroofMaxOpenPosition(defaultOpenPosition: Int): Int =
        prefs.getInt(SUNROOF_MAX_OPEN_POSITION, defaultOpenPosition)

    /**
     * Reads true when nothing has been stored yet.
     */
    var controlRollerBlindsUniformly: Boolean
        get() = prefs.getBoolean(
            SUNROOF_ROLLER_BLINDS_CONTROL_UNIFORMLY,
            true
        )
        set(controlUniformly) {
            prefs.edit().putBoolean(
                SUNROOF_ROLLER_BLINDS_CONTROL_UNIFORMLY,
                controlUniformly
            ).apply()
        }
}
