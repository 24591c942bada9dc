/*
 * Defines what a map implementation offers: adding, updating and removing point objects, shapes
 * and markers, moving and zooming the camera, drawing routes, and a second light map view. Results
 * come back to callers through LiveData members: map clicks, compass heading, the current route
 * maneuver, geofence visibility, route shown and removed events, and whether the map is being
 * moved.
 */
package com.ixtatia.ris.enterprise.mymap.map.abstraction

import android.graphics.PointF
import android.graphics.Rect
import android.view.View
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import com.ixtatia.mbuikit.lifecycle.events.MutableLiveEvent
import com.ixtatia.ris.enterprise.mymap.features.route.RouteInfo
import com.ixtatia.ris.enterprise.mymap.features.route.RouteWayPoint
import com.ixtatia.ris.enterprise.mymap.livedata.NonNullableLiveData

@Suppress("TooManyFunctions")
interface MyMap {

    /**
     * Point objects and poly shapes need separate overloads because MapPolyObject does not extend
     * MapObject.
     */
    fun add(mapObject: MapObject)
    fun add(mapPolyObject: MapPolyObject)

    fun remove(mapObject: MapObject)
    fun remove(mapPolyObject: MapPolyObject)

    fun update(mapObject: MapObject)
    fun update(mapPolyObject: MapPolyObject)

    fun setAllGesturesEnabled(allGesturesEnabled: Boolean)

    fun center(coordinate: GeoCoordinate, zoomLevel: Double? = null, hasAnimation: Boolean = true)

    fun setZoomLevel(zoomLevel: Double)

    fun center(mapObject: MapObject)

    fun setTiltEnabled(tiltEnabled: Boolean)

    fun setRotationEnabled(rotationEnabled: Boolean)

    fun zoomToArea(hasAnimation: Boolean, vararg geoCoordinate: GeoCoordinate)

    fun zoomTo(vararg mapObject: MapObject)

    fun zoomTo(polyMapObject: Array<MapPolyObject>, preserveZoomLevel: Boolean = false)

    fun zoomToEditArea(topLeft: GeoCoordinate, bottomRight: GeoCoordinate)

    fun setClipRect(rect: Rect)

    val currentCenter: GeoCoordinate

    val mapView: View

    val lightMapView: View

    val currentRouteManeuver: MutableLiveData<RouteInfo>

    fun handleLifecycle(owner: LifecycleOwner)

    fun getGeoFromPoint(clickedPoint: PointF): GeoCoordinate

    fun recreateMarkersInCluster(vararg mapMarker: MapMarker)

    fun addMarkers(vararg mapMarkers: MapMarker)

    fun removeMarkers(vararg mapMarkers: MapMarker)

    fun resetMapRotation()

    fun drawRouteForWalking(routeList: List<RouteWayPoint>)

    fun drawRoute(routeList: List<RouteWayPoint>)

    fun clearRoute()

    val compassLiveData: MutableLiveData<Float>

    /**
     * The light map has its own add overloads, lifecycle hook and clear call, apart from those of
     * the main map.
     */
    fun addToLightMap(mapObject: MapObject)

    fun addToLightMap(mapPolyObject: MapPolyObject)

    fun handleLightMapLifecycle(owner: LifecycleOwner)

    fun clearLightMapView()

    val onMapClicked: MutableLiveData<Boolean>

    fun contains(mapObject: MapObject): Boolean

    fun contains(mapPolyObject: MapPolyObject): Boolean

    /**
     * Every marker is optional, and the walking distance bounds default to 0 and 5000 metres.
     * owner has no default and comes after defaulted parameters, so a caller who skips any of
     * those defaults must pass owner by name.
     */
    @Suppress("LongParameterList")
    fun displayMarkersWithOptionalWalkingRoute(
        deviceMarker: MapObject? = null,
        vehicleMarker: MapObject? = null,
        minWalkingDistanceInMeters: Int = 0,
        maxWalkingDistanceInMeters: Int = 5000,
        calculateRoute: Boolean = false,
        onRouteCalculated: (
            (RouteInfo) -> Unit
        )? = null,
        isPinchEnabled: Boolean = true,
        owner: LifecycleOwner
    )

    /**
     * All four map objects are optional, and overrideZoomLevel defaults to null. As above, owner
     * must be named when earlier defaults are skipped.
     */
    @Suppress("LongParameterList")
    fun displayMarkersWithOptionalGeofence(
        violationMarker: MapObject? = null,
        deviceMarker: MapObject? = null,
        vehicleMarker: MapObject? = null,
        circleObject: MapObject? = null,
        overrideZoomLevel: Double? = null,
        owner: LifecycleOwner
    )

    /**
     * The area the map shows, or the part of it inside rect. Before the map has a size the box is
     * the map centre alone (no area).
     */
    fun getCurrentBoundingBox(rect: Rect? = null): BoundingBox

    val geofenceCircleVisible: MutableLiveData<Boolean>

    fun setZoomCenterEnabled(zoomEnabled: Boolean)

    /**
     * These two are one-off events carrying Unit. The other observable members hold a current
     * value instead.
     */
    val onRouteDisplayed: MutableLiveEvent<Unit>
    val onRouteRemoved: MutableLiveEvent<Unit>

    val isMapTransforming: NonNullableLiveData<Boolean>

    val isUserTransformingMap: NonNullableLiveData<Boolean>
}
