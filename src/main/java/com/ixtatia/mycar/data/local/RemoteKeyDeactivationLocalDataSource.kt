/*
 * Stores one legal-popup flag in SharedPreferences; the getter returns the stored value unchanged,
 * defaulting to true until setShowLegalPopup first writes it.
 */
package com.ixtatia.mycar.data.local

import android.content.SharedPreferences

class RemoteKeyDeactivationLocalDataSource(private val prefs: SharedPreferences) {
    private val shouldNotShowLegalPopup = "REMOTE_KEY_DEACTIVATION_DO_NOT_SHOW_LEGAL_POPUP"

    fun shouldShowLegalPopup(): Boolean {
        return prefs.getBoolean(shouldNotShowLegalPopup, true)
    }

    fun setShowLegalPopup(shouldNotShow: Boolean) {
        prefs.edit().putBoolean(shouldNotShowLegalPopup, shouldNotShow).apply()
    }
}
