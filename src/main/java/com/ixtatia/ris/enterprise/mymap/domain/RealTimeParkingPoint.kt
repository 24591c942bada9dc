/*
 * Real-time parking slot with its size and an optional list of degrading timestamps.
 */
package com.ixtatia.ris.enterprise.mymap.domain

import java.io.Serializable
import java.sql.Timestamp

data class RealTimeParkingPoint(
    val degradingTime: List<Timestamp>?,
    val parkingSize: ParkingSlotSize
) : Serializable
