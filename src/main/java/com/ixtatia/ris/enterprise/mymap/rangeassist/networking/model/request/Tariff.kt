/*
 * Maps unit, currency, model, from and to to JSON keys; unit defaults to zero, and the four
 * strings default to null and stay unparsed.
 */
package com.ixtatia.ris.enterprise.mymap.rangeassist.networking.model.request

import com.google.gson.annotations.SerializedName

data class Tariff(
    @SerializedName("unit")
    var unit: Int = 0,
    @SerializedName("currency")
    var currency: String? = null,
    @SerializedName("from")
    var from: String? = null,
    @SerializedName("model")
    var model: String? = null,
    @SerializedName("to")
    var to: String? = null
)
