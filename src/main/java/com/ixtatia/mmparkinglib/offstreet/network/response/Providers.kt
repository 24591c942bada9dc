/*
 * Holds one provider entry as Gson reads it from a JSON response; every field is nullable, so a
 * key missing from the payload leaves that property null.
 */
package com.ixtatia.mmparkinglib.offstreet.network.response

import com.google.gson.annotations.SerializedName

/**
 * Property merchantTocLink is filled from the JSON key linkToC.
 */
data class Providers(
    @field:SerializedName("cancellationNotice")
    val cancellationNotice: String?,
    @field:SerializedName("id")
    val id: String?,
    @field:SerializedName("img")
    val img: String?,
    @field:SerializedName("locationId")
    val locationId: String?,
    @field:SerializedName("name")
    val name: String?,
    @field:SerializedName("linkToC")
    val merchantTocLink: String?,
    @field:SerializedName("provider")
    val provider: String?,
    @field:SerializedName("restrictionDays")
    val restrictionDays: Int?,
    @field:SerializedName("restrictionText")
    val restrictionText: String?)
