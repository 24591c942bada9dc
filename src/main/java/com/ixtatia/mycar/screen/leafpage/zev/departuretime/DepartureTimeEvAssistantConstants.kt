/*
 * Holds the strings for the EV Assistant config request: a path template with its vin placeholder,
 * header names, the bearer prefix, a success code and an empty default.
 */
package com.ixtatia.mycar.screen.leafpage.zev.departuretime

object DepartureTimeEvAssistantConstants {
    const val PATH_LEA_DEPARTURE_TIME_CONFIG = "lea/api/v1/config/{vin}"
    const val VIN = "vin"
    const val BEARER = "Bearer "
    const val AUTHORIZATION = "Authorization"
    const val ACCEPT_LANGUAGE = "Accept-Language"
    const val REQUEST_SUCCESS_CODE = "0"
    const val ERROR_CONTENT_DEFAULT = ""
}
