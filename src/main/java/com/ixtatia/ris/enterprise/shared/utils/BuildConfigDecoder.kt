package com.ixtatia.ris.enterprise.shared.utils

import android.util.Base64
import com.ixtatia.mbloggerkit.MBLoggerKit
import kotlin.text.Charsets

// Decodes a Base64 encoded value; returns the input unchanged if decoding fails
class BuildConfigDecoder {

    private val tag = javaClass.simpleName

    fun decode(value: String): String {
        var result = value
        try {
            // Base64.DEFAULT accepts line breaks. Malformed input throws, and the catch below then
            // returns the raw value.
            result = Base64.decode(value.toByteArray(), Base64.DEFAULT).toString(
                    Charsets.UTF_8)
        } catch (e: Exception) {
            MBLoggerKit.e("Error decoding value", tag, e)
        }
        return result
    }
}
