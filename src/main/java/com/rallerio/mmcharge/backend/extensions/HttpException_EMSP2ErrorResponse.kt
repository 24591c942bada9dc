/*
 * Reads a failed HTTP response's error body as an EMSP error object with the shared EMSP2 Gson
 * instance. It returns null when there is no body or the body cannot be parsed.
 */
package com.rallerio.mmcharge.backend.extensions

import com.jakewharton.retrofit2.adapter.rxjava2.HttpException
import com.rallerio.mmcharge.backend.emsp2.EMSP2Parser
import com.rallerio.mmcharge.backend.emspshared.generic.EMSPErrorResponse
import timber.log.Timber

fun HttpException.asEMSPErrorResponse(): EMSPErrorResponse? {
    val body = response().errorBody()
    return if (body == null) null
    else {
        try {
            EMSP2Parser.gson.fromJson(body.charStream(), EMSPErrorResponse::class.java)
        } catch (e: Exception) {
            Timber.w("error body doesn't look like EMSP2ErrorResponse")
            null
        }
    }
}
