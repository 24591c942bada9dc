/*
 * Moshi adapter that stores UUIDs as their canonical string form and parses them back.
 */
package com.ixtatia.payment.berthapaysdk.fueling.api.adapter

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import java.util.UUID

class UUIDAdapter {
    @ToJson
    fun toJson(uuid: UUID): String {
        return uuid.toString()
    }

    @FromJson
    fun fromJson(uuid: String): UUID {
        // UUID.fromString throws IllegalArgumentException on malformed text, and that aborts the
        // decode.
        return UUID.fromString(uuid)
    }
}
