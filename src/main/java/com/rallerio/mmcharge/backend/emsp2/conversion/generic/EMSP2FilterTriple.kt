/*
 * Holds one EMSP2 filter condition and renders it as colon-joined name, operation and value.
 */
package com.rallerio.mmcharge.backend.emsp2.conversion.generic

internal data class EMSP2FilterTriple(val name: String, val operation: String, val value: String) {
    val asString: String get() = "$name:$operation:$value"
}
