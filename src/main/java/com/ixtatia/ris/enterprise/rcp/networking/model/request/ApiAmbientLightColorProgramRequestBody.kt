/*
 * Holds one Int, which Moshi writes as the JSON number field "value".
 */
package com.ixtatia.ris.enterprise.rcp.networking.model.request

import com.squareup.moshi.Json

data class ApiAmbientLightColorProgramRequestBody (
    @Json(name = "value")
    val value: Int
)
