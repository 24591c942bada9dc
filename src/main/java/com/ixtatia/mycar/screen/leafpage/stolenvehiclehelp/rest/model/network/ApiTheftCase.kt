/*
 * Models one theft case as Gson maps it from JSON, nesting the vehicle, the status and three log
 * lists as their own types. Every field is nullable with a null default, so a response missing any
 * key still maps, and readers must null-check each value.
 */
package com.ixtatia.mycar.screen.leafpage.stolenvehiclehelp.rest.model.network

import com.ixtatia.mycar.screen.leafpage.stolenvehiclehelp.rest.model.business.Status
import com.google.gson.annotations.SerializedName
import java.util.Date

/**
 * With a default on every parameter, Kotlin also emits a no-argument constructor, so Gson leaves
 * any absent key at null.
 */
data class ApiTheftCase (
    @SerializedName("id")
    val id: String? = null,
    @SerializedName("cancelableByApp")
    val cancelableByApp: Boolean? = null,
    @SerializedName("carCurrentlyTracked")
    val carCurrentlyTracked: Boolean? = null,
    @SerializedName("caseResolutionNumber")
    val caseResolutionNumber: String? = null,
    @SerializedName("ciamIdOfInitiator")
    val ciamIdOfInitiator: String? = null,
    @SerializedName("oneTimePassword")
    val oneTimePassword: String? = null,
    @SerializedName("countryIsoCodeOfTheft")
    val countryIsoCodeOfTheft: String? = null,
    @SerializedName("creationTimeStamp")
    val creationTimeStamp: Date? = null,
    @SerializedName("lastUpdateTimeStamp")
    val lastUpdateTimeStamp: Date? = null,
    @SerializedName("partnerAssignmentLog")
    val partnerAssignmentLog: List<ApiPartnerAssignmentLog>? = null,
    @SerializedName("status")
    val status: Status? = null,
    @SerializedName("statusLog")
    val statusLog: List<ApiStatusLog>? = null,
    @SerializedName("progressLog")
    val progressLog: List<ApiProgressLog>? = null,
    @SerializedName("vehicle")
    val vehicle: ApiVehicle? = null
)
