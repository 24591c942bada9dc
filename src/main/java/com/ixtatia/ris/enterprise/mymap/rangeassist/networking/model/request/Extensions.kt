/*
 * Holds one extension entry: name, version and content, each a nullable string under the same JSON
 * key.
 */
package com.ixtatia.ris.enterprise.mymap.rangeassist.networking.model.request

import com.google.gson.annotations.SerializedName

data class Extensions(
        @SerializedName("extensionName")
        var extensionName: String? = null,
        @SerializedName("version")
        var version: String? = null,
        @SerializedName("content")
        var content: String? = null
)
