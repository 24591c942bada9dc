package com.ixtatia.mycar.screen.shared.binding

import android.graphics.Rect
import android.view.View
import kotlin.ReplaceWith

@Deprecated("Not needed anymore, replace with 'View.isVisible'", ReplaceWith("View.isVisible"))
fun View.setVisibility(visibility: Boolean?) {
    // Null counts as false, so an unknown state hides the view.
    this.visibility =
        if (visibility == true) View.VISIBLE else View.GONE
}

fun View.setVisibleOrInvisible(visible: Boolean) {
    visibility = if (visible) View.VISIBLE else View.INVISIBLE
}

/** The view's hit rectangle in its parent's coordinates. */
val View.hitRect: Rect
    get() = Rect().also { getHitRect(it) }
