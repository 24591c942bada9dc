/*
 * Shorthands for ConstraintSet edits; they change only the set, so a layout changes only once the
 * set is applied to it.
 */
package com.ixtatia.mbuikit.utils.extensions

import androidx.constraintlayout.widget.ConstraintSet

fun ConstraintSet.setMarginTop(viewId: Int, margin: Int) = setMargin(viewId, ConstraintSet.TOP, margin)

fun ConstraintSet.setMarginBottom(viewId: Int, margin: Int) = setMargin(viewId, ConstraintSet.BOTTOM, margin)

/**
 * Same margin on top and bottom; the start and end margins stay as they are.
 */
fun ConstraintSet.setMarginVertical(viewId: Int, margin: Int) {
    setMarginTop(viewId, margin)
    setMarginBottom(viewId, margin)
}

fun ConstraintSet.clearBottom(viewId: Int) = clear(viewId, ConstraintSet.BOTTOM)

fun ConstraintSet.connectToParentBottom(viewId: Int) =
    connect(viewId, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM)

fun ConstraintSet.connectToParentEnd(viewId: Int) =
    connect(viewId, ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END)
