/*
 * Holds a location ID and an optional UTC stop time for starting parking.
 */
package com.ixtatia.mmparkinglib.onstreet.network.request

data class StartParkingRequest(
    var locationId: String,
    var stopTimeUTC: String? = ""
)
