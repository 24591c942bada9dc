/*
 * Serves as the callback for a failed dealer update. It logs the error with a fixed message, then
 * sends the view model's default error text for that error through onErrorEvent, passing a null
 * error on as it is.
 */
package com.ixtatia.mbappfamily.dialogs

import com.ixtatia.mbappfamily.utils.extensions.defaultErrorMessage
import com.ixtatia.mbappfamily.utils.extensions.re
import com.ixtatia.mbloggerkit.MBLoggerKit
import com.ixtatia.mbnetworkkit.networking.RequestError
import com.ixtatia.mbnetworkkit.networking.ResponseError

internal class DealerPushErrorHandler(
    private val viewModel: DealerActionDialogViewModel
) : (ResponseError<out RequestError>?) -> Unit {

    override fun invoke(error: ResponseError<out RequestError>?) {
        MBLoggerKit.re("Failed to update dealers.", error)
        viewModel.onErrorEvent.sendEvent(viewModel.defaultErrorMessage(error))
    }
}
