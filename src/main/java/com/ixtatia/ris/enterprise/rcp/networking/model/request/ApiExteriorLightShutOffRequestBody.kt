/*
 * Wraps an integer so that Moshi emits it under the key "value".
 */
package com.ixtatia.ris.enterprise.rcp.networking.model.request

import com.squareup.moshi.Json

data class ApiExteriorLightShutOffRequestBody(@field:Json(name = "value") val value: Int)
