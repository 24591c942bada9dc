package com.rallerio.mmcharge.backend.emsp2.model.pool

import com.rallerio.mmcharge.backend.json.JsonObject

/**
 * Operator of a charging pool.
 */
@JsonObject
data class EMSP2Operator(
    val name: String,
    val website: String? = null,
    val logo: EMSP2Image? = null,
)
