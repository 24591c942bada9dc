/*
 * Holds an error code and message as a JSON object and joins them into one text.
 */
package com.rallerio.mmcharge.backend.emspshared.generic

import com.rallerio.mmcharge.backend.error.CustomErrorMessage
import com.rallerio.mmcharge.backend.json.JsonObject

@JsonObject
data class EMSPErrorResponse(
    val code: String,
    val message: String
) : CustomErrorMessage {
    /**
     * Example: code "E1" with message "Bad input" gives "(E1) Bad input".
     */
    override val customErrorMessage: String
        get() = "($code) $message"
}
