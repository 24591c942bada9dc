/*
 * Contract for building a bitmap from an input; the in-variance lets a creator for a supertype
 * serve its subtypes.
 */
package com.ixtatia.ris.enterprise.mymap.utils

import android.graphics.Bitmap

abstract class BitmapCreator<in T> {
    abstract fun createWith(dataClass: T): Bitmap
}
