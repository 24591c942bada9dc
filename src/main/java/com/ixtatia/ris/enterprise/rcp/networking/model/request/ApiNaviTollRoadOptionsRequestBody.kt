/*
 * Sends a map of string keys to booleans inside the JSON field "value".
 */
package com.ixtatia.ris.enterprise.rcp.networking.model.request

import com.squareup.moshi.Json

data class ApiNaviTollRoadOptionsRequestBody(@field:Json(name = "value") val value: Map<String, Boolean>)
