/*
 * Describes an image by its URL and optional thumbnail URL, with nullable width, height and type.
 */
package com.rallerio.mmcharge.backend.emsp2.model.pool

import com.google.gson.annotations.SerializedName
import com.rallerio.mmcharge.backend.json.JsonObject

@JsonObject
public data class EMSP2Image(
    @SerializedName("url")
    val urlString: String,
    @SerializedName("thumbnailUrl")
    val thumbnailUrlString: String? = null,
    val width: Int?,
    val height: Int?,
    val type: String?
)
