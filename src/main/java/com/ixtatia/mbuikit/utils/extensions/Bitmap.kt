package com.ixtatia.mbuikit.utils.extensions

import android.graphics.Bitmap
import java.io.ByteArrayOutputStream

/**
 * The bitmap as JPEG bytes of the given quality (0 to 100).
 */
fun Bitmap.toByteArray(quality: Int): ByteArray =
    ByteArrayOutputStream().use {
        compress(Bitmap.CompressFormat.JPEG, quality, it)
        it.toByteArray()
    }
