/*
 * Gson model for a search result that carries an optional context object.
 */
package com.ixtatia.ris.enterprise.mymap.map.here.network.model

import com.google.gson.annotations.SerializedName

data class Search (
    @SerializedName("context") val context: Context? = null
)
