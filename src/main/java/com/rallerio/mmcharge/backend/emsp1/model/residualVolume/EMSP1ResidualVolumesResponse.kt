/*
 * Holds a residual-volume reply with its code, message and status; Gson reads the JSON key data
 * into residualVolumes, which defaults to an empty list.
 */
package com.rallerio.mmcharge.backend.emsp1.model.residualVolume

import com.google.gson.annotations.SerializedName
import com.rallerio.mmcharge.backend.json.JsonObject

@JsonObject
data class EMSP1ResidualVolumesResponse(
    var responseCode: Int? = null,
    var responseMessage: String? = null,
    var responseStatus: String? = null,
    @SerializedName("data")
    var residualVolumes: List<EMSP1ResidualVolume> = emptyList()
)
