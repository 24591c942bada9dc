/*
 * Turns a vehicle image's raw bytes into a bitmap no wider than the screen, keeping its aspect
 * ratio. The bytes are decoded once to read the size, a scale is derived from screen width, and
 * the bytes are decoded again for the scaled copy.
 */
@file:JvmName("VehicleImageGalleryWrapperKt")

package com.ixtatia.mycar.screen.home.items.vehicleimage

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import com.ixtatia.mbcarkit.business.model.vehicle.image.VehicleImage

/**
 * Returns null when the image has no bytes or they cannot be decoded.
 */
fun VehicleImage.getBitmap(context: Context): Bitmap? {
    val imageBytes = this.imageBytes
    return if (imageBytes != null) {
        BitmapFactory.decodeByteArray(imageBytes, 0, imageBytes.size)
            ?.run {
                // Shrink images wider than the screen to the screen width
                val scale = if (width > context.resources.displayMetrics.widthPixels) {
                    getScaleFactor(context.resources.displayMetrics.widthPixels, width)
                } else 1f
                // Width and height are scaled by the same factor, keeping the aspect ratio.
                Bitmap.createScaledBitmap(
                    BitmapFactory.decodeByteArray(
                        imageBytes,
                        0,
                        imageBytes.size
                    ),
                    (width * scale).toInt(),
                    (height * scale).toInt(),
                    true
                )
            }
    } else null
}

/**
 * Example: a 1080 px screen and a 2160×1440 bitmap give 0.5, producing a 1080×720 bitmap.
 */
fun getScaleFactor(widthScreen: Int, widthBitmap: Int): Float {
    return widthScreen.toFloat() / widthBitmap
}
