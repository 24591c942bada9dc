/*
 * Owns one off-street parking marker on the map and swaps its bitmap as selection and zoom change.
 * A tap marks the handler selected, registers it with the parking map manager as the current
 * off-street selection and opens the parking detail screen. Every bitmap is rebuilt from the
 * current parking point and looked up in the bitmap pool. When the map is zoomed out, an
 * unselected marker gets a dot icon and a selected one keeps the full icon.
 */
package com.ixtatia.ris.enterprise.mymap.features.categorysearch.mapobjects.parking

import android.graphics.Bitmap

import com.ixtatia.mbcommonkit.tracking.MBTrackingService
import com.ixtatia.ris.enterprise.mymap.domain.AvpIconType
import com.ixtatia.ris.enterprise.mymap.domain.ParkingPoint
import com.ixtatia.ris.enterprise.mymap.domain.convertTo
import com.ixtatia.ris.enterprise.mymap.features.FeatureVisibilityCheckerAbstraction
import com.ixtatia.ris.enterprise.mymap.features.categorysearch.ParkingMapManager
import com.ixtatia.ris.enterprise.mymap.features.parking.isAutomatedValetParkingEnabled
import com.ixtatia.ris.enterprise.mymap.features.parking.ParkingSearchConfig
import com.ixtatia.ris.enterprise.mymap.map.abstraction.BitmapMapMarker
import com.ixtatia.ris.enterprise.mymap.map.abstraction.MyMap
import com.ixtatia.ris.enterprise.mymap.navigation.MapNavigator
import com.ixtatia.ris.enterprise.mymap.utils.BitmapHashPool
import com.ixtatia.ris.enterprise.shared.tracking.MyStarEvent

class ParkingMapObjectHandler(
    var parkingPoint: ParkingPoint,
    private val myMap: MyMap,
    private val navigator: MapNavigator,
    private val parkingMapManager: ParkingMapManager,
    private val bitmapHashPool: BitmapHashPool<ParkingOffStreetIconData>,
    featureVisibility: FeatureVisibilityCheckerAbstraction
) {
    companion object {
        const val HIGHLIGHT_SCALE = 1.2f
        const val NORMAL_SCALE = 1.0f
    }

    /**
     * Read once at construction, so later visibility changes do not reach the icons built here.
     */
    private val isAvpAllowed = featureVisibility.isAutomatedValetParkingEnabled()

    var isSelected: Boolean = false
    /**
     * Created on first access: the coordinate and the first bitmap come from the parking point,
     * zoom and selection at that moment.
     */
    val parkingMarkerObject by lazy {
        BitmapMapMarker(
            bitmap = getMarkerBitmap(),
            latitude = parkingPoint.coordinate.latitude,
            longitude = parkingPoint.coordinate.longitude,
            relativeXAnchor = 0.5f,
            relativeYAnchor = 1f,
            clicked = {
                onMarkerClicked()
                MBTrackingService.trackEvent(MyStarEvent.MapCategorySearchParkingDetailTapped)
            }
        )
    }

    /**
     * Only swaps the point used for later bitmaps; the marker keeps the latitude and longitude it
     * was created with.
     */
    fun update(parkingPoint: ParkingPoint) {
        this.parkingPoint = parkingPoint
    }

    /**
     * Repeated taps while selected do nothing. isSelected is set first, so getZoomedOutMarker on
     * this handler returns the full icon rather than a dot.
     */
    fun onMarkerClicked() {
        if (!isSelected) {
            isSelected = true
            parkingMapManager.resetSelectedMarkers()
            parkingMapManager.currentOffStreetSelectedMarker = this
            parkingMapManager.updateAllParkingMarkerForZoomOut()
            navigator.showStreetParkingDetailFragment(parkingPoint)
            parkingMapManager.updateAllParkingPolylinesForZoomOut()
        }
    }

    /**
     * Passing false clears the highlight and selection but keeps the manager's reference to this
     * handler.
     */
    fun reset(removeReference: Boolean = true) {
        resetHighlight()
        if (removeReference) parkingMapManager.currentOffStreetSelectedMarker = null
        isSelected = false
    }

    /**
     * The scaled bitmap is assigned before the marker is removed, updated and centred, so the map
     * gets the highlighted icon.
     */
    fun highlightAndCenterSpot() {
        scaleLayoutMarker(HIGHLIGHT_SCALE)
        myMap.remove(parkingMarkerObject)
        myMap.update(parkingMarkerObject)
        myMap.center(parkingMarkerObject)
    }

    fun updateMarkerForZoomOut() {
        // Sets a flag on the shared ParkingSearchConfig object, so the flag is visible beyond this
        // handler.
        ParkingSearchConfig.isMarkerDotsUpdatedForZoomOut = true
        parkingMarkerObject.bitmap = getZoomedOutMarker()
        myMap.update(parkingMarkerObject)
    }

    fun updateMarkerForZoomIn() {
        parkingMarkerObject.bitmap = getZoomedInMarker()
        myMap.update(parkingMarkerObject)
    }

    fun updateCurrentOffStreetSelectedMarker() {
        parkingMapManager.currentOffStreetSelectedMarker = this
    }

    /**
     * Selected markers keep the full icon when zoomed out; unselected ones become dots.
     */
    private fun getZoomedOutMarker(): Bitmap = getBitmap(!isSelected)

    private fun getZoomedInMarker(): Bitmap = getBitmap(false)

    /**
     * Example: an unselected marker with a diagonal of 2500 gets the dot; at 1500, or when
     * selected, it gets the full icon.
     */
    internal fun getMarkerBitmap() =
        if (!isSelected && isZoomRangeMore()) getBitmap(true) else getBitmap(false)

    private fun isZoomRangeMore() =
        myMap.getCurrentBoundingBox().diagonalDistance > 2000f

    /**
     * Builds fresh icon data from the current point on each call, sets the dot flag and the AVP
     * marker icon type, then fetches the matching bitmap from the pool.
     */
    private fun getBitmap(showDotMarker: Boolean): Bitmap =
        parkingPoint.convertTo(isAvpAllowed).apply {
            isZoomOutToShowDotMarker = showDotMarker
            avpIconType = AvpIconType.AVP_MARKER_ICON
        }.let(bitmapHashPool::getBitmapFor)

    /**
     * The bitmap set by scaleLayoutMarker is then replaced by one chosen only by zoom: a dot above
     * a diagonal of 2000, the full icon otherwise.
     */
    private fun resetHighlight() {
        scaleLayoutMarker(NORMAL_SCALE)
        parkingMarkerObject.bitmap = getBitmap(isZoomRangeMore())
        myMap.update(parkingMarkerObject)
    }

    /**
     * Changes only the scale and leaves the dot flag as convertTo produced it.
     */
    private fun scaleLayoutMarker(scaleFactor: Float) {
        parkingPoint.convertTo(isAvpAllowed).apply {
            scale = scaleFactor
            avpIconType = AvpIconType.AVP_MARKER_ICON
        }.run { parkingMarkerObject.bitmap = bitmapHashPool.getBitmapFor(this) }
    }
}
