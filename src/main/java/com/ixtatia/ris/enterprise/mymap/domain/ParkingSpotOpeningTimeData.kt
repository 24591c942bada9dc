/*
 * Opening window for one weekday; from and to may be null, and closed defaults to false.
 */
package com.ixtatia.ris.enterprise.mymap.domain

import com.ixtatia.mbcarkit.business.model.vehicle.Day

import java.io.Serializable

data class ParkingSpotOpeningTimeData(
    val from: String?,
    val to: String?,
    val dayOfWeek: Day,
    val closed: Boolean = false
) : Serializable
