/*
 * Stores strings in an encrypted shared preferences file, with each entry keyed by prefix plus
 * key. Every call reopens the file through encryptedPref, so no setup call is needed first.
 */
package com.ixtatia.ris.enterprise.shared.utils

import android.content.Context
import com.ixtatia.mbcommonkit.extensions.getEncryptedSharedPreferences
import com.ixtatia.mbcommonkit.preferences.EncryptedSharedPreferences

class EncryptedRepository(val context: Context) {

    private companion object {
        private const val KEY_ALIAS = "mystar.encrypted.prefs.alias"
        private const val SETTINGS_NAME = "mystar.encrypted.prefs"
    }

    private fun encryptedPref(context: Context): EncryptedSharedPreferences {
        return context.getEncryptedSharedPreferences(
                KEY_ALIAS,
                SETTINGS_NAME,
                storeToBackup = true
        )
    }

    /**
     * The prefix and key are joined without a separator, so ("a", "bc") and ("ab", "c") address
     * the same entry.
     */
    fun putString(prefix: String = "", key: String, value: String) {
        encryptedPref(context).edit()
            .putString(prefix + key, value)
            .apply()
    }

    fun getString(prefix: String = "", key: String): String? {
        return encryptedPref(context).getString(prefix + key, null)
    }

    fun remove(prefix: String = "", key: String) {
        encryptedPref(context).edit().remove(prefix + key).apply()
    }

}
