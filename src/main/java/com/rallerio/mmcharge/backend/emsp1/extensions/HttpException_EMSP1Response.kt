package com.rallerio.mmcharge.backend.emsp1.extensions

import com.jakewharton.retrofit2.adapter.rxjava2.HttpException
import com.rallerio.mmcharge.backend.emsp1.EMSP1Parser
import com.rallerio.mmcharge.backend.emsp1.model.generic.EMSP1Response
import timber.log.Timber

/**
 * Extract the [EMSP1Response] which is present in the [HttpException] body if it could be
 * parsed. Otherwise it will return null.
 */
internal fun HttpException.asEMSP1Response(): EMSP1Response? {
    var emsp1Response: EMSP1Response? = null
    val errorBody = response().errorBody()

    if (errorBody != null) {
        try {
            // Malformed or mismatched JSON throws and is caught, leaving null. charStream reads
            // the one-shot body, so it cannot be read again.
            emsp1Response = EMSP1Parser
                .gson
                .fromJson(errorBody.charStream(), EMSP1Response::class.java)
        } catch (error: Exception) {
            Timber.w("error body doesn't look like EMSP1Response")
        }
    }

    return emsp1Response
}
