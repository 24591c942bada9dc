/*
 * Describes one image with optional size, type and link; the Gson annotation maps the JSON key
 * "url" to urlString.
 */
package com.rallerio.mmcharge.backend.emsp1.model.location

import com.google.gson.annotations.SerializedName
import com.rallerio.mmcharge.backend.json.GenericEnum
import com.rallerio.mmcharge.backend.json.JsonObject

/**
 * Category is non-null, defaulting to Unknown wrapped in GenericEnum.Some.
 */
@JsonObject
data class EMSP1Image(
    val category: GenericEnum<EMSP1ImageCategory> = GenericEnum.Some(
        EMSP1ImageCategory.Unknown,
    ),
    val height: Int? = null,
    val type: String? = null,
    @SerializedName("url")
    val urlString: String? = null,
    val width: Int? = null,
)
