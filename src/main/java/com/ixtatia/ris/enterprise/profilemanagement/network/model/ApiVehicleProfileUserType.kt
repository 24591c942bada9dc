/*
 * Profile user roles: Gson parses the JSON name, while value keeps a separate numeric code.
 */
package com.ixtatia.ris.enterprise.profilemanagement.network.model

import com.google.gson.annotations.SerializedName

enum class ApiVehicleProfileUserType(val value: Int) {
    @SerializedName("NOT_CONNECTED")
    NOT_CONNECTED(0),

    @SerializedName("MASTER_USER")
    MASTER_USER(1),

    @SerializedName("SUB_USER")
    SUB_USER(2)
}
