/*
 * Wraps a single status code, read from JSON as a string rather than a number.
 */
package com.ixtatia.ris.enterprise.mymap.rangeassist.networking.model.response

import com.google.gson.annotations.SerializedName

data class Status(
    @SerializedName("code")
    var code : String? = null
)
