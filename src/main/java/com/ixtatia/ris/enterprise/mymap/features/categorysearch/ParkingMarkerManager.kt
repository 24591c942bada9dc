/*
 * Keeps the parking objects drawn on the map in step with parking data. Off-street points become
 * clustered markers, on-street points become polylines and real-time points become separate
 * markers, and each is wrapped in a handler stored in a map keyed by the point's identifier
 * string. Create methods skip identifiers already present, update methods refresh handlers that
 * exist, and remove methods take objects off the map before clearing the handler maps. The hide
 * and show methods leave the selected handlers on screen while removing or rebuilding all the
 * others, and two flags stop repeated hide or show calls from acting twice.
 */
package com.ixtatia.ris.enterprise.mymap.features.categorysearch

import android.content.Context
import com.ixtatia.ris.enterprise.mymap.domain.ParkingPoint
import com.ixtatia.ris.enterprise.mymap.features.FeatureVisibilityCheckerAbstraction
import com.ixtatia.ris.enterprise.mymap.features.categorysearch.mapobjects.parking.ParkingMapObjectHandler
import com.ixtatia.ris.enterprise.mymap.features.categorysearch.mapobjects.parking.ParkingMapPolyObjectHandler
import com.ixtatia.ris.enterprise.mymap.features.categorysearch.mapobjects.parking.ParkingOffStreetBitmapCreator
import com.ixtatia.ris.enterprise.mymap.features.categorysearch.mapobjects.parking.ParkingOffStreetIconData
import com.ixtatia.ris.enterprise.mymap.features.categorysearch.mapobjects.parking.RealTimeMapObjectHandler
import com.ixtatia.ris.enterprise.mymap.features.categorysearch.mapobjects.parking.SpotAvailabilityHelper
import com.ixtatia.ris.enterprise.mymap.map.abstraction.MapManager
import com.ixtatia.ris.enterprise.mymap.navigation.MapNavigator
import com.ixtatia.ris.enterprise.mymap.utils.BitmapHashPool
import com.ixtatia.ris.enterprise.shared.extension.isConnectedToInternet
import org.koin.core.KoinComponent
import org.koin.core.inject
import org.koin.core.qualifier.TypeQualifier

/**
 * Each handler it builds receives this manager, the shared map, the navigator and, for off-street
 * markers, the shared bitmap pool.
 */
class ParkingMarkerManager(
    val context: Context, val helper: SpotAvailabilityHelper, private val mapManager: MapManager
) :
    ParkingMapManager, KoinComponent {
    private val navigator: MapNavigator by inject()
    private val featureVisibility: FeatureVisibilityCheckerAbstraction by inject()
    /**
     * The type qualifier picks the pool bound under the off-street bitmap creator type, and every
     * off-street handler built here shares this one pool.
     */
    private val bitmapHashPool: BitmapHashPool<ParkingOffStreetIconData>
        by inject(qualifier = TypeQualifier(ParkingOffStreetBitmapCreator::class))

    override var parkingPoiMarkers: HashMap<String, ParkingMapObjectHandler> = hashMapOf()
    // id, RealTimeMapObjectHandler
    override var realTimePoiMarkers = hashMapOf<String, RealTimeMapObjectHandler>()
    // id, ParkingMapPolyObjectHandler
    override var parkingPolylines = hashMapOf<String, ParkingMapPolyObjectHandler>()

    override var currentOffStreetSelectedMarker: ParkingMapObjectHandler? = null
    override var currentOnStreetSelectedMarker: ParkingMapPolyObjectHandler? = null
    override var currentRealTimeSelectedMarker: RealTimeMapObjectHandler? = null
    override var onGoingToastMarker: ParkingMapObjectHandler? = null
    override var onGoingToastPolyline: ParkingMapPolyObjectHandler? = null
    /**
     * Filled only by createRealtimeMarker and emptied only by removeAllParkingMarkers, so removing
     * or hiding real-time markers alone leaves their points listed here.
     */
    private val onMapRealtimeMarkersList: HashSet<ParkingPoint> = hashSetOf()
    override val onMapRealTimeParkingPointSet: HashSet<ParkingPoint>
        get() = onMapRealtimeMarkersList
    /**
     * True while the unselected off-street markers and polylines are off the map but still kept in
     * their handler maps.
     */
    private var unselectedHidden = false
    private var unselectedRealtimeHidden = false

    /**
     * Points with no handler are skipped. For points A and B where only A has a handler, A's
     * handler is updated and only A's marker is recreated in the cluster.
     */
    override fun updateOffStreetParkingMarker(parkingPoints: List<ParkingPoint>) {
        val existingMarkers = parkingPoints.mapNotNull {
            parkingPoiMarkers[it.identifier]?.apply { update(it) }?.parkingMarkerObject
        }
        mapManager.myMap.recreateMarkersInCluster(*existingMarkers.toTypedArray())
    }

    override fun updateAllParkingPolylinesForZoomOut() {
        parkingPolylines.values.forEach { it.updatePolylineWidthForZoomOut() }
    }

    override fun updateAllParkingMarkerForZoomOut() {
        parkingPoiMarkers.values.forEach { it.updateMarkerForZoomOut() }
    }

    /**
     * All new markers go to the map in one addMarkers call rather than one call per point.
     */
    override fun createOffStreetParkingMarker(parkingPoints: List<ParkingPoint>) {
        val newParkingsToAdd = parkingPoints.filterNot { parkingPoiMarkers.containsKey(it.identifier) }
        mapManager.myMap.addMarkers(*newParkingsToAdd.map {
            ParkingMapObjectHandler(it, mapManager.myMap, navigator,
                this, bitmapHashPool, featureVisibility).apply {
                parkingPoiMarkers[it.identifier.toString()] = this
            }.parkingMarkerObject
        }.toTypedArray())
    }

    override fun createOnStreetParkingPolyline(parkingPoints: List<ParkingPoint>) {
        parkingPoints.filterNot { parkingPolylines.containsKey(it.identifier) }
            .map {
                ParkingMapPolyObjectHandler(it, mapManager.myMap, navigator, this).apply {
                    parkingPolylines[it.identifier.toString()] = this
                    mapManager.myMap.add(parkingPolyline)
                }
            }
    }

    /**
     * Besides drawing the marker, each new point is recorded in the on-map set and its icon is set
     * from its timer right away.
     */
    override fun createRealtimeMarker(parkingPoints: HashSet<ParkingPoint>) {
        parkingPoints.filterNot { realTimePoiMarkers.containsKey(it.identifier) }
            .map {
                RealTimeMapObjectHandler(it, mapManager.myMap, navigator, this).apply {
                    realTimePoiMarkers[it.identifier.toString()] = this
                    mapManager.myMap.add(realTimeMarker)
                    updateIconBasedOnTimer()
                    onMapRealtimeMarkersList.add(it)
                }
            }
    }

    /**
     * With removeReference false and markers 1, 2 and 3 where 2 is selected, 1 and 3 are removed
     * and destroyed, the map is cleared and 2 is put back under its garage ID string, leaving one
     * entry.
     */
    override fun removeAllRealTimeMarkers(removeReference: Boolean) {
        realTimePoiMarkers.values.forEach {
            if (!removeReference && (it.realTimeMarker == currentRealTimeSelectedMarker?.realTimeMarker)) {
                // don't remove the current selected marker
            }
            else {
                mapManager.myMap.remove(it.realTimeMarker)
                it.onDestroy()
            }
        }
        // Clearing after the loop, not inside it, avoids changing the map while its values are
        // being walked.
        realTimePoiMarkers.clear()

        if (!removeReference) {
            currentRealTimeSelectedMarker?.let { realTimePoiMarkers[it.garageID.toString()] = it }
        }
    }

    /**
     * Only the off-street and on-street handlers get removeReference; the real-time handler is
     * reset without it, and none of the three fields is set to null here.
     */
    override fun resetSelectedMarkers(removeReference: Boolean) {
        currentOffStreetSelectedMarker?.reset(removeReference)
        currentOnStreetSelectedMarker?.reset(removeReference)
        currentRealTimeSelectedMarker?.reset()
    }

    /**
     * The flags are cleared along with the selections so that a later show call does not rebuild
     * objects from handler maps that are now empty.
     */
    override fun removeAllParkingMarkers() {
        onMapRealtimeMarkersList.clear()

        removeAllStreetMarkers()
        removeAllRealTimeMarkers()
        unselectedHidden = false
        unselectedRealtimeHidden = false
        currentOffStreetSelectedMarker = null
        currentOnStreetSelectedMarker = null
        currentRealTimeSelectedMarker = null
    }

    /**
     * The polyline and the marker are handled on their own, so either can be present without the
     * other, and each field is set to null once its object is gone.
     */
    override fun removeOnGoingToastMarker() {
        onGoingToastPolyline?.run {
            mapManager.myMap.remove(parkingPolyline)
            parkingPolylines.remove(parkingPoint.identifier.toString())
            onGoingToastPolyline = null
        }

        onGoingToastMarker?.run {
            mapManager.myMap.remove(parkingMarkerObject)
            parkingPoiMarkers.remove(parkingPoint.identifier.toString())
            onGoingToastMarker = null
        }
    }

    override fun isConnectedToNetwork() = context.isConnectedToInternet()

    /**
     * Selection fields and the hidden flag are left as they are; only the map objects and the two
     * handler maps are cleared.
     */
    override fun removeAllStreetMarkers() {
        with(mapManager.myMap) {
            removeMarkers(*parkingPoiMarkers.values.map { it.parkingMarkerObject }.toTypedArray())
            parkingPolylines.values.forEach { remove(it.parkingPolyline) }
            parkingPolylines.clear()
            parkingPoiMarkers.clear()
        }
    }

    override fun hideAllNonSelectedMarkers() {
        hideAllStreetNonSelectedMarkers()
        hideAllRealtimeNonSelectedMarkers()
    }

    /**
     * Unlike the street version, hidden real-time handlers are destroyed, though their entries
     * stay in the map so showAllRealtimeNonSelectedMarkers can rebuild them from their points.
     */
    override fun hideAllRealtimeNonSelectedMarkers() {
        if (unselectedRealtimeHidden.not()) {
            realTimePoiMarkers.values
                .forEach {
                    if (it != currentRealTimeSelectedMarker) {
                        mapManager.myMap.remove(it.realTimeMarker)
                        it.onDestroy()
                    }
                }
            unselectedRealtimeHidden = true
        }
    }

    override fun showAllNonSelectedMarkers() {
        showAllStreetNonSelectedMarkers()
        showAllRealtimeNonSelectedMarkers()
    }

    /**
     * Rebuilds a fresh handler from each stored point instead of re-adding the old marker object,
     * then replaces the map entry under the same key. The filter builds a list first, so the
     * entries are replaced after the values have been walked.
     */
    override fun showAllStreetNonSelectedMarkers() {
        if (unselectedHidden) {
            mapManager.myMap.addMarkers(
                *parkingPoiMarkers.values
                    .filter { it != currentOffStreetSelectedMarker }
                    .map {
                        ParkingMapObjectHandler(
                            it.parkingPoint,
                            mapManager.myMap,
                            navigator,
                            this,
                            bitmapHashPool, featureVisibility
                        ).apply { parkingPoiMarkers[it.parkingPoint.identifier.toString()] = this }
                            .parkingMarkerObject
                    }
                    .toTypedArray()
            )

            parkingPolylines.values
                .filter { it != currentOnStreetSelectedMarker }
                .map {
                    ParkingMapPolyObjectHandler(
                        it.parkingPoint,
                        mapManager.myMap,
                        navigator,
                        this
                    ).apply {
                        parkingPolylines[it.parkingPoint.identifier.toString()] = this
                        mapManager.myMap.add(parkingPolyline)
                    }
                }

            // Cleared only inside the branch, so a show without an earlier hide changes nothing.
            unselectedHidden = false
        }
    }

    /**
     * Hidden markers and polylines are only taken off the map; their handlers stay in the maps so
     * the show method knows which points to draw again.
     */
    override fun hideAllStreetNonSelectedMarkers() {
        if (unselectedHidden.not()) {
            mapManager.myMap.removeMarkers(
                *parkingPoiMarkers.values
                    .filter { it != currentOffStreetSelectedMarker }
                    .map { it.parkingMarkerObject }.toTypedArray()
            )
            parkingPolylines.values
                .filter { it != currentOnStreetSelectedMarker }
                .forEach { mapManager.myMap.remove(it.parkingPolyline) }

            unselectedHidden = true
        }
    }

    override fun showAllRealtimeNonSelectedMarkers() {
        if (unselectedRealtimeHidden) {
            // Each put reuses a key already in the map, so the map's size does not change while
            // its values are walked. The selected marker keeps its old handler and is not added
            // again.
            realTimePoiMarkers.values.map {
                RealTimeMapObjectHandler(it.parkingPoint, mapManager.myMap, navigator, this)
                    .apply {
                        if (it != currentRealTimeSelectedMarker) {
                            realTimePoiMarkers[it.parkingPoint.identifier.toString()] = this
                            mapManager.myMap.add(realTimeMarker)
                            updateIconBasedOnTimer()
                        }
                    }
            }
            unselectedRealtimeHidden = false
        }
    }
}
