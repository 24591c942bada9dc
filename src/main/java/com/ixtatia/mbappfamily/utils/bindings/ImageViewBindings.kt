/*
 * Binding adapters for ImageView. Images from URLs are downloaded one at a time on a single shared
 * background thread with a shared HTTP client, then posted back to the view on the main thread.
 */
@file:JvmName("ImageViewBindingsKt")

package com.ixtatia.mbappfamily.utils.bindings

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.PorterDuff
import android.graphics.drawable.Drawable
import android.widget.ImageView
import androidx.databinding.BindingAdapter
import okhttp3.OkHttpClient
import okhttp3.Request
import java.util.concurrent.Executors

private val imageClient by lazy { OkHttpClient() }
private val imageExecutor by lazy { Executors.newSingleThreadExecutor() }

/**
 * Shows the placeholder, then the image at [url] (or at [fallbackUrl] when that fails) once it is
 * downloaded.
 */
@BindingAdapter("imageUrl", "fallbackImageUrl", "placeholder", requireAll = false)
fun loadImageFromUrl(view: ImageView, url: String?, fallbackUrl: String?, placeholder: Drawable?) {
    view.setImageDrawable(placeholder)
    val urls = listOfNotNull(url, fallbackUrl).filter { it.isNotBlank() }
    // The tag remembers the URL this binding wants, so a late download for an earlier binding of
    // the same view is dropped.
    view.tag = urls.firstOrNull()
    if (urls.isEmpty()) return
    imageExecutor.execute {
        // URLs are tried in order and the first image that decodes wins; if all fail the
        // placeholder stays.
        val bitmap = urls.asSequence().mapNotNull { download(it) }.firstOrNull() ?: return@execute
        view.post { if (view.tag == urls.first()) view.setImageBitmap(bitmap) }
    }
}

/**
 * Unsuccessful responses, bodies that are no image and any exception all give null.
 */
private fun download(url: String): Bitmap? = try {
    imageClient.newCall(Request.Builder().url(url).build()).execute().use { response ->
        response.body?.bytes()?.takeIf { response.isSuccessful }?.let { BitmapFactory.decodeByteArray(it, 0, it.size) }
    }
} catch (e: Exception) {
    null
}

/** Turns an arrow upside down while [rotated] (an opened list). */
@BindingAdapter("rotateOpposite")
fun rotateImageOpposite(view: ImageView, rotated: Boolean) {
    view.rotation = if (rotated) 180f else 0f
}

/**
 * SRC_IN paints color over the image's visible pixels, keeping their transparency.
 */
@BindingAdapter("colorFilter")
fun setColorFilter(view: ImageView, color: Int) = view.setColorFilter(color, PorterDuff.Mode.SRC_IN)

@BindingAdapter("imageBitmap")
fun setImageBitmap(view: ImageView, bitmap: Bitmap?) = view.setImageBitmap(bitmap)

/** Shows the drawable resource [resId]; 0 shows none. */
@BindingAdapter("imageFromRes")
fun setImageFromRes(view: ImageView, resId: Int) = view.setImageResource(resId)
