/*
 * Turns a top-view image load error into a call to the loader's failure listener, logging the VIN
 * and the raw error first.
 */
package com.ixtatia.mbappfamily.topview

import com.ixtatia.mbloggerkit.MBLoggerKit
import com.ixtatia.mbnetworkkit.networking.RequestError
import com.ixtatia.mbnetworkkit.networking.ResponseError

internal class ImageLoadErrorLogger(private val completion: ImageLoadCompletion) : (ResponseError<out RequestError>?) -> Unit {
    override fun invoke(error: ResponseError<out RequestError>?) {
        // A null error means nothing failed, so nothing is logged or reported.
        error?.let {
            MBLoggerKit.e("Loading TopViewImages for vin: ${completion.vin} failed. Error: $it")

            completion.loader.failureCallback(completion.loader.getThrowableFromResponseError(it))
        }
    }
}
