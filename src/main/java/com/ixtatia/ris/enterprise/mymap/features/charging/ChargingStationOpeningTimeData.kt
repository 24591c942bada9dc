/*
 * One day's opening interval for a station as from and to Long values, optionally marked closed.
 */
package com.ixtatia.ris.enterprise.mymap.features.charging

import com.ixtatia.mbcarkit.business.model.vehicle.Day

data class ChargingStationOpeningTimeData(
    val from: Long,
    val to: Long,
    val dayOfWeek: Day,
    val closed: Boolean = false)
