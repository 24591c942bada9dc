/*
 * Gson header model carrying a vin, a language, a version and a list of extension strings; every
 * field is nullable and defaults to null.
 */
package com.ixtatia.ris.enterprise.mymap.rangeassist.networking.model

import com.google.gson.annotations.SerializedName

data class DaiVBHeader(
    @SerializedName("extensions") var extensions: List<String?>? = null,
    @SerializedName("vin") var vin: String? = null,
    @SerializedName("language") var language: String? = null,
    @SerializedName("version") var version: String? = null
)
