/*
 * Uploads a profile bitmap after first asking the token provider for a token. Once a token
 * arrives, the bitmap is encoded at full quality, resized within 512 by 512 pixels, re-encoded at
 * quality 70, and sent through the IngressKit user service with media type image/jpeg. A loading
 * flag is raised on entry and cleared when the request finishes or the token request fails.
 * Results reach the caller only through the callback.
 */
package com.ixtatia.mbappfamily.profile.picture

import android.graphics.Bitmap
import com.ixtatia.mbappfamily.utils.resizeBitmap
import com.ixtatia.mbingresskit.MBIngressKit
import com.ixtatia.mbnetworkkit.common.TokenProvider
import com.ixtatia.mbnetworkkit.common.TokenProviderCallback
import com.ixtatia.mbnetworkkit.networking.RequestError
import com.ixtatia.mbnetworkkit.networking.ResponseError
import com.ixtatia.mbuikit.utils.extensions.toByteArray

class ProfileImageUploadInteractorImpl(private val tokenProvider: TokenProvider) : ProfileImageUploadInteractor {

    /**
     * Both callback paths write this flag, and isLoading reads it so callers can tell whether an
     * upload is in flight.
     */
    private var _loading = false

    override fun isLoading() = _loading

    override fun uploadProfileImage(profileImage: Bitmap, callback: ProfileImageUploadInteractor.Callback) {
        _loading = true
        tokenProvider.requestToken(object : TokenProviderCallback {
            override fun onTokenReceived(token: String) {
                // Encoding at quality 100 first avoids a second lossy pass before the final
                // quality-70 upload.
                val bitmap = profileImage.toByteArray(PICTURE_QUALITY_FULL).resizeBitmap(PICTURE_MAX_SIZE_PX, PICTURE_MAX_SIZE_PX)
                if (null != bitmap) {
                    MBIngressKit.userService()
                            .updateProfilePicture(token, bitmap.toByteArray(PICTURE_QUALITY), MEDIA_TYPE)
                            .onComplete { callback.onImageUploaded(bitmap) }
                            .onFailure { callback.onNetworkError() }
                            .onAlways { _, _, _ -> _loading = false }
                }
            }

            // No upload was started on this path, so the flag is reset here directly.
            override fun onRequestFailed(error: ResponseError<out RequestError>?) {
                _loading = false
                callback.onNetworkError()
            }
        })
    }


    companion object {
        private const val PICTURE_QUALITY = 70
        private const val PICTURE_QUALITY_FULL = 100
        private const val MEDIA_TYPE = "image/jpeg"
        private const val PICTURE_MAX_SIZE_PX = 512
    }
}
