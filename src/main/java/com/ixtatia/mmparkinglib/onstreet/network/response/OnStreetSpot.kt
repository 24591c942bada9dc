/*
 * Maps one on-street parking space from JSON through Gson, with nested objects for geometry, live
 * data, prices, payment and street view. The raw type string is stored as read. parkingTypeEnum is
 * not derived while parsing, so updateParkingGarageType must be called afterwards to set it from
 * that string.
 */
package com.ixtatia.mmparkinglib.onstreet.network.response

import com.ixtatia.mmparkinglib.shared.network.response.ProviderData
import com.ixtatia.mmparkinglib.shared.utils.ParkingGarageType
import com.ixtatia.mmparkinglib.shared.utils.getParkingGarageTypeEnum
import com.google.gson.annotations.SerializedName

/**
 * spotId, read from key id, is the only constructor field declared non-null.
 */
data class OnStreetSpot(
        @SerializedName("id")
        val spotId:String,
        @SerializedName("country")
        val country:String?,
        @SerializedName("city")
        val city:String?,
        @SerializedName("postcode")
        val postcode:String?,
        @SerializedName("street")
        val street:String?,
        @SerializedName("geometry")
        val geometry:OnStreetGeometry?,
        @SerializedName("totalcapacity")
        val totalCapacity: Int?,
        @SerializedName("realtime")
        val realTime:OnStreetRealTime?,
        @SerializedName("openinghours")
        val openingHours:List<String>?,
        @SerializedName("priceschema")
        val priceSchema:OnStreetPriceSchema?,
        @SerializedName("payment")
        val payment:OnStreetPayment?,
        @SerializedName("restrictions")
        val restrictions:List<String>?,
        @SerializedName("streetview")
        val streetView:OnStreetView?,
        @SerializedName("paymentapi")
        val paymentApi:OnStreetPaymentApi?,
        @SerializedName("features")
        val features:List<String>?,
        @SerializedName("streetNo")
        val streetNo: String?,
        @SerializedName("countryCode")
        val countryCode: String?,
        @SerializedName("region")
        val region: String?,
        @SerializedName("state")
        val state: String?,
        @SerializedName("providerData")
        val providerData: ProviderData?,
        @SerializedName("type")
        val parkingGarageType: String?) {
    // Stays NONE until updateParkingGarageType runs. Being outside the constructor, equals,
    // hashCode and copy ignore it.
    var parkingTypeEnum: ParkingGarageType = ParkingGarageType.NONE

    fun updateParkingGarageType() {
        // Falls back to NONE when the type string is null or the extension call yields null.
        parkingTypeEnum = parkingGarageType?.getParkingGarageTypeEnum() ?: ParkingGarageType.NONE
    }
}
