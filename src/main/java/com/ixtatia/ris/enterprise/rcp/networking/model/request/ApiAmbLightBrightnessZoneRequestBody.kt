/*
 * Moshi writes this String-to-Int map as a JSON object under "value".
 */
package com.ixtatia.ris.enterprise.rcp.networking.model.request

import com.squareup.moshi.Json

data class ApiAmbLightBrightnessZoneRequestBody(
    @Json(name = "value")
    val value: Map<String, Int>
)
