/*
 * Holds an off-street parking site's details as Gson fills them from JSON, plus enum fields
 * derived afterwards. The enum fields stay null until updateParkingDetailsEnumValues runs. That
 * method also triggers the same conversion on the nested payment and availability objects.
 * isParkingContainsAvpDetails reads only the derived infrastructure list, so it gives false unless
 * the update ran first.
 */
package com.ixtatia.mmparkinglib.offstreet.network.response

import com.ixtatia.mmparkinglib.offstreet.utils.OffStreetParkingInfrastructureType
import com.ixtatia.mmparkinglib.offstreet.utils.SurfaceType
import com.ixtatia.mmparkinglib.shared.utils.getParkingInfrastructureTypeEnum
import com.ixtatia.mmparkinglib.shared.utils.getSurfaceEnum
import com.google.gson.annotations.SerializedName

/**
 * This class is to get off street parking spot details
 */
data class ParkingDetails(
    @SerializedName("availabilities") val parkingAvailabilities: ParkingAvailabilities?,
    @SerializedName("businessHours") val businessHours: ParkingBusinessHours?,
    @SerializedName("contacts") val contacts: List<ParkingContact>?,
    @SerializedName("imageLink") val imageLink: String?,
    @SerializedName("infrastructure") val infrastructure: List<String>?,
    @SerializedName("levels") val levels: Int?,
    @SerializedName("notes") val notes: String?,
    @SerializedName("noteLines") val noteLines: List<String>?,
    @SerializedName("payment") val payment: ParkingPayment?,
    @SerializedName("size") val size: ParkingSize?,
    @SerializedName("surface") val surface: String?,
    @SerializedName("surfaceType") val surfaceType: String?,
    @SerializedName("type") val type: String?,
    @SerializedName("timeZoneText") val timeZoneText: String?,
    @SerializedName("administration") val administration: OffStreetAdministration?,
    @SerializedName("tariffSummaries") val tariffSummaries: ParkingTariffSummary?
) {

    // Storing Enum type values
    var infrastructureEnumList: MutableList<OffStreetParkingInfrastructureType>? = null
    var surfaceEnum: SurfaceType? = null

    // Method to get some enum values
    fun updateParkingDetailsEnumValues() {
        infrastructure?.let {
            // A fresh list is built on each call, so repeated updates never duplicate entries. A
            // null infrastructure leaves any earlier list untouched.
            infrastructureEnumList = mutableListOf()
            for (eachInfra in it) {
                infrastructureEnumList?.add(eachInfra.getParkingInfrastructureTypeEnum())
            }
        }
        // The enum comes from surfaceType, not from the surface field.
        surfaceType?.let { type -> surfaceEnum = type.getSurfaceEnum() }
        // Nested objects convert their own raw values, and the call is skipped when they are
        // absent.
        payment?.updateParkingPaymentValues()
        parkingAvailabilities?.updateParkingAvailabilityValues()
    }

    fun isParkingContainsAvpDetails(): Boolean {
        // A null list gives false. Otherwise it returns true at the first AVP entry.
        infrastructureEnumList?.forEach {
            if (it == OffStreetParkingInfrastructureType.AVP) return true
        }
        return false
    }
}
