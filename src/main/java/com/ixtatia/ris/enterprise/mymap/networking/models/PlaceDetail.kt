package com.ixtatia.ris.enterprise.mymap.networking.models

import com.google.gson.annotations.SerializedName
import com.ixtatia.ris.enterprise.mymap.domain.PoiDetail
import com.ixtatia.ris.enterprise.mymap.map.abstraction.GeoCoordinate
import com.ixtatia.ris.enterprise.mymap.rangeassist.networking.model.Address

/**
 * Asks the map back end for the details of a place; the map centre helps it tell places of the
 * same name apart.
 */
data class PlaceDetailRequest(
    @SerializedName("id") val id: String?,
    @SerializedName("name") val name: String?,
    @SerializedName("latitude") val latitude: Double,
    @SerializedName("longitude") val longitude: Double,
    @SerializedName("centerLatitude") val centerLatitude: Double,
    @SerializedName("centerLongitude") val centerLongitude: Double
)

/** The details of a place: its address. */
data class PlaceDetailResponse(
    @SerializedName("address") val address: Address?
)

fun PoiDetail.transformToApiModel(currentMapCenter: GeoCoordinate) = PlaceDetailRequest(
    id = id,
    name = name,
    latitude = coordinate.latitude,
    longitude = coordinate.longitude,
    centerLatitude = currentMapCenter.latitude,
    centerLongitude = currentMapCenter.longitude
)
