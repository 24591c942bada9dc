package com.ixtatia.mycar.screen.shared.binding

import android.graphics.Rect
import android.view.View
import android.widget.ScrollView
import com.ixtatia.mycar.R

/**
 * Reads bounds of the view with id scroll_view; throws if none is found.
 */
fun ScrollView.getHitRect(): Rect {
    return Rect().apply {findViewById<ScrollView>(R.id.scroll_view).getHitRect(this)}
}

/**
 * Scrolls so that the bottom edge of the given descendant meets the bottom edge of this scroll view.
 */
fun ScrollView.smoothScrollToBottomOf(descendant: View) {
    val rect = Rect()
    descendant.getDrawingRect(rect)
    offsetDescendantRectToMyCoords(descendant, rect)
    smoothScrollTo(0, rect.bottom - height)
}
