/*
 * Wraps a raw string whose id is derived again on every read.
 */
package com.rallerio.mmcharge.common.chargingStation

data class CpoEvseId(private val rawString: String) {
    companion object
    /**
     * For example "x?evseid=42&y=1" yields "42"; without a non-empty evseid value the raw string
     * is returned unchanged.
     */
    val id: String
        get() = parseCpoEvseIdFromString(rawString)
}
