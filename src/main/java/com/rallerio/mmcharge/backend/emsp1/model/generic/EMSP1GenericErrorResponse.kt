package com.rallerio.mmcharge.backend.emsp1.model.generic

import com.google.gson.annotations.SerializedName
import com.rallerio.mmcharge.backend.error.CustomErrorMessage
import com.rallerio.mmcharge.backend.json.JsonObject

/**
 * Represents a generic error response.
 *
 * @param errorCode The code of the error.
 * @param errorMessage An optional message describing the error.
 * @param traceId An optional trace id.
 * @param spanId An optional span id.
 */

@JsonObject
data class EMSP1GenericErrorResponse(
    @SerializedName("error-code")
    val errorCode: String,
    @SerializedName("error-message")
    val errorMessage: String? = null,
    @SerializedName("trace-id")
    val traceId: String? = null,
    @SerializedName("span-id")
    val spanId: String? = null
) : EMSP1Response, CustomErrorMessage {

    /**
     * Exposes the wire "error-code" as the shared code, so error and normal responses are read
     * alike.
     */
    override val code: String
        get() = errorCode

    /**
     * Null parts become empty text, never "null". Example: errorCode "E1", no message, traceId "t"
     * gives "(E1)  (trace-id: t, span-id: )".
     */
    override val customErrorMessage: String
        get() = StringBuilder()
            .append("(").append(errorCode).append(") ")
            .append(errorMessage ?: "")
            .append(" (trace-id: ").append(traceId ?: "")
            .append(", span-id: ").append(spanId ?: "")
            .append(")")
            .toString()
}
