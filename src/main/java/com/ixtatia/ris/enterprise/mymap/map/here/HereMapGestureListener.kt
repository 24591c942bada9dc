/*
 * Turns HERE map gestures into callbacks and LiveData updates on the shared HereMapFunctionality.
 * A tap first hit-tests the on-screen overlays, then lets the highest-priority SDK object under
 * the point take the click, then posts to onMapClicked, and only after that runs the overlay
 * callbacks. Pan and multi-finger gestures post true to isUserTransformingMap when they start and
 * false when they end. Rotate and tilt publish the negated map orientation to rotationAngle.
 */
package com.ixtatia.ris.enterprise.mymap.map.here

import android.graphics.PointF
import android.graphics.Rect
import com.ixtatia.ris.enterprise.mymap.map.abstraction.MapOverlay
import com.here.android.mpa.common.ViewObject
import com.here.android.mpa.mapping.MapCircle
import com.here.android.mpa.mapping.MapGesture
import com.here.android.mpa.mapping.MapMarker
import com.here.android.mpa.mapping.MapPolygon
import com.here.android.mpa.mapping.MapPolyline

class HereMapGestureListener(private val hereMapFunctionality: HereMapFunctionality) :
    MapGesture.OnGestureListener {
    companion object {
        /**
         * handleObjectClick tries higher numbers first. Polylines and other objects get 0, so a
         * polyline under the same point as a polygon is tried after it.
         */
        fun getPriorityOfClickedViewObject(viewObject: ViewObject) = when (viewObject) {
            is MapMarker -> 3
            is MapCircle -> 2
            is MapPolygon -> 1
            else -> 0
        }
    }

    override fun onMapObjectsSelected(list: List<ViewObject?>?): Boolean {
        return false
    }

    /**
     * Listener for a single tap. Checking the objects in front of the screen and
     * trigger the onClick callback based on special object hierarchy:
     *  - MapMarker(s) from [hereMapFunctionality]
     *  - MapCircle(s) from [hereMapFunctionality]
     *  - MapPolygon(s) from [hereMapFunctionality]
     */
    override fun onTapEvent(clickedPoint: PointF?): Boolean {
        // Compute overlays interactions first (immediate)
        val overlaysClicked = getSelectedOverlays(clickedPoint)

        // Compute MapObject interactions
        val clickedItemFound =
            !handleObjectClick(
                hereMapFunctionality.map.getSelectedObjects(clickedPoint)
            ) && overlaysClicked.isEmpty()

        // Assign value for view that it needs to dismiss (e.g the BottomSheetDialog)
        hereMapFunctionality.onMapClicked.postValue(clickedItemFound)

        //Execute overlay interactions after since they are immediate
        if (overlaysClicked.isNotEmpty()) {
            // The value posted above is true only when no map object took the click and no overlay
            // with a callback was hit. For example, tapping a marker posts false.
            onMapOverlaysClicked(overlaysClicked)
        }

        // Every tap is reported as consumed, whether or not anything was hit.
        return true
    }

    override fun onDoubleTapEvent(point: PointF?): Boolean {
        return false
    }

    override fun onPinchLocked() {}

    override fun onMultiFingerManipulationStart() {
        // Pairs with onMultiFingerManipulationEnd, which posts false, so observers see the whole
        // gesture as one transformation.
        hereMapFunctionality.isUserTransformingMap().postValue(true)
    }

    override fun onLongPressRelease() {}

    override fun onTwoFingerTapEvent(point: PointF?): Boolean {
        return false
    }

    override fun onPinchZoomEvent(scaleFactor: Float, point: PointF?): Boolean {
        return false
    }

    override fun onPanStart() {
        hereMapFunctionality.isUserTransformingMap().postValue(true)
    }

    override fun onRotateEvent(rotateAngle: Float): Boolean {
        // This uses value, not postValue, so the update happens synchronously and needs the main
        // thread. An orientation of 30 is published as -30.
        hereMapFunctionality.rotationAngle.value = -hereMapFunctionality.map.orientation
        return true
    }

    override fun onMultiFingerManipulationEnd() {
        hereMapFunctionality.isUserTransformingMap().postValue(false)
    }

    override fun onPanEnd() {
        hereMapFunctionality.isUserTransformingMap().postValue(false)
    }

    override fun onTiltEvent(angle: Float): Boolean {
        hereMapFunctionality.rotationAngle.value = -hereMapFunctionality.map.orientation
        return true
    }

    /**
     * Returns true as soon as one object handles the tap, so at most one object callback runs per
     * tap.
     */
    private fun handleObjectClick(objectsClicked: List<ViewObject>?): Boolean {
        // Markers first, then circles, then polygons and polylines
        objectsClicked?.sortedByDescending { getPriorityOfClickedViewObject(it) }?.forEach {
            when (it) {
                // Handle MapMarker interaction
                is MapMarker -> {
                    hereMapFunctionality.objectHashmap.getKey(it)?.let {
                        it.onClicked?.invoke(it.coordinate)
                    }
                    // A marker ends the search even when it has no mapped key or no callback; a
                    // circle or poly object only ends it if it has a callback.
                    return true
                }
                // Handle MapCircle interaction
                is MapCircle -> {
                    hereMapFunctionality.objectHashmap.getKey(it)?.let {
                        if (it.onClicked != null) {
                            it.onClicked?.invoke(it.coordinate)
                            return true
                        }
                    }
                }
                // Handle MapPolyline and MapPolygon interactions
                is MapPolygon, is MapPolyline -> {
                    // polyObjectMap is keyed by the base MapObject type, so the cast lets both
                    // polygons and polylines be looked up.
                    hereMapFunctionality.polyObjectMap.getKey(it as com.here.android.mpa.mapping.MapObject)?.let {
                        if (it.onClicked != null) {
                            it.onClicked?.invoke()
                            return true
                        }
                    }
                }
            }
        }

        return false
    }

    override fun onLongPressEvent(pointF: PointF?): Boolean {
        // A null point is not forwarded and the event is reported as not consumed.
        pointF?.let {
            hereMapFunctionality.triggerLongPress(pointF)
            return true
        }

        return false
    }

    private fun onMapOverlaysClicked(overlaysClicked: List<MapOverlay>) {
        overlaysClicked.forEach { it.onClicked?.invoke(it.coordinate) }
    }

    private fun getSelectedOverlays(clickedPoint: PointF?): List<MapOverlay> {
        // Fetch all the overlays on screen based on a click
        return clickedPoint?.let { point ->
            hereMapFunctionality
                .getOverlayListOnScreen()
                .filter {
                    // getHitRect gives the view's bounds in its parent's coordinates, and the tap
                    // point is truncated to whole pixels before the test.
                    val childRect = Rect().also { rect -> it.view.getHitRect(rect) }
                    childRect.contains(point.x.toInt(), point.y.toInt())
                }.filter {
                    // Overlays without a click callback are dropped, so they neither suppress the
                    // onMapClicked signal nor get invoked.
                    it.onClicked != null
                }
        } ?: emptyList()
    }
}
