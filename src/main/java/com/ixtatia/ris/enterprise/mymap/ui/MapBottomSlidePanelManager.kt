/*
 * Holds the shared bottom slide panel and its collapsed clip rectangle.
 */
package com.ixtatia.ris.enterprise.mymap.ui

import android.graphics.Rect

object MapBottomSlidePanelManager {
    var mapBottomSlidePanelView: BottomSlidePanelActions? = null

    var currentCollapsedClip: Rect? = null
}
