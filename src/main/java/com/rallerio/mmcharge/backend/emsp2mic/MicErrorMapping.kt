/*
 * Turns any throwable from a MIC call into an Error: HTTP failures carry the parsed MIC error
 * body, JSON parse failures and existing BackendErrors map directly, and anything else becomes an
 * unknown error keeping its message.
 */
package com.rallerio.mmcharge.backend.emsp2mic

import com.google.gson.JsonParseException
import com.jakewharton.retrofit2.adapter.rxjava2.HttpException
import com.rallerio.mmcharge.backend.emsp2mic.extensions.asMicErrorResponse
import com.rallerio.mmcharge.backend.error.BackendError
import com.rallerio.mmcharge.backend.error.asBackendError
import com.rallerio.mmcharge.backend.error.asHttpBackendError

internal fun mapMicCommonErrors(throwable: Throwable): Error = when (throwable) {
    is HttpException -> throwable.asHttpBackendError(throwable.asMicErrorResponse())
    is JsonParseException -> throwable.asBackendError
    is BackendError -> throwable
    else -> throwable.message.let { BackendError.General.Unknown(message = it) }
}
