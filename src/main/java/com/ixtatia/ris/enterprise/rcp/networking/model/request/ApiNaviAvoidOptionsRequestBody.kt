/*
 * Carries string keys mapped to booleans, nested under the JSON key "value".
 */
package com.ixtatia.ris.enterprise.rcp.networking.model.request

import com.squareup.moshi.Json

data class ApiNaviAvoidOptionsRequestBody(@field:Json(name = "value") val value: Map<String, Boolean>)
