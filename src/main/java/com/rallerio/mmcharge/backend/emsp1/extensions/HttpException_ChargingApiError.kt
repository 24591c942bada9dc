/*
 * Turns a failed HTTP response and its parsed EMSP1 body into a BackendError.ChargingApi, or null.
 */
package com.rallerio.mmcharge.backend.emsp1.extensions

import com.jakewharton.retrofit2.adapter.rxjava2.HttpException
import com.rallerio.mmcharge.backend.emsp1.model.generic.EMSP1Response
import com.rallerio.mmcharge.backend.error.BackendError
import timber.log.Timber

internal fun HttpException.asChargingApiError(emsp1Response: EMSP1Response?): BackendError.ChargingApi? {
    var chargingApiError: BackendError.ChargingApi? = null

    if (response().errorBody() != null && emsp1Response != null) {
        try {
            val code = code()
            // A non-numeric code throws here; the catch logs it and leaves the result null, as
            // does an unmatched pair in from().
            val errorCode = Integer.parseInt(emsp1Response.code)

            chargingApiError = BackendError.ChargingApi.from(code, errorCode)
        } catch (error: Exception) {
            Timber.w("error code can't be parsed to an int")
        }
    }

    return chargingApiError
}
