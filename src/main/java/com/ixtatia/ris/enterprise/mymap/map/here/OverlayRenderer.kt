/*
 * Keeps Android overlay views pinned to map coordinates as the HERE map redraws. Before each frame
 * is drawn, it queues one job per overlay that projects the overlay's coordinate to screen pixels.
 * The job then moves, rotates, tilts and shows or hides the view. The overlay list is owned by the
 * caller and is read when the queued work runs, so changes made before then are picked up.
 */
package com.ixtatia.ris.enterprise.mymap.map.here

import android.view.View
import com.ixtatia.ris.enterprise.mymap.map.abstraction.MapOverlay
import com.ixtatia.ris.enterprise.mymap.map.here.extension.convertTo
import com.here.android.mpa.mapping.Map
import com.here.android.mpa.mapping.MapView
import com.here.android.mpa.mapping.OnMapRenderListener

class OverlayRenderer(private val mapView: MapView,
                               private val overlayListOnScreen: ArrayList<MapOverlay>,
                               private  val hereMapFunctionality: HereMapFunctionality): OnMapRenderListener{

    override fun onPreDraw() {

        // Posting moves all view updates out of the render callback and onto the views' message
        // queues.
        mapView.post {

            overlayListOnScreen.forEach {
                it.view.post {
                    val pixelResult = mapView.map.projectToPixel(it.coordinate.convertTo())
                    // The anchor fractions choose which point of the view sits on the coordinate:
                    // a 100 px wide view with relativeXAnchor 0.5 and a projected x of 300 gets
                    // translationX 250, centring it.
                    it.view.translationX = pixelResult.result.x -  (it.view.width * it.relativeXAnchor)
                    it.view.translationY = pixelResult.result.y - (it.view.height * it.relativeYAnchor)
                    // Subtracting the map orientation keeps the overlay's angle fixed relative to
                    // the map as it turns, e.g. rotation 90 on a map at orientation 30 gives 60.
                    if (!it.ignoreTilt) it.view.rotation = it.rotation - hereMapFunctionality.map.orientation

                    // If map does not contain overlay position, we hide them
                    when (pixelResult.error) {

                        // Only NOT_IN_VIEW hides the view; any other result shows it at the
                        // computed position.
                        Map.PixelResult.Error.NOT_IN_VIEW -> it.view.visibility = View.INVISIBLE

                        else -> it.view.visibility = View.VISIBLE
                    }

                    // If map is type with a tilt value and ignoretilt false, then we have to
                    // adjust the overlay viewport transform to show them correctly
                    if (!it.ignoreTilt) it.view.rotationX = mapView.map.tilt
                }
            }

        }
    }

    override fun onPostDraw(viewInvalidated: Boolean, timeInvalidatedMillis: Long) {
    }

    override fun onGraphicsDetached() {
    }

    override fun onRenderBufferCreated() {
    }

    override fun onSizeChanged(width: Int, height: Int) {
    }

}
