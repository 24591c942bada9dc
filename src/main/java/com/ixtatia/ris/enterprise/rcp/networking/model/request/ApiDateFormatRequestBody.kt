/*
 * Wraps one string so Moshi writes it as {"value": "..."}.
 */
package com.ixtatia.ris.enterprise.rcp.networking.model.request

import com.squareup.moshi.Json

data class ApiDateFormatRequestBody(@field:Json(name = "value") val value: String)
