/*
 * Holds a place's address fields as Gson reads them from JSON, each bound to the key in its
 * @SerializedName; Location refers to it through address.
 */
package com.ixtatia.ris.enterprise.mymap.map.here.network.model

import com.google.gson.annotations.SerializedName

/**
 * All fields but county are nullable with null defaults; county must be given when building one in
 * code.
 */
data class Address(@SerializedName("country")
                   val country: String? = null,
                   @SerializedName("city")
                   val city: String? = null,
                   @SerializedName("countryCode")
                   val countryCode: String? = null,
                   @SerializedName("district")
                   val district: String? = null,
                   @SerializedName("county")
                   val county: String,
                   @SerializedName("stateCode")
                   val stateCode: String? = null,
                   @SerializedName("text")
                   val text: String? = null,
                   @SerializedName("house")
                   val house: String? = null)
