package com.ixtatia.mycar.screen.leafpage.geofenceonboard.screens

import android.animation.Animator
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.PointF
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.LinearLayout
import android.widget.Toast

import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer

import com.ixtatia.mbcarkit.business.model.geofencing.GeofenceViolationType
import com.ixtatia.mbcommonkit.utils.ifNotNull
import com.ixtatia.mbloggerkit.MBLoggerKit
import com.ixtatia.mycar.R
import com.ixtatia.mycar.screen.leafpage.geofenceonboard.model.GeofenceOnboardFunctionalityModel
import com.ixtatia.mycar.screen.leafpage.geofenceonboard.model.GeofenceOnboardModel
import com.ixtatia.mycar.screen.leafpage.shared.view.BaseDialogFragment
import com.ixtatia.mycar.screen.leafpage.shared.view.BaseDialogViewModel
import com.ixtatia.mycar.shared.helper.rcp.SimpleAnimatorListener
import com.ixtatia.ris.enterprise.mymap.map.GeofenceLabelText
import com.ixtatia.ris.enterprise.mymap.map.abstraction.GeoCoordinate
import com.ixtatia.ris.enterprise.mymap.map.abstraction.MapCircle
import com.ixtatia.ris.enterprise.mymap.map.abstraction.MapManager
import com.ixtatia.ris.enterprise.mymap.map.abstraction.MapObject
import com.ixtatia.ris.enterprise.mymap.map.abstraction.MapOverlay
import com.ixtatia.ris.enterprise.mymap.map.abstraction.MyMap
import com.ixtatia.ris.enterprise.mymap.utils.getFloatFromDimens
import com.ixtatia.ris.enterprise.shared.ui.custom.GeofenceCircleView
import com.google.android.material.floatingactionbutton.FloatingActionButton

import java.util.LinkedList

import kotlin.math.cos

import org.koin.android.ext.android.inject

/*
    Abstract class for fragments used for environment configuration:
    - initializes the map
    - adds map to the map container (`mapContainer`)
    - implements methods to zoom into an area (`mapZoomToFences`)
    - translates area (`toMapCircle`) and SF (`toIconsAndLabel`) into map objects
    - subscribes to map transformation events (`subscribeToGeofenceDistanceVisibility`)
 */
abstract class GeofenceOnboardBaseDialog<VM : BaseDialogViewModel> : BaseDialogFragment<VM>() {

    enum class MapGesturesMode { ALL, ZOOM, NONE }

    companion object {
        const val ANIMATION_DURATION = 400L
        const val DELAY_FOR_MAP_ZOOM = 300L
        const val DELAY_FOR_MAP_LOAD = 300L
        private const val INVERTED_RATIO = -1f
        private const val DEFAULT_ZOOM_LEVEL = 15.0
        const val FADE_OUT = 0f
        /**
         * Equatorial Earth radius of WGS84, used to convert meters into degrees.
         */
        private const val EARTH_RADIUS = 6378137.0 // in meters
        private const val DEGREE_TO_RADIAN = Math.PI / 180
        private const val RADIAN_TO_DEGREE = 180 / Math.PI
    }

    protected var mapWasMoved: Boolean = true
    protected val mapManager: MapManager by inject() // Abstraction for the map functionalities.
    protected var cachedMap: MyMap? = null // Cached reference for the own map interface.
    private var lineWidth: Int = 0
    private var margin4dp: Int = 0
    private var margin8dp: Int = 0
    private var geofenceCircle: GeofenceCircleView? = null
    private var geofenceAreaRatio: Float = 0.0F

    private val delayOf60Fps = 17L
    private val zoomingHandler = Handler(Looper.getMainLooper())
    /**
     * Reposts itself every 17 ms, about 60 times a second, while the map is being transformed. It
     * stops only through removeCallbacks.
     */
    private val zoomingRunnable: Runnable = object : Runnable {
        override fun run() {
            refreshDistanceBubble()
            zoomingHandler.postDelayed(this, delayOf60Fps)
        }
    }

    private var mapObjects = HashSet<MapObject>() // We track all added map objects.

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val divider = requireView().findViewById<View>(R.id.img_divider)
        divider.visibility = View.GONE
        view.context.let { context ->
            lineWidth = context.resources.getDimensionPixelSize(R.dimen.geofence_line_width)
            margin4dp = context.resources.getDimensionPixelSize(R.dimen.mb_unit_x1)
            margin8dp = context.resources.getDimensionPixelSize(R.dimen.mb_unit_x2)
            // Fraction of half the shorter map side used to place the geofence border in
            // getRadiusPoint.
            geofenceAreaRatio = context.resources.getFloatFromDimens(R.dimen.geofence_area_ratio)
            mapInit(context)
        }
    }

    override fun onDestroyView() {
        // Drops the map reference and detaches the map view before the base class tears down the
        // view.
        cachedMap = null
        zoomingHandler.removeCallbacks(zoomingRunnable)
        mapContainer.removeAllViews()
        super.onDestroyView()
    }

    // Container view that hosts the map view.
    abstract val mapContainer: ViewGroup

    // Invoked when the map has finished loading.
    abstract fun onMapInitialized()

    /*
     Initializes the map manager and sets up the map once it is ready.
     */
    private fun mapInit(context: Context) {
        mapManager.init(context, object : MapManager.MapLongClickListener {
            override fun onLongClickEvent(coordinate: GeoCoordinate) {
            }
        }) {
            when (it) {
                true -> {
                    cachedMap = mapManager.myMap
                    mapSetup(mapManager.myMap)
                }
                false -> Toast.makeText(context, "Map Init OnError", Toast.LENGTH_LONG).show()
            }
        }
    }

    // Attaches the map view to the container and notifies the subclass.
    private fun mapSetup(myMap: MyMap) {
        // Skips setup when the fragment is no longer added or has no view, since
        // viewLifecycleOwner and the container require a live view.
        if (!isAdded || view == null) return
        myMap.handleLifecycle(viewLifecycleOwner)
        mapContainer.apply {
            // Removes any earlier map view, so repeated setup leaves a single map view in the
            // container.
            removeAllViews()
            addView(myMap.mapView)
        }
        onMapInitialized()
    }

    /*
    Animates a fade out of the given views
    */
    protected fun animateFadeOut(vararg views: View) {
        views.forEach { view ->
            view
                .animate()
                .alpha(FADE_OUT)
                .setInterpolator(AccelerateDecelerateInterpolator())
                .setDuration(ANIMATION_DURATION)
                .setStartDelay(DELAY_FOR_MAP_LOAD)
                .setListener(object : SimpleAnimatorListener {
                    override fun onAnimationEnd(animation: Animator?) {
                        // Resets the moved flag only after the fade-out finishes. The fade starts
                        // 300 ms late and lasts 400 ms.
                        mapWasMoved = false
                    }
                })
                .start()
        }
    }

    // Exposes different map functionalities. These methods rely on the actual implementation that extends `MapManager`.
    // Adds the given MapObject to the lists of saved map objects and forces the map to render it using the extending map manager.
    protected fun mapAddObject(mapObject: MapObject) {
        // The object is tracked even when no map is cached yet. Because of the HashSet, a
        // duplicate object is tracked only once.
        cachedMap?.add(mapObject)
        mapObjects.add(mapObject)
    }

    // Removes all map objects from the map manager and clear the object list
    protected fun mapClearObjects() {
        mapObjects.forEach {
            // Removal goes only to the currently cached map, and the tracked set is cleared in
            // every case.
            cachedMap?.remove(it)
        }
        mapObjects.clear()
    }

    // Requests the extending map manager to zoom into the given fences, which are transformed into geographic coordinates.
    protected fun mapZoomToFences(hasAnimation: Boolean, vararg geoCoordinates: MapCircle) {
        // An empty list yields null from getBoundingCoordinates, and the map is left untouched.
        getBoundingCoordinates(geoCoordinates.toList())?.let { coordinates ->
            cachedMap?.zoomToArea(
                hasAnimation,
                coordinates.first,
                coordinates.second
            )
        }
    }

    // Requests the extending map manager to center on the given coordinate with zoom level 15.
    protected fun mapCenterOn(mapObject: MapObject) {
        cachedMap?.center(mapObject.coordinate, DEFAULT_ZOOM_LEVEL, false)
    }

    // Requests the extending map manager to enable (or disable) gestures such as panning, zooming, tilting and rotating.
    protected fun mapSetGesturesMode(mode: MapGesturesMode): MyMap? = cachedMap?.apply {
        when (mode) {
            MapGesturesMode.ALL -> setAllGesturesEnabled(true)
            // All gestures are disabled first, so only zoom-around-center is left on. Reversing
            // these two calls would turn zoom off again.
            MapGesturesMode.ZOOM -> {
                setAllGesturesEnabled(false)
                setZoomCenterEnabled(true)
            }
            MapGesturesMode.NONE -> setAllGesturesEnabled(false)
        }
        // Whatever the mode, tilt and rotation end up disabled. This returns null while no map is
        // cached.
        setTiltEnabled(false) // Tilt is always disabled.
        setRotationEnabled(false) // Rotation should always be disabled.
    }

    // Creates a MapCircle using the data from GeofenceOnboardModel.
    protected fun GeofenceOnboardModel.toMapCircle() = MapCircle(
        this.coordinate.latitude,
        this.coordinate.longitude,
        this.radius.toDouble(),
        this@GeofenceOnboardBaseDialog.lineWidth
    )

    // Creates a MapOverlay using the given GeofenceOnboardModel with the functionality icons inside a FAB group and the label below
    protected fun GeofenceOnboardModel.toIconsAndLabel(
        context: Context,
        showLabel: Boolean = true
    ): MapOverlay {
        val fabLayout = createLinearLayout(context, LinearLayout.HORIZONTAL)
        // Lets the FABs draw into the layout padding. The bottom padding is 8dp instead of 4dp.
        fabLayout.clipToPadding = false
        fabLayout.setPadding(margin4dp, margin4dp, margin4dp, margin8dp)
        functionalities.forEach {
            val fab = FloatingActionButton(fabLayout.context)
            fab.layoutParams = createLayoutParams().apply {
                setMargins(margin4dp, margin4dp, margin4dp, margin4dp)
            }
            fab.size = FloatingActionButton.SIZE_MINI
            fab.setImageResource(mapIcon(it))
            fab.backgroundTintList = ColorStateList.valueOf(
                ContextCompat.getColor(
                    context, R.color.white
                )
            )
            fabLayout.addView(fab)
        }

        val label = GeofenceLabelText(context, text = name, isElevated = true)

        val verticalLayout = createLinearLayout(context, LinearLayout.VERTICAL)
        verticalLayout.gravity = Gravity.CENTER
        // The FAB row is added only when there are functionalities. With none and showLabel false,
        // the overlay is an empty layout.
        if (functionalities.isNotEmpty()) {
            verticalLayout.addView(fabLayout)
        }
        if (showLabel) {
            verticalLayout.addView(label)
        }

        return MapOverlay(
            view = verticalLayout,
            latitude = coordinate.latitude,
            longitude = coordinate.longitude
        )
    }

    // Gets the extremes of the given area, which we match with the diagonal points of the smallest rectangle that can contain the circle.
    private fun getBoundingCoordinates(fencesList: List<MapCircle>): Pair<GeoCoordinate, GeoCoordinate>? {
        if (fencesList.isEmpty()) {
            MBLoggerKit.w("List of areas is empty")
            return null
        }
        val latitudeList = LinkedList<Double>()
        val longitudeList = LinkedList<Double>()
        fencesList.forEach { fence: MapCircle ->
            val latitudeDelta = fence.radius / EARTH_RADIUS * RADIAN_TO_DEGREE
            // Degrees of latitude spanned by the radius. For a 1000 m fence: 1000 / 6378137 =
            // 0.0001568 rad, about 0.00898 degrees.
            val longitudeDelta =
                (fence.radius / (EARTH_RADIUS * cos(fence.coordinate.latitude * DEGREE_TO_RADIAN))) * RADIAN_TO_DEGREE
            latitudeList.add(fence.coordinate.latitude + latitudeDelta)
            latitudeList.add(fence.coordinate.latitude - latitudeDelta)
            longitudeList.add(fence.coordinate.longitude - longitudeDelta)
            longitudeList.add(fence.coordinate.longitude + longitudeDelta)
        }
        if (latitudeList.isEmpty() || longitudeList.isEmpty()) {
            MBLoggerKit.w("List of GeoCoordinate is empty")
            return null
        }
        // The top-right corner takes the maximum latitude and the maximum longitude across all
        // fences. The bottom-left corner takes both minimums. The pair is returned in (topRight,
        // bottomLeft) order, which is the order passed to zoomToArea.
        val topRight = latitudeList.maxOrNull().ifNotNull(longitudeList.maxOrNull()) { lat, long ->
            GeoCoordinate(
                lat,
                long
            )
        }
        val bottomLeft = latitudeList.minOrNull().ifNotNull(longitudeList.minOrNull()) { lat, long ->
            GeoCoordinate(
                lat,
                long
            )
        }
        return topRight.ifNotNull(bottomLeft) { tRight, bLeft -> Pair(tRight, bLeft) }
    }

    private fun createLinearLayout(context: Context, orientationMode: Int): LinearLayout {
        val linearVerticalLayout = LinearLayout(context)
        linearVerticalLayout.layoutParams = createLayoutParams()
        linearVerticalLayout.orientation = orientationMode
        return linearVerticalLayout
    }

    private fun createLayoutParams() =
        LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )

    // Icon shown on the map for the given functionality
    private fun mapIcon(functionality: GeofenceOnboardFunctionalityModel) = when (functionality) {
        is GeofenceOnboardFunctionalityModel.AreaSurveillance -> when (functionality.violationType) {
            GeofenceViolationType.LEAVE -> R.drawable.ic_gf_on_exit
            GeofenceViolationType.ENTER -> R.drawable.ic_gf_on_entry
            GeofenceViolationType.LEAVE_AND_ENTER -> R.drawable.ic_gf_on_entry_exit
        }
        is GeofenceOnboardFunctionalityModel.SpeedAlert -> R.drawable.ic_speed_alert
    }

    protected fun subscribeToGeofenceDistanceVisibility(
        geofenceCircle: GeofenceCircleView,
        isDistanceVisible: Boolean = true
    ) {
        this.geofenceCircle = geofenceCircle
        cachedMap?.run {
            if (isDistanceVisible) {
                // We refresh the Geofence Circle to obtain distance once it shows up without any movement
                refreshDistanceBubble()
                // We observe isMapTransforming to know when the user is transforming the map
                isMapTransforming.observe(viewLifecycleOwner, Observer {
                    if (it) {
                        mapWasMoved = true
                        // Marks the map as moved and starts the repeating distance refresh.
                        zoomingHandler.post(zoomingRunnable)
                    } else {
                        // The refresh stops as soon as the transformation ends.
                        zoomingHandler.removeCallbacks(zoomingRunnable)
                    }
                })
            } else {
                // With the distance hidden, the bubble is cleared, the refresh loop is stopped and
                // the transformation observer is detached.
                geofenceCircle.setDistance(null)
                zoomingHandler.removeCallbacks(zoomingRunnable)
                isMapTransforming.removeObservers(viewLifecycleOwner)
            }
        }
    }

    private fun refreshDistanceBubble() = geofenceCircle?.let {
        val radius = getCenterPointAndRadius().second
        // Applied through the circle view's message queue rather than inline.
        it.post { it.setDistance(radius) }
    }

    /*
    Calculates the coordinate at the center of the map and the distance to the border of the GeofenceCircle in meters.
    */
    protected fun getCenterPointAndRadius(): Pair<GeoCoordinate, Int> {
        cachedMap?.let { map ->
            val mapView = map.mapView
            val centerPoint = getCenterPoint(mapView.width, mapView.height)
            val geoCoordinate = map.getGeoFromPoint(centerPoint)
            // The sign of the ratio depends on the hemisphere of the map center. For a latitude of
            // 0 or more it is negative, so the radius point lands right of or below the center.
            val ratio =
                if (geoCoordinate.latitude < 0) geofenceAreaRatio else INVERTED_RATIO * geofenceAreaRatio
            // Example: a 1080x1920 view with ratio 0.8 and center latitude 0 or more gives the
            // point (540, 960 + 540 * 0.8) = (540, 1392).
            val radiusPoint = getRadiusPoint(mapView.width, mapView.height, ratio)
            val radiusPointGeo = map.getGeoFromPoint(radiusPoint)
            // The distance in meters is truncated to an Int.
            val radius = geoCoordinate.distanceTo(radiusPointGeo).toInt()
            return Pair(geoCoordinate, radius)
        }
        // Without a map, this returns the (0, 0) coordinate with a radius of 0.
        return Pair(GeoCoordinate(0.0, 0.0), 0)
    }

    private fun getCenterPoint(width: Int, height: Int) =
        PointF(width / 2f, height / 2f)

    private fun getRadiusPoint(width: Int, height: Int, geofenceRadiusRatio: Float): PointF {
        // The offset is measured along the longer side, scaled from half of the shorter side, so
        // the radius point always stays inside the view.
        return when {
            width > height -> PointF(
                width / 2f - height / 2f * geofenceRadiusRatio,
                height / 2f
            )

            else -> PointF(
                width / 2f,
                height / 2f - width / 2f * geofenceRadiusRatio
            )
        }
    }

}
