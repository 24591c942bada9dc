/*
 * Owns the map marker for one charging point. Its bitmap comes from a BitmapHashPool keyed by
 * StationIconData built from the point, a zoom level and the selection flag. Clicking selects the
 * marker, redraws it with details and opens the charging detail screen. It then records this
 * handler as the ChargingMapManager's currentSelectedMarker, resetting whichever handler held that
 * slot before. update swaps in new point data, and redrawBitmap re-renders for a new zoom level.
 */
package com.ixtatia.ris.enterprise.mymap.features.categorysearch.mapobjects

import com.ixtatia.ris.enterprise.mymap.domain.ChargingPoint
import com.ixtatia.ris.enterprise.mymap.features.categorysearch.ChargingMapManager
import com.ixtatia.ris.enterprise.mymap.features.charging.ChargingEvseData
import com.ixtatia.ris.enterprise.mymap.features.charging.ChargingZoomLevel
import com.ixtatia.ris.enterprise.mymap.map.abstraction.BitmapMapMarker
import com.ixtatia.ris.enterprise.mymap.map.abstraction.MyMap
import com.ixtatia.ris.enterprise.mymap.navigation.MapNavigator
import com.ixtatia.ris.enterprise.mymap.utils.BitmapHashPool

class ChargingMapObjectHandler(
    var chargingPoint: ChargingPoint,
    private val myMap: MyMap,
    private val chargingMapManager: ChargingMapManager,
    private val navigator: MapNavigator,
    private val bitmapHashPool: BitmapHashPool<StationIconData>
) {
    private var isSelected: Boolean = false
    /**
     * Every getBitmap call writes this level and getRelativeYAnchor reads it, so the anchor must
     * be computed after the bitmap. It must also be declared above chargingPoolMapObject, or its
     * initializer would overwrite the level set while building the first bitmap.
     */
    var zoomLevel: ChargingZoomLevel = ChargingZoomLevel.DOT_ONLY
        private set
    val chargingPoolMapObject =
        BitmapMapMarker(getBitmap(), chargingPoint.coordinate.latitude,
            chargingPoint.coordinate.longitude, 0.5f, getRelativeYAnchor(),
            clicked = { onChargingMarkerClicked() })

    /**
     * Does nothing if the marker is already selected; isSelected is set before recreatePoint so
     * the new bitmap uses ICON_AND_DETAILS.
     */
    fun onChargingMarkerClicked(clearMarkersOnRemove: Boolean = false, preSelectedEvse: ChargingEvseData? = null) {
        if (!chargingPoolMapObject.selected) {
            chargingPoolMapObject.selected = true
            isSelected = true
            recreatePoint()
            navigator.showChargingDetailFragment(chargingPoint, preSelectedEvse, clearMarkersOnRemove)

            with(chargingMapManager) {
                currentSelectedMarker?.reset()
                currentSelectedMarker = this@ChargingMapObjectHandler
            }
        }
    }

    fun centerMarkerOnMap() {
        myMap.center(chargingPoolMapObject)
    }

    fun update(newChargingPoint: ChargingPoint) {
        chargingPoint = newChargingPoint
        with(chargingPoolMapObject) {
            bitmap = getBitmap()
            relativeYAnchor = getRelativeYAnchor()
        }
    }

    /**
     * isSelected is cleared before recreatePoint so the bitmap falls back to the level derived
     * from the visible bounding box.
     */
    fun reset() {
        if (chargingPoolMapObject.selected) {
            with(chargingMapManager) {
                currentSelectedMarker = null
            }
            isSelected = false
            recreatePoint()
            chargingPoolMapObject.selected = false
        }
    }

    // A selected marker always shows icon and details; the chosen level is remembered for the anchor
    private fun getBitmap(level: ChargingZoomLevel? = null) =
        bitmapHashPool.getBitmapFor(
            StationIconData.from(
                chargingPoint,
                (if (isSelected) ChargingZoomLevel.ICON_AND_DETAILS else level
                    ?: getChargingZoomLevel()).also { zoomLevel = it },
                isSelected
            )
        )

    /**
     * The bounding box diagonal is truncated to Int before the lookup, so a distance of 1234.9 is
     * passed as 1234.
     */
    private fun getChargingZoomLevel(): ChargingZoomLevel {
        return chargingMapManager.chargingZoomLevelCalculator.fromDistance(myMap.getCurrentBoundingBox().diagonalDistance.toInt())
    }

    private fun getRelativeYAnchor(): Float {
        return when (zoomLevel) {
            ChargingZoomLevel.ICON_AND_DETAILS -> 0.853f
            ChargingZoomLevel.DOT_AND_DETAILS -> 0.737f
            ChargingZoomLevel.DOT_ONLY -> 0.5f
        }
    }

    private fun recreatePoint() {
        with(chargingPoolMapObject) {
            bitmap = getBitmap()
            relativeYAnchor = getRelativeYAnchor()
            myMap.remove(this)
            myMap.add(this)
        }
    }

    /**
     * While the marker is selected, the passed level is ignored and ICON_AND_DETAILS is drawn; the
     * marker is updated in place rather than removed and re-added.
     */
    fun redrawBitmap(chargingZoomLevel: ChargingZoomLevel) {
        with(chargingPoolMapObject) {
            bitmap = getBitmap(chargingZoomLevel)
            relativeYAnchor = getRelativeYAnchor()
            myMap.update(this)
        }
    }

}
