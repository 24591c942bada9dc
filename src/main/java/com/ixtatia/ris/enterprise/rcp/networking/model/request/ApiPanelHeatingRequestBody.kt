/*
 * Moshi request body that serializes a map of string keys to boolean flags under "value".
 */
package com.ixtatia.ris.enterprise.rcp.networking.model.request

import com.squareup.moshi.Json

data class ApiPanelHeatingRequestBody(
    @Json(name = "value")
    val value: Map<String, Boolean>
)
