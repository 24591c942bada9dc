/*
 * Helpers that set a TextView's text, visibility or color from nullable or boolean inputs, plus a
 * warning tint for an ImageView. Each helper resolves color resource ids against the view's
 * context.
 */
package com.ixtatia.mycar.screen.shared.binding

import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import com.ixtatia.mycar.R

/**
 * A null resource id clears the text rather than keeping the previous text.
 */
fun TextView.setTextResource(value: Int?): Unit =
    value?.let {
        text = resources.getText(it) ?: ""
    } ?: run { text = "" }

/**
 * Only null hides the view, and the old text stays set while hidden. An empty string still shows
 * the view.
 */
fun TextView.textOrGone(value: String?) {
    value?.let {
        this.text = it
        this.visibility = View.VISIBLE
    } ?: run { this.visibility = View.GONE }
}

/**
 * Unlike textOrGone, this also hides the view for an empty string.
 */
fun TextView.textOrGoneWhenItMayEmpty(value: String?) {
    if (!TextUtils.isEmpty(value)) {
        this.text = value
        this.visibility =  View.VISIBLE
    } else {
        this.visibility = View.GONE
    }
}

/**
 * normalColor is a color resource id, not a resolved color value.
 */
fun TextView.setWarningColor(warning: Boolean, normalColor: Int = R.color.text_black) {
    setTextColor(ContextCompat.getColor(context, if (warning) R.color.text_warning else normalColor))
}

/**
 * Tints only the drawable the view holds at call time.
 */
fun ImageView.setWarningTint(warning: Boolean, normalColor: Int = R.color.default_blue) {
    DrawableCompat.setTint(
        this.drawable,
        ContextCompat.getColor(context, if (warning) R.color.text_warning else normalColor)
    )
}

fun TextView.setColor(color: Int) {
    this.setTextColor(ContextCompat.getColor(context, color))
}
