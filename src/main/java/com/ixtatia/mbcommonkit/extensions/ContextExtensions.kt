package com.ixtatia.mbcommonkit.extensions

import android.content.Context
import com.ixtatia.mbcommonkit.preferences.EncryptedSharedPreferences

/**
 * Preferences file [name] whose values are encrypted with the key stored under [keyAlias].
 */
fun Context.getEncryptedSharedPreferences(
    keyAlias: String,
    name: String,
    storeToBackup: Boolean = false
) = EncryptedSharedPreferences(this, keyAlias, name, storeToBackup)
