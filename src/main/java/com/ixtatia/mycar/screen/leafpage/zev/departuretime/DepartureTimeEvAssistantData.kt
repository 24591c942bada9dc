/*
 * Response envelope for the EV Assistant status, with code, message and details around the data.
 */
package com.ixtatia.mycar.screen.leafpage.zev.departuretime

data class DepartureTimeEvAssistantData(
    val code: String,
    val details: String,
    val message: String,
    val data: EvAssistantStatusData,
    val path: String,
    val status: Int,
    val timestamp: String
)
