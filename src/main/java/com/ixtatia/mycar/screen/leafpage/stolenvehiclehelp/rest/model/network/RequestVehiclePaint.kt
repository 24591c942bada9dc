/*
 * Gson request body that sends an ApiVehicle.ApiPaint value, with an optional id that defaults to
 * null.
 */
package com.ixtatia.mycar.screen.leafpage.stolenvehiclehelp.rest.model.network

import com.google.gson.annotations.SerializedName

data class RequestVehiclePaint(
        @SerializedName("id")
        val id: String? = null,
        @SerializedName("paint")
        val paint: ApiVehicle.ApiPaint
)
