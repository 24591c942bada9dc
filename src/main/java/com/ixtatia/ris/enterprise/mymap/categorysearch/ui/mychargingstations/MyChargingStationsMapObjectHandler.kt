/*
 * Mirrors a list of stations as map pins. It keeps one `MyChargingStationMapObject` per station id
 * in `mapMarker` and matches stations to pins by id everywhere. `updateMapMarker` syncs the whole
 * set. `delete`, `hide`, `show` and `center` act on single stations, and `clear` drops everything.
 */
package com.ixtatia.ris.enterprise.mymap.categorysearch.ui.mychargingstations

import com.ixtatia.ris.enterprise.mymap.features.mychargingstations.MyChargingStation
import com.ixtatia.ris.enterprise.mymap.map.abstraction.MyMap
import java.util.ArrayList

class MyChargingStationsMapObjectHandler(private val map: MyMap) {

    val mapMarker = ArrayList<MyChargingStationMapObject>()

    /**
     * Pins whose id is missing from `list` are taken off the map and out of `mapMarker`. Each item
     * then updates its existing pin or creates a new one. Because `update` returns Unit, `run` is
     * reached only when no pin is found. If two items share an id, the second updates the pin
     * created for the first.
     */
    fun updateMapMarker(list: List<MyChargingStation>) {
        val unchangedStations = arrayListOf<MyChargingStationMapObject>()
        val removeStations = arrayListOf<MyChargingStationMapObject>()
        mapMarker.forEach { marker ->
            if (list.any { item -> item.id == marker.id }) {
                unchangedStations.add(marker)
            } else {
                removeStations.add(marker)
            }
        }
        removeStations.forEach { marker: MyChargingStationMapObject ->
            mapMarker.remove(marker)
            marker.remove()
        }
        list.forEach { item ->
            mapMarker.find { marker -> marker.id == item.id }?.update(item) ?: run {
                mapMarker.add(MyChargingStationMapObject(item, map))
            }
        }
    }

    fun zoomToStations(list: List<MyChargingStation>) {
        // The map is asked to zoom to an area that covers every coordinate in `list`.
        map.zoomToArea(true, *list.map { it.coordinate }.toTypedArray())
    }

    fun clear() {
        mapMarker.forEach { it.remove() }
        mapMarker.clear()
    }

    fun delete(station: MyChargingStation) {
        mapMarker.find { marker -> marker.id == station.id }?.let {
            mapMarker.remove(it)
            it.remove()
        }
    }

    fun hide(station: MyChargingStation) {
        // Unlike `delete`, this keeps the object in `mapMarker`. A later `show` therefore finds it
        // and calls the map's update with the same marker instead of creating a new one.
        mapMarker.find { marker -> marker.id == station.id }?.remove()
    }

    fun show(station: MyChargingStation) {
        mapMarker.find { marker -> marker.id == station.id }?.update(station) ?: run { mapMarker.add(
            MyChargingStationMapObject(station, map)
        ) }
    }

    fun center(station: MyChargingStation) {
        mapMarker.find { marker -> marker.id == station.id }?.center()
    }
}
