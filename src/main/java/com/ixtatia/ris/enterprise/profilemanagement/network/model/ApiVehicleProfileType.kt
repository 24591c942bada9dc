/*
 * Profile kinds, matched by Gson to the JSON strings USER and GUEST.
 */
package com.ixtatia.ris.enterprise.profilemanagement.network.model

import com.google.gson.annotations.SerializedName

enum class ApiVehicleProfileType {
    @SerializedName("USER")
    USER,

    @SerializedName("GUEST")
    GUEST
}
