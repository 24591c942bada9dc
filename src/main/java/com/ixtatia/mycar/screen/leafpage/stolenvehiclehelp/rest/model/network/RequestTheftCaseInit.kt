/*
 * Gson request body that sends a single FIN or VIN string under the key finOrVin.
 */
package com.ixtatia.mycar.screen.leafpage.stolenvehiclehelp.rest.model.network

import com.google.gson.annotations.SerializedName

data class RequestTheftCaseInit(
        @SerializedName("finOrVin")
        val finOrVin: String
)
