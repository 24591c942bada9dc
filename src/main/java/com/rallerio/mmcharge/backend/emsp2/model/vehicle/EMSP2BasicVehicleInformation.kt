/*
 * Holds a vehicle's charging and fuel attributes as read from JSON by Gson. The two charging
 * powers are kept as raw strings and are converted to Float each time they are read.
 */
package com.rallerio.mmcharge.backend.emsp2.model.vehicle

import com.google.gson.annotations.SerializedName
import com.rallerio.mmcharge.backend.json.GenericEnum
import com.rallerio.mmcharge.backend.json.JsonObject

@JsonObject
data class EMSP2BasicVehicleInformation(

    @SerializedName("AcChargingPowerInKW")
    private val acChargingPowerInKWRaw: String?,

    @SerializedName("AcChargingSocket")
    val acChargingSocket: String?,

    @SerializedName("DcChargingPowerInKW")
    private val dcChargingPowerInKWRaw: String?,

    @SerializedName("DcChargingSocket")
    val dcChargingSocket: String?,

    @SerializedName("AcNoOfPhases")
    val acNoOfPhases: String?,

    @SerializedName("FuelType")
    val fuelType: GenericEnum<EMSP2FuelType>?
) {
    /**
     * This is parsed again on every access. A missing value gives null, but a non-numeric string
     * throws NumberFormatException.
     */
    val acChargingPowerInKW: Float? get() = acChargingPowerInKWRaw?.toFloat()

    val dcChargingPowerInKW: Float? get() = dcChargingPowerInKWRaw?.toFloat()

    companion object
}
