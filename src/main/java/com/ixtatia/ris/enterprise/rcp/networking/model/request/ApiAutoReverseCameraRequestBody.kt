/*
 * A single Boolean, written by Moshi as "value"; the trailing comma is harmless.
 */
package com.ixtatia.ris.enterprise.rcp.networking.model.request

import com.squareup.moshi.Json

data class ApiAutoReverseCameraRequestBody (
    @Json(name = "value")
    val value: Boolean,
)
