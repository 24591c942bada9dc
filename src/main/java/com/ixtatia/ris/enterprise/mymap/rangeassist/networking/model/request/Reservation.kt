/*
 * Gson-mapped reservation data with two flags, reservable and privateAccess, plus a nullable info
 * string.
 */
package com.ixtatia.ris.enterprise.mymap.rangeassist.networking.model.request

import com.google.gson.annotations.SerializedName

/**
 * The Kotlin properties carry an is prefix, but the JSON keys do not.
 */
data class Reservation(

    @SerializedName("reservable")
    var isReservable: Boolean = false,

    @SerializedName("privateAccess")
    var isPrivateAccess: Boolean = false,

    @SerializedName("info")
    var info: String? = null
)
