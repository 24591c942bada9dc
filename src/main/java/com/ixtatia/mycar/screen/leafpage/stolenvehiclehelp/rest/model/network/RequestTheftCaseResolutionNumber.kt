/*
 * Gson request body that pairs a case id with the value sent under the JSON key crn, both
 * nullable.
 */
package com.ixtatia.mycar.screen.leafpage.stolenvehiclehelp.rest.model.network

import com.google.gson.annotations.SerializedName

data class RequestTheftCaseResolutionNumber(
        @SerializedName("id")
        val id: String?,
        @SerializedName("crn")
        val caseId: String? = null
)
