/*
 * Gson model of profile capacity and content: the maximum number of profiles, how many are
 * occupied, and each profile's network details.
 */
package com.ixtatia.ris.enterprise.profilemanagement.network.model

import com.google.gson.annotations.SerializedName

data class ApiProfileInformation(
    @SerializedName("maxNumberOfProfiles")
    val maxNumberOfProfiles: Int,
    @SerializedName("numberOfOccupiedProfiles")
    val numberOfOccupiedProfiles: Int,
    @SerializedName("profiles")
    val profiles: List<ApiVehicleProfileInformation>
)
