/*
 * Generic wrapper that nests any payload of type T under a "data" key.
 */
package com.ixtatia.ris.enterprise.rcp.networking.model.request

import com.squareup.moshi.Json

data class ApiPostBodyValue<T>(
    @Json(name= "data")
    val data: T
)
