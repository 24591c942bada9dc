/*
 * Parses a response's metadata section, reading its last-modified field as a nullable Calendar.
 */
package com.ixtatia.ris.enterprise.rcp.networking.model.response

import com.squareup.moshi.Json
import java.util.Calendar

data class CommonApiMetadata(@field:Json(name = "last-modified") val lastModified: Calendar?) : RcpApiMetadata()
