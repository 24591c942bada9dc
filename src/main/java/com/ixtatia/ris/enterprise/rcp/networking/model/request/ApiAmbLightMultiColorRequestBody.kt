/*
 * Carries one Boolean, which Moshi emits under the JSON name "value".
 */
package com.ixtatia.ris.enterprise.rcp.networking.model.request

import com.squareup.moshi.Json

data class ApiAmbLightMultiColorRequestBody(
    @Json(name = "value")
    val value: Boolean
)
