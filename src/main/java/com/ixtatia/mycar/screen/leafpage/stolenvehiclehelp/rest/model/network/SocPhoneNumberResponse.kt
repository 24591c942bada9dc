/*
 * Gson response model that maps the key phoneNumberOfServiceOperatingCenter to the socPhoneNumber
 * String.
 */
package com.ixtatia.mycar.screen.leafpage.stolenvehiclehelp.rest.model.network

import com.google.gson.annotations.SerializedName

data class SocPhoneNumberResponse(
        @SerializedName("phoneNumberOfServiceOperatingCenter")
        val socPhoneNumber: String
)
