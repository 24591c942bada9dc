/*
 * Holds the sort settings reported with a paged parking list, nested as the sort field of
 * OnStreetAllParking and filled by Gson from its keys.
 */
package com.ixtatia.mmparkinglib.onstreet.network.response

import com.google.gson.annotations.SerializedName

data class OnStreetAllParkingSort(

    @SerializedName("ascending") val ascending: Boolean?,

    @SerializedName("nullHandling") val nullHandling: String?,

    @SerializedName("ignoreCase") val ignoreCase: Boolean?,

    @SerializedName("descending") val descending: Boolean?,

    @SerializedName("property") val property: String?,

    @SerializedName("direction") val direction: String?
)
