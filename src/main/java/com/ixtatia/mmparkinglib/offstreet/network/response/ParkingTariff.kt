package com.ixtatia.mmparkinglib.offstreet.network.response

import com.google.gson.annotations.SerializedName

/**
 * One tariff of an off-street spot: its price groups.
 */
data class ParkingTariff(
    @SerializedName("priceGroups")
    val priceGroups: List<ParkingPriceGroup>?
)
