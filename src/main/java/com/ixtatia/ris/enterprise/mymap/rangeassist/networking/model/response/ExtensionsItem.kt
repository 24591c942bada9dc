/*
 * Describes one extension attached to the top-level reply, with its name, version and content all
 * kept as plain strings.
 */
package com.ixtatia.ris.enterprise.mymap.rangeassist.networking.model.response

import com.google.gson.annotations.SerializedName

data class ExtensionsItem(
    @SerializedName("extensionName")
    var extensionName : String? = null,

    @SerializedName("version")
    var version : String? = null,

    @SerializedName("content")
    var content : String? = null
)
