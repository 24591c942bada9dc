/*
 * Connection state read from the JSON strings CONNECTED or DISCONNECTED through explicit Gson
 * names.
 */
package com.ixtatia.ris.enterprise.profilemanagement.network.model

import com.google.gson.annotations.SerializedName

enum class ApiVehicleProfileConnectionState {
    @SerializedName("CONNECTED")
    CONNECTED,
    @SerializedName("DISCONNECTED")
    DISCONNECTED
}
