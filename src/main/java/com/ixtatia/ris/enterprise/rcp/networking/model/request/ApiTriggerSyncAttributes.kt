/*
 * Attributes object that carries a single vin string, serialized under the key "vin".
 */
package com.ixtatia.ris.enterprise.rcp.networking.model.request

import com.squareup.moshi.Json

data class ApiTriggerSyncAttributes(
    @Json(name= "vin")
    val vin: String
)
