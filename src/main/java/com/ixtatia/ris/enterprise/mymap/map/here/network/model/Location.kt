/*
 * Pairs an optional Address with an optional coordinate list; Context refers to it through
 * location.
 */
package com.ixtatia.ris.enterprise.mymap.map.here.network.model

import com.google.gson.annotations.SerializedName

data class Location(@SerializedName("address")
                    val address: Address? = null,
                    @SerializedName("position")
                    val position: List<Double>? = null)
