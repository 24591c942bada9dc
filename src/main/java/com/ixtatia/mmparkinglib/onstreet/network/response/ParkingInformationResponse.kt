package com.ixtatia.mmparkinglib.onstreet.network.response

import com.ixtatia.mmparkinglib.shared.utils.ParkingGarageType
import com.ixtatia.mmparkinglib.shared.utils.TimeUtils
import com.ixtatia.mmparkinglib.shared.utils.getParkingGarageTypeEnum
import com.google.gson.annotations.SerializedName

/**
 * One on-street parking session as the payment back end tells it: where, since when, until when
 * and at what price. Times are UTC strings; every field may be null when absent.
 */
data class ParkingInformationResponse(
    @SerializedName("parkingId") val parkingId: String?,
    @SerializedName("locationId") val locationId: String?,
    @SerializedName("status") val status: String?,
    @SerializedName("paymentStatus") val paymentStatus: String?,
    @SerializedName("startTimeUtc") val startTimeUtc: String?,
    @SerializedName("stopTimeUtc") val stopTimeUtc: String?,
    @SerializedName("maxParkingDurationInMinutes") val maxParkingDurationInMinutes: Int?,
    @SerializedName("price") val price: String?,
    @SerializedName("priceCurrency") val priceCurrency: String?,
    @SerializedName("priceText") val priceText: String?,
    @SerializedName("licensePlate") val licensePlate: String?,
    @SerializedName("street") val street: String?,
    @SerializedName("streetNo") val streetNo: String?,
    @SerializedName("postcode") val postcode: String?,
    @SerializedName("city") val city: String?,
    @SerializedName("region") val region: String?,
    @SerializedName("state") val state: String?,
    @SerializedName("country") val country: String?,
    @SerializedName("countryCode") val countryCode: String?,
    @SerializedName("type") val parkingGarageType: String?
) {
    // Not read from JSON: updateParkingGarageType and updateLocalTimeStamps fill them after parsing.
    var parkingTypeEnum: ParkingGarageType = ParkingGarageType.NONE
    var startTimeLocal: String? = null
    var stopTimeLocal: String? = null

    /**
     * The permission check's result when the start ran one, else null.
     */
    var onStreetPermission: OnStreetPermissionResponse? = null
        private set

    fun setOnStreetPermissionResponse(permissionResponse: OnStreetPermissionResponse?) {
        onStreetPermission = permissionResponse
    }

    fun updateParkingGarageType() {
        parkingTypeEnum = parkingGarageType?.getParkingGarageTypeEnum() ?: ParkingGarageType.NONE
    }

    /**
     * Gives the start and stop times in the device's time zone; a missing UTC time leaves its
     * local time null.
     */
    fun updateLocalTimeStamps() {
        startTimeLocal = startTimeUtc?.let { TimeUtils.getLocalDateTimeFromUtc(it) }
        stopTimeLocal = stopTimeUtc?.let { TimeUtils.getLocalDateTimeFromUtc(it) }
    }
}
