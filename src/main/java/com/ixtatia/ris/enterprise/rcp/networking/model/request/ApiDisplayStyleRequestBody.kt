/*
 * Holds a single string, sent as the JSON object's only "value" key.
 */
package com.ixtatia.ris.enterprise.rcp.networking.model.request

import com.squareup.moshi.Json

data class ApiDisplayStyleRequestBody(@field:Json(name = "value") val value: String)
