/*
 * Sends a string-to-string map nested under the JSON key "value".
 */
package com.ixtatia.ris.enterprise.rcp.networking.model.request

import com.squareup.moshi.Json

data class ApiDlCustomImageRequestBody(@field:Json(name = "value") val value: Map<String, String>)
