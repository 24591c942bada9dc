/*
 * Reports animation changes and queries the toolbar and whether the map tab is current.
 */
package com.ixtatia.ris.enterprise.mymap.ui

import androidx.appcompat.widget.Toolbar

interface FullscreenCallback {

    fun onAnimationStateChanged(isAnimating: Boolean)

    fun getToolbar(): Toolbar

    fun isMapCurrentTab(): Boolean
}
