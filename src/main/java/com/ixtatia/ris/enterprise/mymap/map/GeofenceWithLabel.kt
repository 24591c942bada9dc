/*
 * Draws one geofence on the map as a dashed circle, a dashed polygon or both, plus an overlay
 * showing the fence name. The constructor draws the area at once from the fence shape and moves
 * the label to the shape's center. refreshFence sets the colors for a State, switches the label's
 * active view and pushes the circle, polygon and label to the map. setMarker replaces any earlier
 * violation marker, and removeArea clears everything after a short delay on the main thread.
 */
package com.ixtatia.ris.enterprise.mymap.map

import android.content.Context
import android.os.Handler
import android.os.Looper
import com.ixtatia.mbcarkit.business.model.geofencing.Circle
import com.ixtatia.mbcarkit.business.model.geofencing.Fence
import com.ixtatia.mbcarkit.business.model.merchants.GeoCoordinates
import com.ixtatia.ris.enterprise.mymap.map.GeofenceWithLabel.State.ACTIVE
import com.ixtatia.ris.enterprise.mymap.map.GeofenceWithLabel.State.INACTIVE
import com.ixtatia.ris.enterprise.mymap.map.GeofenceWithLabel.State.WARNING
import com.ixtatia.ris.enterprise.mymap.map.abstraction.DrawableMapMarker
import com.ixtatia.ris.enterprise.mymap.map.abstraction.GeoCoordinate
import com.ixtatia.ris.enterprise.mymap.map.abstraction.MapCircle
import com.ixtatia.ris.enterprise.mymap.map.abstraction.MapOverlay
import com.ixtatia.ris.enterprise.mymap.map.abstraction.MapPolygon
import com.ixtatia.ris.enterprise.mymap.map.abstraction.MyMap
import com.ixtatia.ris.enterprise.mymap.shared.R
import com.ixtatia.ris.enterprise.mymap.utils.CircleStyle
import com.ixtatia.ris.enterprise.mymap.utils.PolygonStyle

/**
 * The clicked callback fires at most once, because both shape click handlers invoke it and then
 * set it to null.
 */
class GeofenceWithLabel(
        private val context: Context,
        private val myMap: MyMap,
        fence: Fence,
        private var clicked: (() -> Unit)? = null
) {
    companion object {
        /**
         * Delay in milliseconds that removeArea waits before touching the map.
         */
        const val MAP_UPDATE_DELAY = 100L
    }

    enum class State {
        ACTIVE, INACTIVE, WARNING
    }

    /**
     * The label starts at 0.0, 0.0 and is moved when a shape is drawn; if the fence has neither a
     * drawable circle nor a polygon, it is never moved or added to the map here.
     */
    val areaMapText = MapOverlay(
            GeofenceLabelText(context, text = fence.name),
            0.0,
            0.0
    )
    var areaMapCircle: MapCircle? = null
    var areaMapPolygon: MapPolygon? = null
    private var violationMarker: DrawableMapMarker? = null

    init {
        drawFenceAreaAndLabelOnMap(fence)
    }

    private fun drawFenceAreaAndLabelOnMap(fence: Fence) {
        GeofenceLabelText(context)
        fence.shape?.circle?.run {
            // A zero or negative radius skips the circle entirely, including its refreshFence
            // call.
            if (radius > 0) {
                // A null isActive counts as inactive.
                drawCircleFence(this, fence.isActive == true)
            }
        }
        // A polygon fence is the list of its corner points.
        fence.shape?.geometry?.takeIf { it.isNotEmpty() }?.run {
            areaMapPolygon = MapPolygon(
                    map { convertTo(it) },
                    context.resources.getDimensionPixelSize(R.dimen.geofence_line_width),
                    polygonStyle = PolygonStyle.DASH_PATTERN,
                    onClicked = {
                        clicked?.invoke()
                        clicked = null
                    }
            ).apply {
                // The center is the mean of the corner points. If a fence has both a circle and a
                // polygon, this later update wins and the label sits on the polygon.
                areaMapText.coordinate.update(getCenterOfPolygon(coordinateList))
            }
            refreshFence(if (fence.isActive == true) ACTIVE else INACTIVE)
        }

    }

    private fun drawCircleFence(circle: Circle, isActive: Boolean) {
        val coordinate = convertTo(circle.center)
        areaMapCircle = MapCircle(
                coordinate.latitude,
                coordinate.longitude,
                circle.radius.toDouble(),
                context.resources.getDimensionPixelSize(R.dimen.geofence_line_width),
                circleStyle = CircleStyle.DASH_PATTERN,
                onClicked = {
                    clicked?.invoke()
                    clicked = null
                }
        )
        areaMapText.coordinate.update(coordinate)
        refreshFence(if (isActive) ACTIVE else INACTIVE)
    }


    /**
     * Only ACTIVE shows the active label view, so WARNING keeps the inactive label view while the
     * shapes get the warning colors.
     */
    fun refreshFence(fenceState: State) {
        (areaMapText.view as? GeofenceLabelText)?.bind(fenceState == ACTIVE)
        when (fenceState) {
            ACTIVE -> {
                areaMapCircle?.fillColor = R.color.fence_active_fill
                areaMapCircle?.lineColor = R.color.fence_active_border
                areaMapPolygon?.fillColor = R.color.fence_active_fill
                areaMapPolygon?.lineColor = R.color.fence_active_border
            }
            INACTIVE -> {
                areaMapCircle?.fillColor = R.color.fence_inactive_fill
                areaMapCircle?.lineColor = R.color.fence_inactive_border
                areaMapPolygon?.fillColor = R.color.fence_inactive_fill
                areaMapPolygon?.lineColor = R.color.fence_inactive_border
            }
            WARNING -> {
                areaMapCircle?.fillColor = R.color.fence_warning_fill
                areaMapCircle?.lineColor = R.color.fence_warning_border
                areaMapPolygon?.fillColor = R.color.fence_warning_fill
                areaMapPolygon?.lineColor = R.color.fence_warning_border
            }
        }
        updateAreaAndLabel()
    }

    /**
     * If either latitude or longitude is null, the let chain yields null and nothing changes,
     * including the earlier marker.
     */
    fun setMarker(geoCoordinates: GeoCoordinates, state: State) {
        geoCoordinates.latitude?.let { lat ->
            geoCoordinates.longitude?.let { lon ->
                DrawableMapMarker(
                        lat,
                        lon, when (state) {
                    ACTIVE -> R.drawable.ic_violation_marker_blue
                    INACTIVE -> R.drawable.ic_violation_marker_grey
                    WARNING -> R.drawable.ic_violation_marker_red
                }
                )
            }
        }?.run {
            // The qualifier calls this class's removeMarker, so the previously stored marker
            // leaves the map before the new one replaces it.
            this@GeofenceWithLabel.removeMarker()
            violationMarker = this
            myMap.update(this)
            myMap.zoomTo(this)
        }
    }

    /**
     * If the view is not a GeofenceLabelText or its text is null, Kotlin's nullable toString
     * returns the text "null".
     */
    fun getLabel() = (areaMapText.view as? GeofenceLabelText)?.text.toString()

    private fun updateAreaAndLabel() {
        areaMapCircle?.run { myMap.update(this) }
        areaMapPolygon?.run { myMap.update(this) }
        myMap.update(areaMapText)
    }

    fun removeArea() {
        // The shapes and the label are removed only if the map still contains them, so a repeated
        // call does not remove them twice.
        Handler(Looper.getMainLooper()).postDelayed({
            areaMapCircle?.run { if (myMap.contains(this)) myMap.remove(this) }
            areaMapPolygon?.run { if (myMap.contains(this)) myMap.remove(this) }
            if (myMap.contains(areaMapText)) myMap.remove(areaMapText)
            removeMarker()
        }, MAP_UPDATE_DELAY)
    }

    fun removeMarker() {
        violationMarker?.run { myMap.remove(this) }
    }

    /**
     * A null latitude or longitude becomes 0.0.
     */
    private fun convertTo(geoCoordinates: GeoCoordinates): GeoCoordinate = GeoCoordinate(
            geoCoordinates.latitude ?: 0.0,
            geoCoordinates.longitude ?: 0.0
    )

    /**
     * For example, corners (0,0), (2,0), (2,2) and (0,2) sum to (4,4), and dividing by 4 gives
     * (1,1). reduce needs a non-empty list, which the caller's isNotEmpty check guarantees.
     */
    private fun getCenterOfPolygon(polygonList: List<GeoCoordinate>): GeoCoordinate {
        return polygonList.reduce { acc, geoCoordinate ->
            GeoCoordinate(acc.latitude + geoCoordinate.latitude, acc.longitude + geoCoordinate.longitude)
        }.let {
            GeoCoordinate(it.latitude / polygonList.size, it.longitude / polygonList.size)
        }
    }
}
