/*
 * Holds a saved charging station as a Parcelable data class so it can be passed between Android
 * components, with Gson names for JSON mapping.
 */
package com.ixtatia.ris.enterprise.mymap.features.mychargingstations

import android.os.Parcelable

import com.ixtatia.ris.enterprise.mymap.map.abstraction.GeoCoordinate
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

/**
 * The JSON key "street" maps to the whole address object. Built in Kotlin without those arguments,
 * chargingSpeed is null, plugTypes is empty and showOnMap is true.
 */
@Parcelize
data class MyChargingStation(
    @SerializedName("id")
    val id: String?,
    @SerializedName("name")
    val name: String,
    @SerializedName("coordinate")
    val coordinate: GeoCoordinate,
    @SerializedName("street")
    val address: MyStationAddress,
    @SerializedName("chargingSpeed")
    val chargingSpeed: Int? = null,
    @SerializedName("plugTypes")
    val plugTypes: List<PlugType> = listOf(),
    @SerializedName("showOnMap")
    val showOnMap: Boolean = true

) : Parcelable
