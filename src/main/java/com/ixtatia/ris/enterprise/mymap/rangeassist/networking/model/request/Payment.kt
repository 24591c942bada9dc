/*
 * Gson-mapped payment block that pairs an optional list of MethodsItem entries and a Tariff with a
 * pay flag.
 */
package com.ixtatia.ris.enterprise.mymap.rangeassist.networking.model.request

import com.google.gson.annotations.SerializedName

/**
 * The Kotlin property isPay reads and writes the JSON key pay.
 */
data class Payment(

    @SerializedName("methods")
    var methods: List<MethodsItem>? = null,

    @SerializedName("pay")
    var isPay: Boolean = false,

    @SerializedName("tariff")
    var tariff: Tariff? = null
)
