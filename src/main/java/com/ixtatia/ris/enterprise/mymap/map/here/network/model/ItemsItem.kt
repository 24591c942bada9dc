/*
 * Holds one search hit as Gson reads it from JSON, keys bound by @SerializedName; Results.items
 * carries a list of these.
 */
package com.ixtatia.ris.enterprise.mymap.map.here.network.model

import com.google.gson.annotations.SerializedName

/**
 * vicinity, position, id and title have no defaults and non-null types, so code building one must
 * supply them; position is a list of doubles, and the other fields are nullable with null
 * defaults.
 */
data class ItemsItem(@SerializedName("distance")
                     val distance: Int? = null,
                     @SerializedName("averageRating")
                     val averageRating: Int? = null,
                     @SerializedName("icon")
                     val icon: String? = null,
                     @SerializedName("vicinity")
                     val vicinity: String,
                     @SerializedName("position")
                     val position: List<Double>,
                     @SerializedName("href")
                     val href: String? = null,
                     @SerializedName("id")
                     val id: String,
                     @SerializedName("title")
                     val title: String,
                     @SerializedName("category")
                     val category: Category? = null,
                     @SerializedName("type")
                     val type: String? = null)
