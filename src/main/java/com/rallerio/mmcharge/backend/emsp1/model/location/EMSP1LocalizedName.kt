/*
 * JSON object for a required, non-null name with an optional language code, so localizedString
 * narrows to non-null String.
 */
package com.rallerio.mmcharge.backend.emsp1.model.location

import com.rallerio.mmcharge.backend.json.JsonObject

@JsonObject
data class EMSP1LocalizedName(
    override val languageCode: String? = null,
    val name: String,
) : EMSP1LocalizedString {

    override val localizedString: String
        get() = this.name
}
