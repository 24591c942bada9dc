/*
 * Chooses the backend base URL for the selected app stage and reads a resource value as a raw
 * float.
 */
package com.ixtatia.ris.enterprise.mymap.utils

import android.content.res.Resources
import android.util.TypedValue
import androidx.annotation.DimenRes
import com.ixtatia.mbappfamily.app.MBAppFamily
import com.ixtatia.mbappfamily.app.Stage

fun getApiBaseUrl(): String {
    // Only PROD and INT have their own URLs; every other stage uses the mock backend.
    return when (MBAppFamily.selectedStage()) {
        Stage.PROD -> "https://prod.backend.example/"
        Stage.INT -> "https://int.backend.example/"
        else -> "https://mock.backend.example/"
    }
}

fun Resources.getFloatFromDimens(@DimenRes id: Int): Float {
    val value = TypedValue()
    // Passing true resolves resource references, so value holds the final entry rather than a
    // reference id.
    getValue(id, value, true)
    return value.float
}
