/*
 * Holds the values one charging-station map marker needs, taken from a ChargingPoint through the
 * from factory because the constructor is private; StationsBitmapCreator turns it into a bitmap.
 */
package com.ixtatia.ris.enterprise.mymap.features.categorysearch.mapobjects

import com.ixtatia.ris.enterprise.mymap.domain.ChargingPoint
import com.ixtatia.ris.enterprise.mymap.features.charging.ChargingStationSpeed
import com.ixtatia.ris.enterprise.mymap.features.charging.ChargingZoomLevel

/**
 * As a data class, equality and copy cover all seven fields, including the mutable isHighlighted
 * flag.
 */
data class StationIconData private constructor(
    val isUnknown: Boolean,
    val amountTotal: Int,
    val amountAvailable: Int,
    val chargingSpeed: ChargingStationSpeed,
    val isRecommended: Boolean,
    val zoomLevel: ChargingZoomLevel,
    var isHighlighted: Boolean
) {
    companion object {
        private const val CHINA_MERCEDES_STATION = "奔驰充电星驿站"

        /**
         * Defaults give a full icon with a details bubble and no highlight; isRecommended checks
         * only the first station, by substring, and is false for an empty station list.
         */
        fun from(
            chargingPoint: ChargingPoint,
            zoomLevel: ChargingZoomLevel = ChargingZoomLevel.ICON_AND_DETAILS,
            isHighlighted: Boolean = false
        ) = StationIconData(
            isUnknown = chargingPoint.isUnknown,
            amountTotal = chargingPoint.totalOfChargingStations,
            amountAvailable = chargingPoint.amountOfAvailableChargingStations,
            chargingSpeed = chargingPoint.chargingSpeed,
            // A point is recommended when its first station carries the Mercedes station name
            isRecommended = chargingPoint.stations.let { chargingStations ->
                chargingStations.isNotEmpty() && chargingStations[0].name.contains(CHINA_MERCEDES_STATION)
            },
            zoomLevel = zoomLevel,
            isHighlighted = isHighlighted
        )
    }
}
