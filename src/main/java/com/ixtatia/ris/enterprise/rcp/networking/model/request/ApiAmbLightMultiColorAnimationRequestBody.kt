/*
 * A one-field Boolean body that Moshi serializes as {"value": true/false}.
 */
package com.ixtatia.ris.enterprise.rcp.networking.model.request

import com.squareup.moshi.Json

data class ApiAmbLightMultiColorAnimationRequestBody (
    @Json(name = "value")
    val value: Boolean
)
