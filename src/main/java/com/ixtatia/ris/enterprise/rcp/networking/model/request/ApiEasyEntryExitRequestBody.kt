/*
 * Holds a single string, written into the JSON field "value".
 */
package com.ixtatia.ris.enterprise.rcp.networking.model.request

import com.squareup.moshi.Json

data class ApiEasyEntryExitRequestBody(@field:Json(name = "value") val value: String)
