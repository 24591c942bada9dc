/*
 * Wraps an id/type/attributes value with a target path for a PATCH-style settings request.
 */
package com.ixtatia.ris.enterprise.rcp.networking.model.request

import com.squareup.moshi.Json

data class ApiPatchVehicleSettingsRequestBody<T>(
    @Json(name= "path")
    val path: String,
    @Json(name= "value")
    val value: ApiPatchBodyValue<T>
) {
    /**
     * Declared in the class body, so it always holds "PATCH" and is left out of equals, hashCode,
     * copy and toString.
     */
    @Json(name= "op")
    val operation: String = "PATCH"
}
