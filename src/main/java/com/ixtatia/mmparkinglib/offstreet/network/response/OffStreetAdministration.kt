/*
 * Gson model pairing an administration id with its name, both declared as non-null strings.
 */
package com.ixtatia.mmparkinglib.offstreet.network.response

import com.google.gson.annotations.SerializedName

data class OffStreetAdministration(
    @SerializedName("id") val id: String,
    @SerializedName("name") val name: String
)
