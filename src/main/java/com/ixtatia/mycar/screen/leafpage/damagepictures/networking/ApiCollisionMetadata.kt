/*
 * Gson-mapped shape of the collision part of the metadata response, where any field is null when
 * the JSON lacks it.
 */
package com.ixtatia.mycar.screen.leafpage.damagepictures.networking

import com.google.gson.annotations.SerializedName

data class ApiCollisionMetadata(
    @SerializedName("timestamp") val timestamp: String?,
    @SerializedName("ppid") val ppid: Int?,
    @SerializedName("type") val type: String?,
    @SerializedName("level") val level: String?
)
