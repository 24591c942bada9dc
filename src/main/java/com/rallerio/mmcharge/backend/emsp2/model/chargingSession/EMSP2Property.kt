/*
 * Holds one string key and value, kept in a session's property list.
 */
package com.rallerio.mmcharge.backend.emsp2.model.chargingSession

import com.rallerio.mmcharge.backend.json.JsonObject

@JsonObject
data class EMSP2Property(
    val key: String,
    val value: String
)
