/*
 * Request body that serializes one string under "value"; the format is not checked here.
 */
package com.ixtatia.ris.enterprise.rcp.networking.model.request

import com.squareup.moshi.Json

data class ApiTimeFormatRequestBody(
    @Json(name= "value")
    val value: String
)
