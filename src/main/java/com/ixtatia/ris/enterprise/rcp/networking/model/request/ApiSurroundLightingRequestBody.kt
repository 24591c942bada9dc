/*
 * Request body that serializes a single boolean flag under the JSON key "value".
 */
package com.ixtatia.ris.enterprise.rcp.networking.model.request

import com.squareup.moshi.Json

data class ApiSurroundLightingRequestBody(
    @Json(name= "value")
    val value: Boolean
)
