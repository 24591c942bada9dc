package com.ixtatia.mbuikit.utils.extensions

import android.content.res.TypedArray

/*
 * Reads of a TypedArray that may be absent (see obtainTypedArrayOrNull): without one, the default.
 */

fun TypedArray?.getResourceId(index: Int, default: Int): Int = this?.getResourceId(index, default) ?: default

fun TypedArray?.getString(index: Int, default: String?): String? = this?.getString(index) ?: default

fun TypedArray?.getColor(index: Int, default: Int): Int = this?.getColor(index, default) ?: default

fun TypedArray?.getDimensionPixelSize(index: Int, default: Int): Int =
    this?.getDimensionPixelSize(index, default) ?: default

fun TypedArray?.getInt(index: Int, default: Int): Int = this?.getInt(index, default) ?: default
