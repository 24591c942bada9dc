/*
 * Operations to size, anchor and refresh a sliding bottom panel.
 */
package com.ixtatia.ris.enterprise.mymap.ui

interface BottomSlidePanelActions {
    fun setContentHeight(height: Int)

    fun setAnchor(anchor: Float)

    fun updateCurrentState()
}
