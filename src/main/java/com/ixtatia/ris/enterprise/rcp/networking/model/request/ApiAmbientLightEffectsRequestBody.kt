/*
 * Moshi serializes this String-to-Boolean map as a JSON object named "value".
 */
package com.ixtatia.ris.enterprise.rcp.networking.model.request

import com.squareup.moshi.Json

data class ApiAmbientLightEffectsRequestBody (
    @Json(name = "value")
    val value: Map<String, Boolean>
)
