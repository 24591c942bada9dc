/*
 * Generic Moshi payload that pairs an id and a type string with an attributes object of any type
 * T.
 */
package com.ixtatia.ris.enterprise.rcp.networking.model.request

import com.squareup.moshi.Json

data class ApiPatchBodyValue<T>(
    @Json(name= "id")
    val id: String,
    @Json(name= "type")
    val type: String,
    @Json(name = "attributes")
    val attributes: T
)
