/*
 * Owns one on-street parking polyline and changes its width as selection and zoom change. The
 * shape is taken once from the parking point's on-street data. The map polyline is built lazily on
 * first access, with a zoom-dependent width and a colour based on availability. A tap selects the
 * handler, registers it with the parking map manager as the current on-street selection and opens
 * the parking detail screen.
 */
package com.ixtatia.ris.enterprise.mymap.features.categorysearch.mapobjects.parking

import com.ixtatia.mbcommonkit.tracking.MBTrackingService
import com.ixtatia.ris.enterprise.mymap.domain.ParkingPoint
import com.ixtatia.ris.enterprise.mymap.features.categorysearch.ParkingMapManager
import com.ixtatia.ris.enterprise.mymap.map.abstraction.GeoCoordinate
import com.ixtatia.ris.enterprise.mymap.map.abstraction.MapPolyObject
import com.ixtatia.ris.enterprise.mymap.map.abstraction.MapPolyline
import com.ixtatia.ris.enterprise.mymap.map.abstraction.MyMap
import com.ixtatia.ris.enterprise.mymap.navigation.MapNavigator
import com.ixtatia.ris.enterprise.mymap.shared.R
import com.ixtatia.ris.enterprise.shared.tracking.MyStarEvent

class ParkingMapPolyObjectHandler(
    var parkingPoint: ParkingPoint,
    private val myMap: MyMap,
    private val navigator: MapNavigator,
    private val parkingMapManager: ParkingMapManager
) {

    companion object {
        private const val SELECTED_LINE_WIDTH = 40
        private const val UNSELECTED_LINE_WIDTH = 20
        private const val ZOOM_OUT_LINE_WIDTH = 5
    }

    /**
     * Fixed at construction and empty when the point has no on-street data; reassigning
     * parkingPoint later does not change it.
     */
    val polyline: List<GeoCoordinate> = parkingPoint.onStreetPoint?.polyLine.orEmpty()

    var isSelected: Boolean = false

    val parkingPolyline by lazy {
        MapPolyline(
            shape = polyline,
            lineWidth = getLineWidth(),
            lineColor = getLineColor(),
            clicked =
            {
                onMarkerClicked()
                MBTrackingService.trackEvent(MyStarEvent.MapCategorySearchParkingDetailTapped)
            }
        )
    }

    /**
     * Ignores selection: a diagonal of 600 gives width 5, and 400 gives 20.
     */
    internal fun getLineWidth() =
        if (myMap.getCurrentBoundingBox().diagonalDistance > 500f
        ) ZOOM_OUT_LINE_WIDTH else UNSELECTED_LINE_WIDTH

    /**
     * Falls back to the low-availability colour when the on-street data or its probability is
     * missing.
     */
    internal fun getLineColor(): Int =
        parkingPoint.onStreetPoint?.probability?.lineColor
            ?: R.color.onstreet_low_availability

    /**
     * Repeated taps while selected do nothing; isSelected is set before the manager is asked to
     * reset selections.
     */
    fun onMarkerClicked() {
        if (!isSelected) {
            isSelected = true
            parkingMapManager.resetSelectedMarkers()
            parkingMapManager.currentOnStreetSelectedMarker = this
            navigator.showStreetParkingDetailFragment(parkingPoint)
            parkingMapManager.updateAllParkingMarkerForZoomOut()
        }
    }

    fun reset(removeReference: Boolean = true) {
        resetHighlight()
        if (removeReference) parkingMapManager.currentOnStreetSelectedMarker = null
        isSelected = false
    }

    fun updatePolylineWidthForZoomOut() = updatePolylineWidth(ZOOM_OUT_LINE_WIDTH)

    /**
     * Restores width 40 for the selected line and 20 for the others.
     */
    fun updatePolylineWidthForZoomIn() = updatePolylineWidth(
        if (isSelected) SELECTED_LINE_WIDTH
        else UNSELECTED_LINE_WIDTH
    )

    private fun updatePolylineWidth(width: Int) {
        parkingPolyline.lineWidth = width
        myMap.update(parkingPolyline)
    }

    /**
     * Widens the line to 40 before zooming the map to fit it.
     */
    fun centrePolylineOnMapAndHighlight() {
        updatePolylineWidth(SELECTED_LINE_WIDTH)
        myMap.zoomTo(arrayOf<MapPolyObject>(parkingPolyline), true)
    }

    /**
     * Always returns to width 20, whatever the current zoom.
     */
    private fun resetHighlight() {
        updatePolylineWidth(UNSELECTED_LINE_WIDTH)
    }
}
