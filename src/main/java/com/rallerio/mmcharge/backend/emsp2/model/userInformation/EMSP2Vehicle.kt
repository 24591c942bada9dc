/*
 * Links a VIN to an optional contract id and its subscribed services.
 */
package com.rallerio.mmcharge.backend.emsp2.model.userInformation

import com.rallerio.mmcharge.backend.json.JsonObject

@JsonObject
data class EMSP2Vehicle(
    val emspContractId: String?,
    val vin: String,
    val services: List<EMSP2Service>
)
