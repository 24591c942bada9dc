/*
 * Gson-mapped pair of nullable strings, name and id, both null by default.
 */
package com.ixtatia.ris.enterprise.mymap.rangeassist.networking.model.request

import com.google.gson.annotations.SerializedName

data class PowerFeedType(

    @SerializedName("name")
    var name: String? = null,

    @SerializedName("id")
    var id: String? = null
)
