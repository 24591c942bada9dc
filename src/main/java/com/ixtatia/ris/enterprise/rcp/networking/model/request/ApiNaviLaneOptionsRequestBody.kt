/*
 * Holds a single string, serialized into the JSON field "value".
 */
package com.ixtatia.ris.enterprise.rcp.networking.model.request

import com.squareup.moshi.Json

data class ApiNaviLaneOptionsRequestBody(@field:Json(name = "value") val value: String)
