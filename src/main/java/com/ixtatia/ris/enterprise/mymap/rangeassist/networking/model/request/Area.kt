/*
 * Gson model pairing a country code with a list of points; the list and its entries may be null.
 */
package com.ixtatia.ris.enterprise.mymap.rangeassist.networking.model.request

import com.google.gson.annotations.SerializedName

data class Area(
    @SerializedName("countryCode") var countryCode: String? = null,
    @SerializedName("points") var points: List<PointsItem?>? = null
)
