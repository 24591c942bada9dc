/*
 * Wraps one boolean, which Moshi serializes as {"value": true} or {"value": false}.
 */
package com.ixtatia.ris.enterprise.rcp.networking.model.request

import com.squareup.moshi.Json

data class ApiDynamicDippedBeamsRequestBody(@field:Json(name = "value") val value: Boolean)
