/*
 * Maps a response carrying one local police phone number, read from the localPolicePhoneNumber
 * key.
 */
package com.ixtatia.mycar.screen.leafpage.stolenvehiclehelp.rest.model.network

import com.google.gson.annotations.SerializedName

data class PolicePhoneNumberResponse (
    @SerializedName("localPolicePhoneNumber")
    val localPolicePhoneNumber: String
)
