/*
 * Shows a data-bound popout view as a map overlay that can be toggled at a geographic coordinate.
 * The constructor inflates the layout, binds the given view model to it and wraps the view in a
 * single MapOverlay that is reused for the menu's whole life. Whether the menu is shown is never
 * stored; it is read from whether the map currently contains that overlay, so toggle, hide and
 * update all depend on the map's state.
 */
package com.ixtatia.ris.enterprise.mymap.ui.map.mapobjects

import android.content.Context
import android.view.LayoutInflater
import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModel
import com.ixtatia.mbappfamily.BR
import com.ixtatia.ris.enterprise.mymap.map.abstraction.GeoCoordinate
import com.ixtatia.ris.enterprise.mymap.map.abstraction.MapManager
import com.ixtatia.ris.enterprise.mymap.map.abstraction.MapOverlay
import org.koin.core.KoinComponent
import org.koin.core.inject

class PopoutMenu(context: Context, @LayoutRes resId: Int, viewModel: ViewModel
) : KoinComponent {
    private val mapOverlay: MapOverlay

    private val mapManager: MapManager by inject()

    init {
        // Inflated without a parent, so the view's root view is the view itself when it is wrapped
        // below.
        val rootView = LayoutInflater.from(context).inflate(resId, null, false)
        // The safe call skips binding when no binding is returned for the view.
        DataBindingUtil.bind<ViewDataBinding>(rootView)?.setVariable(BR.viewModel, viewModel)
        mapOverlay = MapOverlay(rootView.rootView, 0.0, 0.0, true)
    }

    fun setAnchor(relativeXAnchor: Float, relativeYAnchor: Float) {
        mapOverlay.relativeXAnchor = relativeXAnchor
        mapOverlay.relativeYAnchor = relativeYAnchor
    }

    fun toggle(coordinate: GeoCoordinate) {
        // The overlay's coordinate is set even when hiding, so the next show starts from the last
        // toggled position.
        mapOverlay.apply { update(coordinate) }
        if (isShown) hide() else attachToMap()
    }

    /**
     * @return true, when popout menu was hidden, otherwise false
     */
    fun hide(): Boolean {
        // Returns false without touching the map when the menu is already off it.
        if (isShown) {
            removeFromMap()
            return true
        }
        return false
    }

    private fun attachToMap() {
        val myMap = mapManager.myMap
        // The update call adds the overlay or refreshes it, then the map centres on it.
        myMap.update(mapOverlay)
        myMap.center(mapOverlay)
    }

    private fun removeFromMap() = mapManager.myMap.remove(mapOverlay)

    fun update(newCoordinate: GeoCoordinate?) {
        // Position updates never show a hidden menu, and a null coordinate leaves it where it is.
        if (!mapManager.myMap.contains(mapOverlay)) return
        newCoordinate?.let {
            mapOverlay.update(newCoordinate)
            mapManager.myMap.update(mapOverlay)
        }
    }

    val isShown: Boolean
        get() = mapManager.myMap.contains(mapOverlay)
}
