package com.ixtatia.ris.enterprise.mymap.navigation

/**
 * Implemented by screens that react to being shown and hidden.
 */
interface StateHandledScreen {
    val screenDetails: MapScreen

    fun onScreenShown()
    fun onScreenHidden()
}
