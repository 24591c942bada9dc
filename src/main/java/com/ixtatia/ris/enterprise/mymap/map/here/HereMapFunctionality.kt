/*
 * Implements MyMap on two HERE maps: a main map with gestures, overlay views, map objects and
 * routes, and a light map that only shows a few objects and an optional walking route. Abstract
 * objects are converted to HERE objects and stored against the abstract value, so later update,
 * remove and contains calls find them again. Overlays are Android views placed inside the main
 * view and tracked in a list shared with OverlayRenderer. Camera fits go through a private zoomTo
 * that pads the box and applies the clip rectangle on the main map only.
 */
package com.ixtatia.ris.enterprise.mymap.map.here

import android.content.Context
import android.graphics.PointF
import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import com.here.android.mpa.common.GeoBoundingBox
import com.here.android.mpa.mapping.Map
import com.here.android.mpa.mapping.MapView
import com.here.android.mpa.routing.RouteOptions
import com.ixtatia.mbuikit.lifecycle.events.MutableLiveEvent
import com.ixtatia.ris.enterprise.mymap.features.route.RouteInfo
import com.ixtatia.ris.enterprise.mymap.features.route.RouteWayPoint
import com.ixtatia.ris.enterprise.mymap.livedata.NonNullableLiveData
import com.ixtatia.ris.enterprise.mymap.map.TransportMode
import com.ixtatia.ris.enterprise.mymap.map.abstraction.BoundingBox
import com.ixtatia.ris.enterprise.mymap.map.abstraction.GeoCoordinate
import com.ixtatia.ris.enterprise.mymap.map.abstraction.MapManager
import com.ixtatia.ris.enterprise.mymap.map.abstraction.MapMarker
import com.ixtatia.ris.enterprise.mymap.map.abstraction.MapObject
import com.ixtatia.ris.enterprise.mymap.map.abstraction.MapOverlay
import com.ixtatia.ris.enterprise.mymap.map.abstraction.MapPolyObject
import com.ixtatia.ris.enterprise.mymap.map.abstraction.MapPolyline
import com.ixtatia.ris.enterprise.mymap.map.abstraction.MyMap
import com.ixtatia.ris.enterprise.mymap.map.here.extension.addPaddingToBoundingBox
import com.ixtatia.ris.enterprise.mymap.map.here.extension.convertTo
import com.ixtatia.ris.enterprise.mymap.map.here.extension.update
import com.here.android.mpa.common.GeoCoordinate as HereGeoCoordinate
import com.here.android.mpa.mapping.MapObject as HereMapObject

/**
 * [MyMap] on the HERE map: the main map view, with its objects, overlays, gestures and routes,
 * and a light map view for the small maps of dialogs.
 */
class HereMapFunctionality(
    private val context: Context,
    private val longClickListener: MapManager.MapLongClickListener
) : MyMap {

    private companion object {
        /**
         * Used when a box has no size and as the light map's zoom when none is given.
         */
        const val DEFAULT_ZOOM_LEVEL = 15.0
        const val BOUNDING_BOX_PADDING = 0.1
        const val WALKING_ROUTE_WIDTH = 8
    }

    val map = Map()
    private val hereMapView = MapView(context).apply { map = this@HereMapFunctionality.map }
    private val lightMap = Map()
    private val lightHereMapView by lazy { MapView(context).apply { map = lightMap } }

    /**
     * Keyed by the abstract object, so remove and update find the HERE object made for it; the
     * poly map below works the same way.
     */
    val objectHashmap = HeremapObjectHashmap()
    val polyObjectMap = HereMapPolyObjectMap()
    /**
     * The light map keeps no link to the abstract objects, so this list is what lets
     * clearLightMapView take everything off at once.
     */
    private val lightMapObjects = ArrayList<HereMapObject>()
    /**
     * The same list instance is handed to OverlayRenderer in init, so adds and removes here are
     * seen there without further calls.
     */
    private val overlayListOnScreen = ArrayList<MapOverlay>()
    /**
     * Applies only to the main map: zoomTo and getCurrentBoundingBox use it, the light map never
     * does.
     */
    private var clipRect: Rect? = null
    /**
     * Each view and owner pair registers one observer; the pair is dropped on ON_DESTROY so the
     * same pair can register again later.
     */
    private val observedLifecycles = HashSet<Pair<MapView, LifecycleOwner>>()

    /**
     * Separate renderers, so a walking route and a driving route are drawn independently;
     * clearRoute clears both.
     */
    private val routeRenderer = HereMapRouteRenderer(this)
    private val walkingRouteRenderer = HereMapRouteRenderer(this)

    val rotationAngle = MutableLiveData(0f)
    override val compassLiveData: MutableLiveData<Float> get() = rotationAngle
    override val currentRouteManeuver = MutableLiveData<RouteInfo>()
    override val onMapClicked = MutableLiveData<Boolean>()
    override val geofenceCircleVisible = MutableLiveData<Boolean>()
    override val onRouteDisplayed = MutableLiveEvent<Unit>()
    override val onRouteRemoved = MutableLiveEvent<Unit>()
    override val isMapTransforming = NonNullableLiveData(false)
    override val isUserTransformingMap = NonNullableLiveData(false)

    init {
        // Gesture and render listeners go on the main view only, so long presses and overlays do
        // not reach the light map.
        hereMapView.mapGesture.addOnGestureListener(HereMapGestureListener(this), 0, false)
        hereMapView.addOnMapRenderListener(OverlayRenderer(hereMapView, overlayListOnScreen, this))
        map.addTransformListener(object : Map.OnTransformListener {
            override fun onMapTransformStart() {
                isMapTransforming.value = true
            }

            override fun onMapTransformEnd(mapState: Map.MapState) {
                isMapTransforming.value = false
            }
        })
        map.setZoomLevel(DEFAULT_ZOOM_LEVEL)
    }

    /**
     * The JVM name keeps this function from clashing with the getter of the isUserTransformingMap
     * property, which Kotlin also names isUserTransformingMap.
     */
    @JvmName("userTransformingMap")
    fun isUserTransformingMap(): NonNullableLiveData<Boolean> = isUserTransformingMap

    fun getOverlayListOnScreen(): List<MapOverlay> = overlayListOnScreen

    /** A long press on the map: tells the listener the coordinate under the finger. */
    fun triggerLongPress(point: PointF) {
        longClickListener.onLongClickEvent(getGeoFromPoint(point))
    }

    /** Shows all coordinates, inside the clip rectangle when one is set. */
    fun zoomToMultipleGeoCoordinates(coordinates: List<HereGeoCoordinate>, hasAnimation: Boolean = true) {
        // When the SDK returns no box, the camera stays where it is.
        val box = GeoBoundingBox.getBoundingBoxContainingGeoCoordinates(coordinates) ?: return
        zoomTo(map, box, hasAnimation)
    }

    /**
     * Pads the box, then centres a one-point box, fits into the clip rectangle, or fits into the
     * whole view; with clipRect Rect(0, 0, 600, 400) the padded box fills 600 by 400 pixels.
     */
    private fun zoomTo(target: Map, box: GeoBoundingBox, hasAnimation: Boolean) {
        val padded = box.addPaddingToBoundingBox(BOUNDING_BOX_PADDING)
        val animation = if (hasAnimation) Map.Animation.BOW else Map.Animation.NONE
        val viewport = clipRect.takeIf { target === map }
        if (box.topLeft == box.bottomRight) { // a box of no size (one point) is centred at the default zoom
            target.setCenter(box.center, animation, DEFAULT_ZOOM_LEVEL, Map.MOVE_PRESERVE_ORIENTATION, Map.MOVE_PRESERVE_TILT)
        } else if (viewport != null && viewport.width() > 0 && viewport.height() > 0) {
            target.zoomTo(padded, viewport.width(), viewport.height(), animation, Map.MOVE_PRESERVE_ORIENTATION)
        } else {
            target.zoomTo(padded, animation, Map.MOVE_PRESERVE_ORIENTATION)
        }
    }

    override fun add(mapObject: MapObject) {
        if (mapObject is MapOverlay) {
            // An overlay already on screen is left alone, so adding it twice does not add its view
            // twice.
            if (!overlayListOnScreen.contains(mapObject)) {
                (mapObject.view.parent as? ViewGroup)?.removeView(mapObject.view)
                hereMapView.addView(mapObject.view)
                overlayListOnScreen.add(mapObject)
                hereMapView.invalidate()
            }
            return
        }
        val hereObject = mapObject.convertTo(context)
        map.addMapObject(hereObject)
        objectHashmap[mapObject] = hereObject
    }

    override fun add(mapPolyObject: MapPolyObject) {
        val hereObject = mapPolyObject.convertTo(context)
        map.addMapObject(hereObject)
        polyObjectMap[mapPolyObject] = hereObject
    }

    override fun remove(mapObject: MapObject) {
        if (mapObject is MapOverlay) {
            // The view is removed only when the overlay was in the list; unknown overlays are
            // ignored.
            if (overlayListOnScreen.remove(mapObject)) hereMapView.removeView(mapObject.view)
            return
        }
        // An object never added has no entry, so nothing is taken off the map.
        objectHashmap.remove(mapObject)?.let { map.removeMapObject(it) }
    }

    override fun remove(mapPolyObject: MapPolyObject) {
        polyObjectMap.remove(mapPolyObject)?.let { map.removeMapObject(it) }
    }

    override fun update(mapObject: MapObject) {
        if (mapObject is MapOverlay) {
            // An overlay that is not on the map yet is put there (a popout menu is shown this way).
            if (!overlayListOnScreen.contains(mapObject)) add(mapObject) else hereMapView.invalidate()
            return
        }
        // An object that is not on the map yet is put there, as for overlays.
        objectHashmap[mapObject]?.update(mapObject, context) ?: add(mapObject)
    }

    override fun update(mapPolyObject: MapPolyObject) {
        polyObjectMap[mapPolyObject]?.update(mapPolyObject, context) ?: add(mapPolyObject)
    }

    override fun contains(mapObject: MapObject) =
        objectHashmap.containsKey(mapObject) || overlayListOnScreen.contains(mapObject)

    override fun contains(mapPolyObject: MapPolyObject) = polyObjectMap.containsKey(mapPolyObject)

    override fun setAllGesturesEnabled(allGesturesEnabled: Boolean) {
        hereMapView.mapGesture.apply {
            setPanningEnabled(allGesturesEnabled)
            setPinchEnabled(allGesturesEnabled)
            setRotateEnabled(allGesturesEnabled)
            setTiltEnabled(allGesturesEnabled)
            setDoubleTapEnabled(allGesturesEnabled)
            setLongPressEnabled(allGesturesEnabled)
        }
    }

    override fun setZoomCenterEnabled(zoomEnabled: Boolean) {
        hereMapView.mapGesture.setPinchEnabled(zoomEnabled)
        hereMapView.mapGesture.setDoubleTapEnabled(zoomEnabled)
    }

    override fun center(coordinate: GeoCoordinate, zoomLevel: Double?, hasAnimation: Boolean) {
        // A null zoomLevel becomes MOVE_PRESERVE_ZOOM_LEVEL, so only the centre changes.
        map.setCenter(
            coordinate.convertTo(),
            if (hasAnimation) Map.Animation.BOW else Map.Animation.NONE,
            zoomLevel ?: Map.MOVE_PRESERVE_ZOOM_LEVEL,
            Map.MOVE_PRESERVE_ORIENTATION,
            Map.MOVE_PRESERVE_TILT
        )
    }

    /**
     * Zoom level and animation come from the defaults declared in MyMap, since an override cannot
     * declare its own.
     */
    override fun center(mapObject: MapObject) = center(mapObject.coordinate)

    override fun setZoomLevel(zoomLevel: Double) = map.setZoomLevel(zoomLevel)

    override fun setTiltEnabled(tiltEnabled: Boolean) {
        hereMapView.mapGesture.setTiltEnabled(tiltEnabled)
        // Turning tilt off also flattens the map at once, rather than leaving the last tilt in
        // place.
        if (!tiltEnabled) map.setTilt(0f)
    }

    override fun setRotationEnabled(rotationEnabled: Boolean) {
        hereMapView.mapGesture.setRotateEnabled(rotationEnabled)
    }

    override fun zoomToArea(hasAnimation: Boolean, vararg geoCoordinate: GeoCoordinate) =
        zoomToMultipleGeoCoordinates(geoCoordinate.map { it.convertTo() }, hasAnimation)

    override fun zoomTo(vararg mapObject: MapObject) =
        zoomToMultipleGeoCoordinates(mapObject.map { it.coordinate.convertTo() })

    override fun zoomTo(polyMapObject: Array<MapPolyObject>, preserveZoomLevel: Boolean) {
        val coordinates = polyMapObject.flatMap { it.coordinateList }.map { it.convertTo() }
        val box = GeoBoundingBox.getBoundingBoxContainingGeoCoordinates(coordinates) ?: return
        // preserveZoomLevel true only moves, with animation, to the middle of all points of all
        // objects; false fits the whole box.
        if (preserveZoomLevel) map.setCenter(box.center, Map.Animation.BOW) else zoomTo(map, box, true)
    }

    override fun zoomToEditArea(topLeft: GeoCoordinate, bottomRight: GeoCoordinate) =
        zoomTo(map, GeoBoundingBox(topLeft.convertTo(), bottomRight.convertTo()), true)

    override fun setClipRect(rect: Rect) {
        // The Rect is kept as given, so later changes to the same object affect later zooms.
        clipRect = rect
    }

    override val currentCenter: GeoCoordinate
        get() = map.center.convertTo()

    override val mapView: View
        get() = hereMapView

    override val lightMapView: View
        get() = lightHereMapView

    override fun handleLifecycle(owner: LifecycleOwner) = observeLifecycle(owner, hereMapView)

    override fun handleLightMapLifecycle(owner: LifecycleOwner) = observeLifecycle(owner, lightHereMapView)

    private fun observeLifecycle(owner: LifecycleOwner, view: MapView) {
        // add returns false for a pair already present, which stops a second observer.
        if (!observedLifecycles.add(view to owner)) return
        // Only resume and pause reach the map view; other events are ignored apart from
        // ON_DESTROY, which forgets the pair.
        owner.lifecycle.addObserver(LifecycleEventObserver { _, event ->
            when (event) {
                Lifecycle.Event.ON_RESUME -> view.onResume()
                Lifecycle.Event.ON_PAUSE -> view.onPause()
                Lifecycle.Event.ON_DESTROY -> observedLifecycles.remove(view to owner)
                else -> Unit
            }
        })
    }

    override fun getGeoFromPoint(clickedPoint: PointF): GeoCoordinate = map.pixelToGeo(clickedPoint).convertTo()

    override fun recreateMarkersInCluster(vararg mapMarker: MapMarker) {
        // Remove before add, so a fresh HERE object replaces the old one; reversed, remove would
        // drop the new entry.
        mapMarker.forEach {
            remove(it)
            add(it)
        }
    }

    override fun addMarkers(vararg mapMarkers: MapMarker) = mapMarkers.forEach { add(it) }

    override fun removeMarkers(vararg mapMarkers: MapMarker) = mapMarkers.forEach { remove(it) }

    override fun resetMapRotation() {
        map.setOrientation(0f)
        // Publishes 0 straight away so observers of compassLiveData see the reset.
        rotationAngle.value = 0f
    }

    override fun drawRoute(routeList: List<RouteWayPoint>) {
        // Options are reset with defaults before each drawing; onRouteDisplayed is sent once
        // drawRoute returns.
        routeRenderer.setHereMapRouteOptions()
        routeRenderer.drawRoute(routeList)
        onRouteDisplayed.sendEvent(Unit)
    }

    override fun drawRouteForWalking(routeList: List<RouteWayPoint>) {
        walkingRouteRenderer.setHereMapRouteOptions(transportMode = RouteOptions.TransportMode.PEDESTRIAN)
        walkingRouteRenderer.drawRoute(routeList)
        onRouteDisplayed.sendEvent(Unit)
    }

    override fun clearRoute() {
        routeRenderer.clearRoute()
        walkingRouteRenderer.clearRoute()
        // The cleared route's steps are not handed to the next route page that observes them.
        currentRouteManeuver.value = null
        onRouteRemoved.sendEvent(Unit)
    }

    override fun addToLightMap(mapObject: MapObject) = addToLightMap(mapObject.convertTo(context))

    override fun addToLightMap(mapPolyObject: MapPolyObject) = addToLightMap(mapPolyObject.convertTo(context))

    private fun addToLightMap(hereObject: HereMapObject) {
        lightMap.addMapObject(hereObject)
        lightMapObjects.add(hereObject)
    }

    override fun clearLightMapView() {
        lightMap.removeMapObjects(lightMapObjects)
        lightMapObjects.clear()
    }

    /**
     * Shows device and vehicle markers on the light map and, when both exist and calculateRoute is
     * true, asks for a walking route if their distance lies within the limits, both ends included:
     * with limits 50 and 2000, a distance of 800 requests a route, 20 shows markers only.
     */
    override fun displayMarkersWithOptionalWalkingRoute(
        deviceMarker: MapObject?,
        vehicleMarker: MapObject?,
        minWalkingDistanceInMeters: Int,
        maxWalkingDistanceInMeters: Int,
        calculateRoute: Boolean,
        onRouteCalculated: ((RouteInfo) -> Unit)?,
        isPinchEnabled: Boolean,
        owner: LifecycleOwner
    ) {
        // Hooks the light view to owner; a repeat call with the same owner adds nothing.
        handleLightMapLifecycle(owner)
        clearLightMapView()
        lightHereMapView.mapGesture.setPinchEnabled(isPinchEnabled)
        val markers = listOfNotNull(deviceMarker, vehicleMarker)
        markers.forEach { addToLightMap(it) }
        zoomLightMap(markers.map { it.coordinate }, null)
        if (calculateRoute && deviceMarker != null && vehicleMarker != null) {
            val distance = deviceMarker.coordinate.distanceTo(vehicleMarker.coordinate)
            if (distance >= minWalkingDistanceInMeters && distance <= maxWalkingDistanceInMeters) {
                // The result is untyped: the first RouteInfo in a list is used, and any other
                // result is ignored.
                HereMapRouteCalculator().calculateRoute(
                    arrayOf(deviceMarker.coordinate, vehicleMarker.coordinate),
                    TransportMode.PEDESTRIAN
                ) { result ->
                    (result as? List<*>)?.filterIsInstance<RouteInfo>()?.firstOrNull()?.let { route ->
                        route.routeGeometry?.let {
                            // Drawn only when the route carries geometry; onRouteCalculated is
                            // called either way.
                            addToLightMap(MapPolyline(it, WALKING_ROUTE_WIDTH, R.color.walking_route_line))
                        }
                        onRouteCalculated?.invoke(route)
                    }
                }
            }
        }
    }

    override fun displayMarkersWithOptionalGeofence(
        violationMarker: MapObject?,
        deviceMarker: MapObject?,
        vehicleMarker: MapObject?,
        circleObject: MapObject?,
        overrideZoomLevel: Double?,
        owner: LifecycleOwner
    ) {
        handleLightMapLifecycle(owner)
        clearLightMapView()
        // With an override zoom, the first object present here becomes the centre, so the circle
        // when one is given.
        val objects = listOfNotNull(circleObject, violationMarker, deviceMarker, vehicleMarker)
        objects.forEach { addToLightMap(it) }
        geofenceCircleVisible.value = circleObject != null
        zoomLightMap(objects.map { it.coordinate }, overrideZoomLevel)
    }

    /**
     * Empty gives no move; one coordinate, or a given zoom level, centres on the first at that
     * zoom or the default; otherwise all are fitted without animation, so three markers with zoom
     * 12 centre on the first at 12.
     */
    private fun zoomLightMap(coordinates: List<GeoCoordinate>, zoomLevel: Double?) {
        if (coordinates.isEmpty()) return
        if (coordinates.size == 1 || zoomLevel != null) {
            lightMap.setCenter(coordinates.first().convertTo(), Map.Animation.NONE,
                zoomLevel ?: DEFAULT_ZOOM_LEVEL, Map.MOVE_PRESERVE_ORIENTATION, Map.MOVE_PRESERVE_TILT)
        } else {
            GeoBoundingBox.getBoundingBoxContainingGeoCoordinates(coordinates.map { it.convertTo() })
                ?.let { zoomTo(lightMap, it, false) }
        }
    }

    /** The area the map shows, or the part of it inside [rect]; the centre alone before the map has a size. */
    override fun getCurrentBoundingBox(rect: Rect?): BoundingBox {
        // Before layout the map has no size, so pixels cannot be turned into coordinates and the
        // box is just the centre twice.
        if (map.width <= 0 || map.height <= 0) {
            val centre = map.center.convertTo()
            return BoundingBox(centre, centre)
        }
        // Precedence is rect, then clipRect, then the full view; for a 1080 by 1920 map with
        // neither, the corners are pixels (0, 0) and (1080, 1920).
        val area = rect ?: clipRect ?: Rect(0, 0, map.width, map.height)
        return BoundingBox(
            getGeoFromPoint(PointF(area.left.toFloat(), area.top.toFloat())),
            getGeoFromPoint(PointF(area.right.toFloat(), area.bottom.toFloat()))
        )
    }
}
