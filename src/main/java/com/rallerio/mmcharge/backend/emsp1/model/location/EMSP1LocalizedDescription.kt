/*
 * JSON object for a description and its optional language code, both defaulting to null;
 * localizedString returns the description.
 */
package com.rallerio.mmcharge.backend.emsp1.model.location

import com.rallerio.mmcharge.backend.json.JsonObject

@JsonObject
data class EMSP1LocalizedDescription(
    val description: String? = null,
    override val languageCode: String? = null,
) : EMSP1LocalizedString {

    override val localizedString: String?
        get() = description
}
