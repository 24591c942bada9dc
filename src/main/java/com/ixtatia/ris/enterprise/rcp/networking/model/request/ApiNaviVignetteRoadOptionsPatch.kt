/*
 * Wraps a string-to-boolean map, which Moshi writes under the key "value".
 */
package com.ixtatia.ris.enterprise.rcp.networking.model.request

import com.squareup.moshi.Json

data class ApiNaviVignetteRoadOptionsPatch(@field:Json(name = "value") val value: Map<String, Boolean>)
