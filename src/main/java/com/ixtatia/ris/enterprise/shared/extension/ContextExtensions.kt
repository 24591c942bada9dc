/*
 * Context helpers for permission checks, reaching the hosting FragmentActivity, checking network
 * state and sharing an image. Image sharing is asynchronous. Glide loads the URL into a bitmap,
 * and its callback writes the bitmap as a PNG into the app's external pictures directory. The path
 * of that file is then handed to ShareIntentHandler.
 */
package com.ixtatia.ris.enterprise.shared.extension

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
import android.os.Environment
import androidx.core.app.ActivityCompat
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.ixtatia.mbloggerkit.MBLoggerKit
import com.ixtatia.ris.enterprise.shared.utils.ShareIntentHandler
import java.io.File
import java.io.FileOutputStream
import java.io.IOException

fun Context.checkSelfPermissionGranted(permission: String): Boolean =
    ActivityCompat.checkSelfPermission(this, permission) == PackageManager.PERMISSION_GRANTED


/**
 * Null when no Activity is found in the wrapper chain or when that Activity is not a
 * FragmentActivity.
 */
private fun Context.getFragmentActivity(): FragmentActivity? {
    return getActivity(this) as? FragmentActivity
}

/** Walks the chain of wrapped base contexts until an [Activity] is found. */
private tailrec fun getActivity(context: Context?): Activity? = when (context) {
    null -> null
    is Activity -> context
    is ContextWrapper -> getActivity(context.baseContext)
    else -> null
}

/**
 * Null for contexts that wrap no FragmentActivity, such as an application context, so callers must
 * handle the missing manager.
 */
val Context.supportFragmentManager: FragmentManager?
    get() = getFragmentActivity()?.supportFragmentManager


/**
 * Returns at once, before anything is shared. Only onResourceReady acts, so a failed load shares
 * nothing, and neither does a failed save.
 */
fun Context.shareImageByUrl(pictureUrl: String) {
    Glide.with(this)
        .asBitmap()
        .load(pictureUrl)
        .into(object : CustomTarget<Bitmap>() {
            override fun onLoadCleared(placeholder: Drawable?) {}
            override fun onResourceReady(
                resource: Bitmap,
                transition: Transition<in Bitmap>?
            ) {
                val imageToShareUri = saveImageExternal(this@shareImageByUrl, resource)
                imageToShareUri?.path?.let {
                    ShareIntentHandler.shareAsImage(this@shareImageByUrl, it)
                }
            }
        })
}

fun Context.isConnectedToInternet(): Boolean {
    val cm = getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
    cm?.run {
        // Only the currently active network is checked. A null active network or null capabilities
        // gives false.
        return getNetworkCapabilities(cm.activeNetwork)?.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)?:false
    }
    return false
}

/**
 * Returns null when writing throws an IOException. The millisecond timestamp gives each share its
 * own file name, and nothing here deletes older files.
 */
private fun saveImageExternal(context: Context, image: Bitmap): Uri? {
    var uri: Uri? = null
    try {
        val file = File(context.getExternalFilesDir(Environment.DIRECTORY_PICTURES), "to-share-" +
                System.currentTimeMillis() + ".png")
        val stream = FileOutputStream(file)
        // PNG is lossless, so Bitmap.compress ignores the quality value 90.
        image.compress(Bitmap.CompressFormat.PNG, 90, stream)
        stream.close()
        uri = Uri.fromFile(file)
    } catch (e: IOException) {
        MBLoggerKit.d("saveImageExternal", "IOException while trying to write file for sharing: " + e.message)
    }
    return uri
}
