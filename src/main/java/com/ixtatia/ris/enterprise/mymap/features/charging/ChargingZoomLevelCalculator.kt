/*
 * Contract for picking a ChargingZoomLevel from an integer distance.
 */
package com.ixtatia.ris.enterprise.mymap.features.charging

interface ChargingZoomLevelCalculator {
    fun fromDistance(distance: Int): ChargingZoomLevel
}
