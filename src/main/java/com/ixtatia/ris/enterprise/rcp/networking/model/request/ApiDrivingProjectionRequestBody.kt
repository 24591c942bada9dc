/*
 * Carries a map of string keys to booleans under the JSON key "value".
 */
package com.ixtatia.ris.enterprise.rcp.networking.model.request

import com.squareup.moshi.Json

data class ApiDrivingProjectionRequestBody(@field:Json(name = "value") val value: Map<String, Boolean>)
