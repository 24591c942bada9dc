/*
 * Shows or hides the geofence circle and the tutorial info button together, following a boolean
 * LiveData value. While they are visible, it watches the map's transforming state: it starts the
 * repeating zooming runnable on the shared handler when a transformation begins and cancels it
 * when the transformation ends. Hiding cancels the runnable and drops those subscriptions.
 */
package com.ixtatia.ris.enterprise.mymap.ui.map

import android.os.Handler
import android.view.View
import androidx.lifecycle.Observer
import com.ixtatia.ris.enterprise.core.R
import com.ixtatia.ris.enterprise.shared.ui.custom.GeofenceCircleView
import com.google.android.material.floatingactionbutton.FloatingActionButton

internal class GeofenceCreationVisibilityObserver(
    private val fragment: MapFragment,
    private val zoomingHandler: Handler,
    private val zoomingRunnable: ZoomingRunnable
) : Observer<Boolean> {
    override fun onChanged(value: Boolean) {
        for (view in listOf<View>(
            fragment.requireView().findViewById<GeofenceCircleView>(R.id.geofence_circle),
            fragment.requireView().findViewById<FloatingActionButton>(R.id.tutorial_info_button),
        )) {
            view.visibility = if (value) View.VISIBLE else View.GONE
        }
        if (value) {
            // Refreshes the bubble once right away so it is correct before any map movement
            // starts.
            fragment.refreshDistanceBubble()
            fragment.mapManager.myMap.isMapTransforming.observe(fragment.viewLifecycleOwner) { isChanging ->
                if (isChanging) {
                    zoomingHandler.post(zoomingRunnable)
                } else {
                    zoomingHandler.removeCallbacks(zoomingRunnable)
                }
            }
        } else {
            zoomingHandler.removeCallbacks(zoomingRunnable)
            // Removes all observers tied to this view lifecycle owner on that LiveData, not just
            // the one added above.
            fragment.mapManager.myMap.isMapTransforming.removeObservers(fragment.viewLifecycleOwner)
        }
    }
}
