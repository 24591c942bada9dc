package com.ixtatia.ris.enterprise.shared.ui

import android.content.res.ColorStateList
import android.graphics.PorterDuff
import android.widget.ImageView

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import androidx.core.widget.ImageViewCompat

/**
 * Sets drawable image to ImageView with given resource ID.
 */
fun ImageView.setSrcImageDrawable(@DrawableRes drawableResource: Int?) {
    // A null resource clears the image instead of keeping the previous drawable.
    drawableResource?.let { setImageDrawable(ContextCompat.getDrawable(context, it)) }
    if (drawableResource == null) setImageDrawable(null)
}

/**
 * Sets tint color from colour resource to ImageView.
 */
fun ImageView.setTintColor(@ColorRes color: Int) {
    // A single-colour list, so the tint is the same in every view state.
    ImageViewCompat.setImageTintList(this, ColorStateList.valueOf(ContextCompat.getColor(context, color)))
}

/**
 * Set the color filter from colour resource to ImageView
 */
fun ImageView.setImageColorFilter(@ColorRes color: Int) {
    // SRC_IN keeps the drawable's alpha but replaces its colours with the given colour.
    this.setColorFilter(
        ContextCompat.getColor(context, color),
        PorterDuff.Mode.SRC_IN
    )
}
