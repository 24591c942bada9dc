/*
 * Models one EVSE, keyed by an eMSP EVSE id and a CPO id, with its availability, access type and
 * connectors, plus an optional timestamp string.
 */
package com.rallerio.mmcharge.backend.emsp2.model.pool

import com.google.gson.annotations.SerializedName
import com.rallerio.mmcharge.backend.json.GenericEnum
import com.rallerio.mmcharge.backend.json.JsonObject

@JsonObject
public data class EMSP2EVSE(
    @SerializedName("emspEvseId")
    val emspEvseId: String,
    val cpoId: String,
    val lastUpdated: String? = null,
    val availability: @Suppress("JsonObjectSpec") GenericEnum<out EMSP2Availability>,
    @SerializedName("access")
    val accessType: @Suppress("JsonObjectSpec") GenericEnum<out EMSP2AccessType> = GenericEnum.Some(EMSP2AccessType.Unknown),
    val connectors: List<EMSP2Connector> = emptyList()
) {
    /**
     * The pattern stops at 24-hour minutes, so lastUpdated carries no seconds or time zone.
     */
    companion object {
        /**
         * Format used for [lastUpdated] field.
         */
        const val lastUpdatedFormat = "yyyy-MM-dd'T'HH:mm"
    }
}
