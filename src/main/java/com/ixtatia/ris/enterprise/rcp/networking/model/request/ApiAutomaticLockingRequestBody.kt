/*
 * Holds one Boolean flag, which Moshi serializes under the JSON key "value".
 */
package com.ixtatia.ris.enterprise.rcp.networking.model.request

import com.squareup.moshi.Json

data class ApiAutomaticLockingRequestBody(
    @Json(name = "value")
    val value: Boolean
)
