/*
 * Holds one integer, serialized as the JSON object's "value" field.
 */
package com.ixtatia.ris.enterprise.rcp.networking.model.request

import com.squareup.moshi.Json

data class ApiInteriorLightShutOffRequestBody(@field:Json(name = "value") val value: Int)
