/*
 * A single Boolean flag, serialized by Moshi under the JSON key "value".
 */
package com.ixtatia.ris.enterprise.rcp.networking.model.request

import com.squareup.moshi.Json

data class ApiAcousticLocRequestBody(
    @Json(name = "value")
    val value: Boolean
)
