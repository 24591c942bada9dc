/*
 * Holds one page of ItemsItem hits plus the next string, both nullable, as read by Gson.
 */
package com.ixtatia.ris.enterprise.mymap.map.here.network.model

import com.google.gson.annotations.SerializedName

data class Results(@SerializedName("next")
                   val next: String? = null,
                   @SerializedName("items")
                   val items: List<ItemsItem>? = null)
