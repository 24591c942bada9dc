/*
 * Wraps one Boolean, which Moshi writes under the JSON name "value".
 */
package com.ixtatia.ris.enterprise.rcp.networking.model.request

import com.squareup.moshi.Json

data class ApiBootLidOpenLimiterRequestBody(
    @Json(name = "value")
    val value: Boolean
)
