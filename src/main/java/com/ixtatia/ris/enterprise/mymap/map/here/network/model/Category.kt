/*
 * Describes a place category as Gson reads it from JSON, with each nullable field bound to the key
 * in its @SerializedName.
 */
package com.ixtatia.ris.enterprise.mymap.map.here.network.model

import com.google.gson.annotations.SerializedName

/**
 * ItemsItem refers to it through its category property.
 */
data class Category(@SerializedName("system")
                    val system: String? = null,
                    @SerializedName("id")
                    val id: String? = null,
                    @SerializedName("href")
                    val href: String? = null,
                    @SerializedName("title")
                    val title: String? = null,
                    @SerializedName("type")
                    val type: String? = null)
