package com.rallerio.mmcharge.backend.emsp1.model.generic

import com.rallerio.mmcharge.backend.json.JsonObject

/**
 * Represents a generic response.
 *
 * @param responseStatus The optional status of the response.
 * @param responseCode The code of the response.
 * @param responseMessage An optional message of the response.
 */

@JsonObject
data class EMSP1GenericResponse(
    val responseStatus: String? = null,
    val responseCode: String,
    val responseMessage: String? = null
) : EMSP1Response {

    /**
     * Exposes responseCode as the shared code, matching how the error response exposes its error
     * code.
     */
    override val code: String
        get() = responseCode
}
