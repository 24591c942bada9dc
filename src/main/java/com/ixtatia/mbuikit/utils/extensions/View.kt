/*
 * Resource and unit helpers for custom views, resolved against the view's own context and display
 * metrics.
 */
package com.ixtatia.mbuikit.utils.extensions

import android.content.res.TypedArray
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.annotation.DimenRes
import androidx.core.content.ContextCompat

@ColorInt
fun View.findColor(@ColorRes colorRes: Int): Int = ContextCompat.getColor(context, colorRes)

/**
 * Whole pixels, whereas dpToPx below returns the unrounded Float: at density 2.75, 3 dp gives 8.25
 * there and 8 from Resources.dpToPx.
 */
fun View.getDimenPx(@DimenRes dimenRes: Int): Int = resources.getDimensionPixelSize(dimenRes)

fun View.dpToPx(dp: Int): Float =
    TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp.toFloat(), resources.displayMetrics)

/**
 * The view's styled attributes of [styleable], or null when it was created without attributes.
 */
fun View.obtainTypedArrayOrNull(attrs: AttributeSet?, styleable: IntArray): TypedArray? =
    attrs?.let { context.obtainStyledAttributes(it, styleable) }
