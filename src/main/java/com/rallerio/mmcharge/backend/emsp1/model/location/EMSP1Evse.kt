package com.rallerio.mmcharge.backend.emsp1.model.location

import com.rallerio.mmcharge.backend.json.JsonObject

/**
 * This object describes a physical charging point on an EMSP1 location.
 * A charging station can have more evses which can be used independent from each other.
 */
@JsonObject
data class EMSP1Evse(
    val availability: EMSP1Availability? = null,
    val connectors: List<EMSP1Connector> = emptyList(),

    /**
     * ID for this EVSE in the charging station network of the CPO
     */
    val cpoEvseId: String,

    /**
     * ID for this EVSE within the EMSP system
     */
    val emspEvseId: String,
)
