package com.ixtatia.mycar.screen.leafpage.zev.departuretime

import com.google.gson.annotations.SerializedName

/**
 * Request body for the EV Assistant departure time configuration.
 * @param precondEnabled Whether preconditioning is enabled.
 */
data class DepartureTimeEvAssistantBody(
    @SerializedName("precondEnabled")
    var precondEnabled: Boolean? = false)
