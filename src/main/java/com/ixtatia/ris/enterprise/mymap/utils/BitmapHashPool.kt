package com.ixtatia.ris.enterprise.mymap.utils

import android.graphics.Bitmap
import androidx.collection.SparseArrayCompat

/**
 * Generates bitmap with given [bitmapCreator] and saves it if not already exists inside the pool.
 * To genrate unique hash from given input data class the [hashCode] method is used.
 *
 * @param T data class to identify generation of the same bitmap
 */
class BitmapHashPool<T : Any>(private val bitmapCreator: BitmapCreator<T>) {

    // SparseArrayCompat is a replacement for HashMap<Int, Bitmap>, and contrary to the normal
    // android SparseArray, it works across all API levels.
    private val map = SparseArrayCompat<Bitmap>()

    fun getBitmapFor(dataClass: T): Bitmap {
        val hash = dataClass.hashCode()
        // Lookup uses only hashCode, so any input with an equal hash reuses the stored bitmap;
        // entries are never removed.
        var bitmap = map[hash]
        if (bitmap == null) {
            bitmap = bitmapCreator.createWith(dataClass)
            map.put(hash, bitmap)
        }
        return bitmap
    }
}
