/*
 * Maps one page of a paged parking list, which Gson fills through the SerializedName keys,
 * including the nested sort settings and the content list of entries.
 */
package com.ixtatia.mmparkinglib.onstreet.network.response

import com.google.gson.annotations.SerializedName

/**
 * Every field is nullable, so callers must handle keys missing from the JSON.
 */
data class OnStreetAllParking(

    @SerializedName("number") val number: Int?,

    @SerializedName("last") val last: Boolean?,

    @SerializedName("sort") val sort: OnStreetAllParkingSort?,

    @SerializedName("totalPages") val totalPages: Int?,

    @SerializedName("first") val first: Boolean?,

    @SerializedName("totalElements") val totalElements: Int?,

    @SerializedName("size") val size: Int?,

    @SerializedName("content") val content: List<OnStreetAllParkingContent>?,

    @SerializedName("numberOfElements") val numberOfElements: Int?
)
