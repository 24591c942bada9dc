/*
 * Pairs a contact detail string with an optional wrapped contact kind; both fields may be null.
 */
package com.rallerio.mmcharge.backend.emsp1.model.location

import com.rallerio.mmcharge.backend.json.GenericEnum
import com.rallerio.mmcharge.backend.json.JsonObject

@JsonObject
data class EMSP1ContactInformation(
    val detail: String? = null,
    val type: GenericEnum<EMSP1ContactInformationType>? = null,
)
