package com.ixtatia.mbappfamily.utils.profilephotoloader

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Handler
import android.os.Looper
import com.ixtatia.mbingresskit.MBIngressKit
import okhttp3.OkHttpClient
import okhttp3.Request
import java.io.IOException
import java.util.concurrent.Executors

/** Loads the picture of a user and hands it to a [Callback] on the main thread. */
abstract class ProfilePhotoLoader(protected val context: Context) {

    interface Callback {
        fun onPhotoLoaded(bitmap: Bitmap)
        fun onPhotoLoadingError()
    }

    abstract fun loadProfilePhoto(callback: Callback)

    protected fun deliver(callback: Callback, bytes: ByteArray?) {
        val bitmap = bytes?.takeIf { it.isNotEmpty() }?.let { BitmapFactory.decodeByteArray(it, 0, it.size) }
        main.post { if (bitmap != null) callback.onPhotoLoaded(bitmap) else callback.onPhotoLoadingError() }
    }

    protected companion object {
        val main = Handler(Looper.getMainLooper())
        val io = Executors.newSingleThreadExecutor()
        val client = OkHttpClient()
    }
}

/** The picture of the signed-in user (the owner of the vehicle), from the user service. */
class MasterUserProfilePhotoLoader(context: Context) : ProfilePhotoLoader(context) {

    override fun loadProfilePhoto(callback: Callback) {
        MBIngressKit.refreshTokenIfRequired()
            .onComplete { token ->
                MBIngressKit.userService().fetchProfilePictureBytes(token.accessToken)
                    .onComplete { deliver(callback, it) }
                    .onFailure { deliver(callback, null) }
            }
            .onFailure { deliver(callback, null) }
    }
}

/** The picture of another user of the vehicle, from the link the vehicle back end gives. */
class SubUserProfilePhotoLoader(context: Context, private val pictureLink: String?) : ProfilePhotoLoader(context) {

    override fun loadProfilePhoto(callback: Callback) {
        val link = pictureLink
        if (link.isNullOrBlank()) {
            deliver(callback, null)
            return
        }
        io.execute {
            val bytes = try {
                client.newCall(Request.Builder().url(link).build()).execute().use { if (it.isSuccessful) it.body?.bytes() else null }
            } catch (e: IOException) {
                null
            } catch (e: IllegalArgumentException) {
                null
            }
            deliver(callback, bytes)
        }
    }
}
