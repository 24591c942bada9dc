/*
 * Wraps an optional Location with the href and type strings Gson reads from the same JSON object.
 */
package com.ixtatia.ris.enterprise.mymap.map.here.network.model

import com.google.gson.annotations.SerializedName

data class Context(@SerializedName("location")
                   val location: Location? = null,
                   @SerializedName("href")
                   val href: String? = null,
                   @SerializedName("type")
                   val type: String? = null)
