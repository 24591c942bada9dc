/*
 * Pairs a text with its language.
 */
package com.rallerio.mmcharge.backend.emsp2.model.pool

import com.rallerio.mmcharge.backend.json.JsonObject

@JsonObject
public data class EMSP2LocalizedText(
    val text: String,
    val language: String
)
