/*
 * Holds a decoded estimated-costs reply with its response code, message, status, maxSoc value and
 * cost summaries, which Gson reads from the JSON key "data"; missing keys leave nulls or an empty
 * list.
 */
package com.rallerio.mmcharge.backend.emsp1.model.estimatedcosts

import com.google.gson.annotations.SerializedName
import com.rallerio.mmcharge.backend.json.JsonObject

/**
 * Represents the response containing estimated cost summaries.
 */
@JsonObject
data class EMSP1EstimatedCostsResponse(
    var responseCode: Int? = null,
    var responseMessage: String? = null,
    var responseStatus: String? = null,
    var maxSoc: Int? = null,
    @SerializedName("data")
    var content: List<EMSP1EstimatedCostSummary> = emptyList()
) {
    /**
     * The empty companion gives extension functions a target, so they can be called on the class
     * name.
     */
    companion object
}
