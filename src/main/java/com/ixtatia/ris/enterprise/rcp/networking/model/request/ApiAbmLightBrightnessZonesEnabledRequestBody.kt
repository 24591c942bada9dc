/*
 * Holds one Boolean, which Moshi writes as the JSON field "value".
 */
package com.ixtatia.ris.enterprise.rcp.networking.model.request

import com.squareup.moshi.Json

data class ApiAbmLightBrightnessZonesEnabledRequestBody(
    @Json(name = "value")
    val value: Boolean
)
