/*
 * Gson-mapped period entry holding a date string, a daymask list of integers, a Time value and a
 * type string.
 */
package com.ixtatia.ris.enterprise.mymap.rangeassist.networking.model.request

import com.google.gson.annotations.SerializedName

/**
 * Every field is nullable and defaults to null, so omitted keys stay null.
 */
data class PeriodsItem(

    @SerializedName("date")
    var date: String? = null,

    @SerializedName("daymask")
    var daymask: List<Int>? = null,

    @SerializedName("time")
    var time: Time? = null,

    @SerializedName("type")
    var type: String? = null
)
