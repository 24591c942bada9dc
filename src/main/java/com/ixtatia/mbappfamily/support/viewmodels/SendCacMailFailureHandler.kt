/*
 * Reports a failed mail send to the action's view model, always passing the generic default error
 * string from resources, whichever error actually occurred.
 */
package com.ixtatia.mbappfamily.support.viewmodels

import com.ixtatia.mbappfamily.R
import com.ixtatia.mbnetworkkit.networking.RequestError
import com.ixtatia.mbnetworkkit.networking.ResponseError

internal class SendCacMailFailureHandler(private val action: SendCacMailAction) : (ResponseError<out RequestError>) -> Unit {
    override fun invoke(error: ResponseError<out RequestError>) =
            action.viewModel.onSendMailFailed(action.viewModel.stringProvider.getString(R.string.default_error_msg))
}
