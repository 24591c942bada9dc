/*
 * Provides wallbox helpers for three jobs: building request headers after a token refresh,
 * pointing a call-center button at the phone dialer, and turning a JSON error body into a message.
 * fetchParams hands its header map to a callback, in the form that WallBoxService's @HeaderMap
 * parameters accept.
 */
package com.ixtatia.mycar.screen.leafpage.wallbox

import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.ImageView
import androidx.fragment.app.Fragment
import com.ixtatia.mbappfamily.app.MBAppFamily
import com.ixtatia.mbingresskit.MBIngressKit
import com.ixtatia.mbloggerkit.MBLoggerKit
import com.ixtatia.mycar.R
import com.google.gson.Gson

object WallBoxHelper {
    /**
     * On success the refreshed access token becomes headers. On failure the error callback runs
     * first and the error is then logged; the default error callback does nothing.
     */
    fun fetchParams(success: (Map<String, String>) -> Unit, error: (Throwable?) -> Unit = {}) {
        MBIngressKit.refreshTokenIfRequired().onComplete {
            success(buildHeaders(it.accessToken))
        }.onFailure {
            error(it)
            MBLoggerKit.e("WallBox fetchCommonParams Error : ${it?.message}")
        }
    }

    /**
     * Returns a new mutable map with a Bearer Authorization header and the app identifier header.
     */
    internal fun buildHeaders(plainToken: String): MutableMap<String, String> {
        return hashMapOf("Authorization" to "Bearer $plainToken", "appIdentifer" to MBAppFamily.appIdentifier())
    }

    fun showCallCenter(leafPage: Fragment, imageView: ImageView) {
        imageView.setImageResource(R.drawable.ic_wallbox_call_center)

        imageView.visibility = View.VISIBLE
        // ACTION_DIAL only fills in the number in the dialer, so no call permission is needed.
        imageView.setOnClickListener {
            leafPage.startActivity(Intent(Intent.ACTION_DIAL, Uri.parse("tel: 400-555-0100")))
        }
    }

    /**
     * A null body gives defaultError, and a body Gson can parse gives its message field. Any
     * exception while parsing is logged and gives defaultError.
     */
    fun getWallBoxResponseError(responseError: String?, defaultError: String): String {
        return responseError?.let {
            val wallBoxDataError: WallBoxDataError
            try {
                wallBoxDataError = Gson().fromJson(it, WallBoxDataError::class.java)
                MBLoggerKit.e("WallBox WallBoxDataError: ${wallBoxDataError.details}")
                wallBoxDataError.message
            } catch (exception: Exception) {
                MBLoggerKit.e("WallBox WallBoxDataError json parser error: ${exception.message}")
                defaultError
            }
        } ?: defaultError
    }
}
