/*
 * Keeps one station's pin on the map: the marker is built from the station and pushed to the map
 * on creation, and `update`, `remove` and `center` all reuse that same marker.
 */
package com.ixtatia.ris.enterprise.mymap.categorysearch.ui.mychargingstations

import com.ixtatia.ris.enterprise.mymap.categorysearch.R
import com.ixtatia.ris.enterprise.mymap.features.mychargingstations.MyChargingStation
import com.ixtatia.ris.enterprise.mymap.map.abstraction.DrawableMapMarker
import com.ixtatia.ris.enterprise.mymap.map.abstraction.MyMap

class MyChargingStationMapObject(myStation: MyChargingStation, private val myMap: MyMap) {

    val id: String? = myStation.id

    private val marker = DrawableMapMarker(
        latitude = myStation.coordinate.latitude,
        longitude = myStation.coordinate.longitude,
        resource = getPinIcon(myStation),
        anchorX = 0.5f,
        anchorY = 0.9f
    )

    /**
     * Property initializers run in declaration order, so `marker` already exists here and the pin
     * is on the map as soon as the object is built.
     */
    init {
        updateMarker()
    }

    private fun updateMarker() {
        myMap.update(marker)
    }

    fun remove() {
        myMap.remove(marker)
    }

    fun update(myStation: MyChargingStation) {
        marker.resource = getPinIcon(myStation)
        marker.coordinate.update(myStation.coordinate)
        updateMarker()
    }

    /**
     * A null speed counts as 0 and gets speed0. The first matching range wins, so speed 22 gives
     * 22000 and speed1, speed 50 gives 50000 and still speed1, and speed 150 gives 150000 and
     * speed2.
     */
    private fun getPinIcon(myStation: MyChargingStation) = when ((myStation.chargingSpeed ?: 0) * 1000) {
        in 1..50000 -> R.drawable.ic_my_charging_station_pin_speed1
        in 50000..150000 -> R.drawable.ic_my_charging_station_pin_speed2
        in 150000..Int.MAX_VALUE -> R.drawable.ic_my_charging_station_pin_speed3
        else -> R.drawable.ic_my_charging_station_pin_speed0
    }

    fun center() {
        myMap.center(marker)
    }

}
