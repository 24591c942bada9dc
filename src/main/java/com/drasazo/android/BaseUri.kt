/*
 * Wraps a base URI string; plus concatenates a suffix without inserting any separator.
 */
package com.drasazo.android

import java.io.Serializable

data class BaseUri(
        val uri: String
) : Serializable {
    operator fun plus(addition: String): String {
        return uri + addition
    }
}
