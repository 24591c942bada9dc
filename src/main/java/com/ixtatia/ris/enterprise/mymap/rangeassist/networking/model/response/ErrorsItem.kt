/*
 * Carries one error entry from a routing reply as a message string and a type string.
 */
package com.ixtatia.ris.enterprise.mymap.rangeassist.networking.model.response

import com.google.gson.annotations.SerializedName

data class ErrorsItem(
    @SerializedName("message")
    var message : String? = null,

    @SerializedName("type")
    var type : String? = null
)
