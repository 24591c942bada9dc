/*
 * Names the source of a pool's data, with a display name and an optional link read from the JSON
 * key url.
 */
package com.rallerio.mmcharge.backend.emsp2.model.pool

import com.google.gson.annotations.SerializedName
import com.rallerio.mmcharge.backend.json.GenericEnum
import com.rallerio.mmcharge.backend.json.JsonObject

@JsonObject
data class EMSP2ContentProvider(
    val name: GenericEnum<EMSP2Provider>,
    val displayName: String,
    @SerializedName("url") val urlString: String?
) {
    /**
     * Empty, but it lets companion extensions be declared on this type.
     */
    companion object
}
