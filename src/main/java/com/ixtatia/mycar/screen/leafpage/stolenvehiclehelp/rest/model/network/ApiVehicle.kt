/*
 * Carries a vehicle's identifier, licence plate and paint as nested inside a theft case response.
 */
package com.ixtatia.mycar.screen.leafpage.stolenvehiclehelp.rest.model.network

import com.google.gson.annotations.SerializedName

data class ApiVehicle (
    @SerializedName("finOrVin")
    val finOrVin: String,
    @SerializedName("licensePlateNumber")
    val licensePlateNumber: String,
    @SerializedName("paint")
    val paint: ApiPaint) {
    /**
     * The paint code and description may each be null.
     */
    class ApiPaint(
        @SerializedName("code")
        val code: String?,
        @SerializedName("description")
        val description: String?
    )
}
