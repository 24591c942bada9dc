/*
 * Persists in SharedPreferences whether all windows are controlled together.
 */
package com.ixtatia.mycar.screen.leafpage.window

import android.content.SharedPreferences

class WindowPreferences(private val prefs: SharedPreferences) {
    var controlWindowsUniformly: Boolean
        get() = prefs.getBoolean(CONTROL_WINDOWS_UNIFORMLY, true)
        set(shouldControlWindowsUniformly) {
            // apply writes to disk asynchronously, while the in-memory value updates right away.
            prefs.edit().putBoolean(CONTROL_WINDOWS_UNIFORMLY, shouldControlWindowsUniformly).apply()
        }

    companion object {
        const val CONTROL_WINDOWS_UNIFORMLY = "pref.control.windows.uniformly"
    }
}
