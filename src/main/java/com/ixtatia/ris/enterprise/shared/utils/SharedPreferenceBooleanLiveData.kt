/*
 * Boolean variant of SharedPreferenceLiveData: reads the key with getBoolean, returning defValue
 * when the key is absent.
 */
package com.ixtatia.ris.enterprise.shared.utils

import android.content.SharedPreferences

/**
 * @suppress
 */
class SharedPreferenceBooleanLiveData(sharedPrefs: SharedPreferences, key: String, defValue: Boolean) :
    SharedPreferenceLiveData<Boolean>(sharedPrefs, key, defValue) {
    override fun getValueFromPreferences(key: String, defValue: Boolean): Boolean {
        return sharedPrefs.getBoolean(key, defValue)
    }
}
