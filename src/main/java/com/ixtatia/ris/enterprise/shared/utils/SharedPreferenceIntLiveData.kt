/*
 * Int variant of SharedPreferenceLiveData: reads the key with getInt, returning defValue when the
 * key is absent.
 */
package com.ixtatia.ris.enterprise.shared.utils

import android.content.SharedPreferences

/**
 * @suppress
 */
class SharedPreferenceIntLiveData(
    sharedPrefs: SharedPreferences,
    key: String,
    defValue: Int
) : SharedPreferenceLiveData<Int>(sharedPrefs, key, defValue) {
    override fun getValueFromPreferences(key: String, defValue: Int): Int {
        return sharedPrefs.getInt(key, defValue)
    }
}
