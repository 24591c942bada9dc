/*
 * Called by MapScreenStateHandler each time a screen with a registered tag is marked shown or
 * hidden.
 */
package com.ixtatia.ris.enterprise.mymap.navigation

interface ScreenStateObserver {

    fun onScreenUpdated(screen: MapScreen)
}
