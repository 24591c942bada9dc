/*
 * Network model of the last sync time; dateTime is null when absent.
 */
package com.ixtatia.ris.enterprise.profilemanagement.network.model

import com.google.gson.annotations.SerializedName
import java.util.Calendar

data class ApiLastSync(
    @SerializedName("dateTime")
    val dateTime: Calendar?
)
