/*
 * Wraps a string that Moshi writes under the JSON key "value".
 */
package com.ixtatia.ris.enterprise.rcp.networking.model.request

import com.squareup.moshi.Json

data class ApiLockingProjectionRequestBody(@field:Json(name = "value") val value: String)
