/*
 * Moshi writes the Int keys of this map as JSON object names under "value".
 */
package com.ixtatia.ris.enterprise.rcp.networking.model.request

import com.squareup.moshi.Json

data class ApiAmbientLightColorRequestBody(
    @Json(name = "value")
    val value: Map<Int, String>
)
