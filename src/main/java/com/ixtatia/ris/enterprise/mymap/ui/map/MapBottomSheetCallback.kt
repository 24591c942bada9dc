package com.ixtatia.ris.enterprise.mymap.ui.map

import android.content.Context
import android.content.res.Resources
import android.graphics.Rect
import android.util.TypedValue
import android.view.View
import android.widget.FrameLayout

import com.ixtatia.ris.enterprise.core.R
import com.ixtatia.ris.enterprise.mymap.map.abstraction.MapManager
import com.ixtatia.ris.enterprise.mymap.ui.MapBottomSlidePanelManager
import com.ixtatia.ris.enterprise.mymap.ui.MapBottomSlidePanelView

import kotlin.math.max

import org.koin.core.KoinComponent
import org.koin.core.inject

/**
 * This class listens on changes on slide panel view and all UI elements that need to be adjusted on action on slide panel view.
 *
 * @constructor Creates an instance of [MapBottomSheetCallback].
 *
 * @param resources the resources of given context.
 * @param mapContainer the view where map fragment is container.
 * @param anchoredFabs the list of floating button views, which move on bottom sheet's slide action.
 * @param geofenceOverlay geofence view overlay on map.
 * @param mapOverlay map overlay views.
 */
class MapBottomSheetCallback(resources: Resources,
                             private val mapContainer: FrameLayout,
                             private val anchoredFabs: List<View>,
                             private val geofenceOverlay: View,
                             private val mapOverlay: View): MapBottomSlidePanelView.Callback,
    KoinComponent {

    companion object {

        /**
         * Gets height of toolbar.
         *
         * @return height of the toolbar defined in the theme of given [context], or 0 if it is not defined.
         */
        private fun getToolbarHeight(context: Context): Int {
            val value = TypedValue()
            if (context.theme.resolveAttribute(android.R.attr.actionBarSize, value, true)) {
                return TypedValue.complexToDimensionPixelSize(value.data, context.resources.displayMetrics)
            }
            return 0
        }
    }

    private val mapManager: MapManager by inject()

    private val bottomNavigation = resources.getDimensionPixelSize(R.dimen.bottom_navigation_height)

    /**
     * Without an actionBarSize attribute in the theme this is 0, so the clip top gets no toolbar
     * padding.
     */
    private val topPadding = getToolbarHeight(mapContainer.context)

    override fun onSlide(slidePanelHeight: Float) {
        val distanceForParallax = mapContainer.height / 2.0f
        // Only the part of the panel above the bottom navigation counts, and it is negated so that
        // views move up. With bottomNavigation 150 and slidePanelHeight 400 this gives -250.
        val relativePanelHeight = -max(0.0f, slidePanelHeight - bottomNavigation)
        // The upward shift is capped at half the container height, so with height 1000 it never
        // goes past -500.
        val transformation = max(relativePanelHeight, -distanceForParallax)
        setFabOffset(transformation)
        handleParallax(transformation)
    }

    override fun onCalculateClip(slidePanelHeight: Float) {
        mapManager.myMap.setClipRect(calculateClip(slidePanelHeight))
    }

    override fun calculateCollapsedClip(slidePanelHeight: Float) {
        MapBottomSlidePanelManager.currentCollapsedClip = calculateClip(slidePanelHeight)
    }

    private fun calculateClip(slidePanelHeight: Float): Rect {
        val distanceForParallax = mapContainer.height / 2.0f
        val relativePanelHeight = -max(0.0f, slidePanelHeight - bottomNavigation)
        // Half of the capped shift, matching how far handleParallax moves the map, so the clip
        // follows the moved map.
        val parallaxProgress = max(relativePanelHeight, -distanceForParallax) / 2.0f
        val top = (topPadding + bottomNavigation - parallaxProgress).toInt()
        val bottom = (mapContainer.height + relativePanelHeight - parallaxProgress).toInt()
        // Subtracting bottomNavigation shifts the clip into map coordinates, and the bottom edge
        // never rises above half the container height. With height 1000, bottomNavigation 150,
        // topPadding 100 and slidePanelHeight 400, the clip runs from 225 to 725.
        return Rect(0, top - bottomNavigation, mapContainer.width, max(bottom - bottomNavigation, distanceForParallax.toInt()))
    }

    /**
     * Notify the anchored floating button views on slide action on bottom panel view.
     *
     * @param translationY the translation of floating action buttons.
     */
    private fun setFabOffset(translationY: Float) {
        anchoredFabs.forEach { it.translationY = translationY }
    }

    /**
     * Change the translation of given [View]'s on slide action on bottom panel view.
     *
     * @param translationY the translation of views.
     */
    private fun handleParallax(translationY: Float) {
        // The map and its overlays move at half the FAB speed for a parallax effect, so they all
        // stay aligned with each other.
        mapContainer.translationY = translationY / 2
        geofenceOverlay.translationY = translationY / 2
        mapOverlay.translationY = translationY / 2
    }
}
