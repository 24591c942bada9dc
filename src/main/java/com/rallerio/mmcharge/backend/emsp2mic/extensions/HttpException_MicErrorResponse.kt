package com.rallerio.mmcharge.backend.emsp2mic.extensions

import com.jakewharton.retrofit2.adapter.rxjava2.HttpException
import com.rallerio.mmcharge.backend.emsp2mic.MicParser
import com.rallerio.mmcharge.backend.emspshared.generic.EMSPErrorResponse

import timber.log.Timber

/**
 * Takes the HttpException from Retrofit and tries to parse its JSON error body into an MicErrorResponse.
 *
 * @return the converted MicErrorResponse if it was parseable to MicErrorResponse. Null otherwise
 */
fun HttpException.asMicErrorResponse(): EMSPErrorResponse? {
    // Without an error body there is nothing to parse, so this returns null without logging.
    val responseBody = response().errorBody() ?: return null

    // Any parse failure is logged and becomes null, like a missing body. An empty body can also
    // give null from Gson.
    return try {
        MicParser.gson.fromJson(responseBody.charStream(), EMSPErrorResponse::class.java)
    } catch (reason: Exception) {
        Timber.w("error body doesn't look like MicErrorResponse")
        null
    }
}
