package com.ixtatia.mycar.screen.shared.binding

import android.graphics.Rect
import android.view.View

/** The view's hit rectangle in its parent's coordinates. */
val View.hitRect: Rect
    get() = Rect().also { getHitRect(it) }
