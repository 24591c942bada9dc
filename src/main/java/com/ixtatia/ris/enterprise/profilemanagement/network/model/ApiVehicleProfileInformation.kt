/*
 * Carries one vehicle profile in the JSON shape Gson reads and writes; @SerializedName fixes each
 * JSON key, so renaming a property leaves the wire format unchanged.
 */
package com.ixtatia.ris.enterprise.profilemanagement.network.model

import com.google.gson.annotations.SerializedName

/**
 * Gson fills fields by reflection, so non-null types are not enforced during parsing.
 */
data class ApiVehicleProfileInformation(
    @SerializedName("authorizationId")
    val authorizationId: String?,
    @SerializedName("connectionState")
    val connectionState: ApiVehicleProfileConnectionState,
    @SerializedName("guid")
    val guid: String,
    @SerializedName("isActive")
    val isActive: Boolean,
    @SerializedName("isPartOfSynchronization")
    val isPartOfSynchronization: Boolean,
    @SerializedName("profileName")
    val profileName: String,
    @SerializedName("profileType")
    val profileType: ApiVehicleProfileType,
    @SerializedName("slotId")
    val slotId: Int?,
    @SerializedName("userId")
    val userId: String?,
    @SerializedName("userType")
    val userType: ApiVehicleProfileUserType
)
