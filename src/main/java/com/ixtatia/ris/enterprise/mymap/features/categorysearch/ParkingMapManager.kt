/*
 * Declares what a parking map manager must offer for three kinds of parking objects: on-street
 * polylines, off-street markers and real-time markers. Each kind has its own string-keyed handler
 * map, its own selected-handler slot and its own group of create, hide, show and remove methods,
 * with separate slots for the handlers behind an ongoing toast.
 */
package com.ixtatia.ris.enterprise.mymap.features.categorysearch

import com.ixtatia.ris.enterprise.mymap.domain.ParkingPoint
import com.ixtatia.ris.enterprise.mymap.features.categorysearch.mapobjects.parking.ParkingMapObjectHandler
import com.ixtatia.ris.enterprise.mymap.features.categorysearch.mapobjects.parking.ParkingMapPolyObjectHandler
import com.ixtatia.ris.enterprise.mymap.features.categorysearch.mapobjects.parking.RealTimeMapObjectHandler

interface ParkingMapManager {
    /**
     * Read-only property holding the real-time parking points currently placed on the map.
     */
    val onMapRealTimeParkingPointSet: HashSet<ParkingPoint>

    var parkingPoiMarkers: HashMap<String, ParkingMapObjectHandler>
    var parkingPolylines: HashMap<String, ParkingMapPolyObjectHandler>
    var realTimePoiMarkers: HashMap<String, RealTimeMapObjectHandler>

    // Selected
    var currentOnStreetSelectedMarker: ParkingMapPolyObjectHandler?
    var currentOffStreetSelectedMarker: ParkingMapObjectHandler?
    var currentRealTimeSelectedMarker: RealTimeMapObjectHandler?

    var onGoingToastMarker: ParkingMapObjectHandler?
    var onGoingToastPolyline: ParkingMapPolyObjectHandler?

    fun isConnectedToNetwork(): Boolean

    /**
     * Paired zoom-out updates, one for off-street markers and one for on-street polylines.
     */
    fun updateAllParkingMarkerForZoomOut()
    fun updateAllParkingPolylinesForZoomOut()

    // Parking Helper
    fun removeOnGoingToastMarker()
    /**
     * removeReference defaults to true when callers omit it.
     */
    fun resetSelectedMarkers(removeReference: Boolean = true)

    // On street parking
    fun createOnStreetParkingPolyline(parkingPoints: List<ParkingPoint>)
    fun hideAllStreetNonSelectedMarkers()
    fun showAllStreetNonSelectedMarkers()
    fun removeAllStreetMarkers()

    // Off street parking
    fun createOffStreetParkingMarker(parkingPoints: List<ParkingPoint>)
    fun updateOffStreetParkingMarker(parkingPoints: List<ParkingPoint>)
    fun removeAllParkingMarkers()
    fun hideAllNonSelectedMarkers()
    fun showAllNonSelectedMarkers()

    // Real Time
    fun createRealtimeMarker(parkingPoints: java.util.HashSet<ParkingPoint>)
    /**
     * Also defaults removeReference to true.
     */
    fun removeAllRealTimeMarkers(removeReference: Boolean = true)
    fun showAllRealtimeNonSelectedMarkers()
    fun hideAllRealtimeNonSelectedMarkers()
}
