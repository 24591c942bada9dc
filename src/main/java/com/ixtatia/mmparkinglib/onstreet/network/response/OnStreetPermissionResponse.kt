/*
 * Gson-mapped permission reply holding a status string, a list of causes and a URL, all nullable.
 */
package com.ixtatia.mmparkinglib.onstreet.network.response

import com.google.gson.annotations.SerializedName

data class OnStreetPermissionResponse(

    @SerializedName("status") val status: String?,

    @SerializedName("causes") val causes: List<String>?,
            @SerializedName("url") val url: String?
)
