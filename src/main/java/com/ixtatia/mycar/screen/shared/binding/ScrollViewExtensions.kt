package com.ixtatia.mycar.screen.shared.binding

import android.graphics.Rect
import android.widget.ScrollView
import com.ixtatia.mycar.R

/**
 * Reads bounds of the view with id scroll_view; throws if none is found.
 */
fun ScrollView.getHitRect(): Rect {
    return Rect().apply {findViewById<ScrollView>(R.id.scroll_view).getHitRect(this)}
}
