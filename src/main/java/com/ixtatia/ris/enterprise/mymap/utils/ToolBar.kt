/*
 * Slides a toolbar up out of view or back down over 300 ms. The toolbar counts as visible only
 * when translationY is exactly 0.
 */
package com.ixtatia.ris.enterprise.mymap.utils

import android.animation.ObjectAnimator

import androidx.appcompat.widget.Toolbar

fun Toolbar.animateHide() {
    if (this.isToolbarVisible()) {
        // Moves up by the toolbar's own height, so the whole bar leaves the top edge.
        val animator = ObjectAnimator.ofFloat(this, "translationY", 0f, -this.height.toFloat())
        animator.duration = 300
        animator.start()
    }
}

fun Toolbar.animateShow() {
    if (!this.isToolbarVisible()) {
        val animator = ObjectAnimator.ofFloat(this, "translationY", -this.height.toFloat(), 0f)
        animator.duration = 300
        animator.start()
    }
}

fun Toolbar.isToolbarVisible(): Boolean = this.translationY == 0f
