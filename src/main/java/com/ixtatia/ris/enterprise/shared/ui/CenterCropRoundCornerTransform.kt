/*
 * Glide transformation that first center-crops the image to the requested size through the parent
 * CenterCrop, then redraws the result with corners rounded by radius pixels. equals, hashCode and
 * updateDiskCacheKey all depend only on the fixed ID and radius, so instances with the same radius
 * share Glide cache entries and different radii get separate ones.
 */
package com.ixtatia.ris.enterprise.shared.ui

import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.Shader
import java.nio.ByteBuffer
import java.security.MessageDigest

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.ixtatia.ris.enterprise.shared.utils.MULTIPLIER

class CenterCropRoundCornerTransform(val radius: Int) : CenterCrop() {
    override fun transform(pool: BitmapPool, toTransform: Bitmap, outWidth: Int, outHeight: Int): Bitmap {
        // Cropping happens first, so the corners are rounded on a bitmap that already has the
        // output size.
        return roundCrop(pool, super.transform(pool, toTransform, outWidth, outHeight))
    }

    override fun equals(other: Any?): Boolean =
        other is CenterCropRoundCornerTransform && other.radius == radius

    /**
     * Kept consistent with equals: equal radii always give equal hashes.
     */
    override fun hashCode(): Int = ID.hashCode() * MULTIPLIER + radius

    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        messageDigest.update(ID.toByteArray(Charsets.UTF_8))
        // ByteBuffer writes big-endian by default, so a radius of 8 adds the bytes 00 00 00 08
        // after the ID bytes.
        messageDigest.update(ByteBuffer.allocate(4).putInt(radius).array())
    }

    private companion object {
        private const val ID = "com.ixtatia.ris.enterprise.shared.ui.CenterCropRoundCornerTransform"
    }

    private fun roundCrop(pool: BitmapPool, source: Bitmap): Bitmap {
        val result = pool.get(source.width, source.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(result)
        val paint = Paint()
        // The shader bitmap is the same size as the target, so CLAMP maps source pixels one to one
        // and is never actually stretched.
        paint.shader = BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP)
        paint.isAntiAlias = true
        val rectF = RectF(0f, 0f, source.width.toFloat(), source.height.toFloat())
        // Only pixels inside the rounded rect are painted from the source.
        canvas.drawRoundRect(rectF, radius.toFloat(), radius.toFloat(), paint)
        return result
    }
}
