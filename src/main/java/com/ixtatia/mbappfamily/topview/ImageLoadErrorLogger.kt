package com.ixtatia.mbappfamily.topview

import com.ixtatia.mbloggerkit.MBLoggerKit
import com.ixtatia.mbnetworkkit.networking.RequestError
import com.ixtatia.mbnetworkkit.networking.ResponseError

internal class ImageLoadErrorLogger(private val outer: ImageLoadCompletion) : (ResponseError<out RequestError>?) -> Unit {
    override fun invoke(error: ResponseError<out RequestError>?) {
        // A null error means nothing failed, so nothing is logged and the failure callback is not
        // called.
        error?.let {
            MBLoggerKit.e("Loading TopViewImages for vin: ${outer.vin} failed. Error: $it")

            outer.loader.failureCallback(outer.loader.getThrowableFromResponseError(it))
        }
    }
}
