/*
 * Handles a failed bot-question request by falling back to sending a CAC mail through the action's
 * view model, ignoring the error.
 */
package com.ixtatia.mbappfamily.support.viewmodels

import com.ixtatia.mbnetworkkit.networking.RequestError
import com.ixtatia.mbnetworkkit.networking.ResponseError

internal class AskBotQuestionFailureHandler(private val action: AskBotQuestionAction) : (ResponseError<out RequestError>) -> Unit {
    override fun invoke(error: ResponseError<out RequestError>) = action.viewModel.sendCacMail()
}
