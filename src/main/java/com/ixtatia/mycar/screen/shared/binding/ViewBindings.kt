package com.ixtatia.mycar.screen.shared.binding

import android.graphics.Rect
import android.view.View

/** The view's hit rectangle in its parent's coordinates. */
val View.hitRect: Rect
    get() = Rect().also { getHitRect(it) }

/** Shows the view, or hides it keeping its space in the layout. */
fun View.setVisibleOrInvisible(visible: Boolean) {
    visibility = if (visible) View.VISIBLE else View.INVISIBLE
}

/** The same for a view that may be missing from the layout. */
@JvmName("setVisibleOrInvisibleOf")
fun setVisibleOrInvisible(view: View?, visible: Boolean) {
    view?.setVisibleOrInvisible(visible)
}
