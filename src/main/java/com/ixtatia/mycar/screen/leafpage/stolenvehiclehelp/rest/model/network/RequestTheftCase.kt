/*
 * Gson request body that names a theft case by id and may also carry the vehicle's last known
 * country.
 */
package com.ixtatia.mycar.screen.leafpage.stolenvehiclehelp.rest.model.network

import com.google.gson.annotations.SerializedName

data class RequestTheftCase(
        @SerializedName("id")
        val id: String?,

        @SerializedName("lastVehiclePosition")
        val lastVehiclePosition: VehicleCountryPosition? = null
) {
    /**
     * Gson writes this field under the key countryIsoCodeOfTheft, not under the Kotlin property
     * name.
     */
    data class VehicleCountryPosition(
            @SerializedName("countryIsoCodeOfTheft")
            val countryCode: String
    )
}
