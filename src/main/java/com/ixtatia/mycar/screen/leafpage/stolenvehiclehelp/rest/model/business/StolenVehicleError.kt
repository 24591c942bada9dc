/*
 * Wraps an app error code, an optional tracing id and an API status as an Exception, and builds
 * the error text shown to the user.
 */
package com.ixtatia.mycar.screen.leafpage.stolenvehiclehelp.rest.model.business

import android.content.Context
import androidx.annotation.StringRes
import com.ixtatia.mycar.R
import com.ixtatia.mycar.screen.leafpage.stolenvehiclehelp.rest.model.network.ApiRestApiError

data class StolenVehicleError(
        private val appErrorCode: String,
        private val tracingId: String?,
        val status: ApiRestApiError.Status?) : Exception() {

    companion object {
        const val LINE_SEPARATOR = "\n\n"
        private const val PIN_INVALID_ERROR_CODE = "SAG_1"
    }

    /**
     * Kotlin interpolates a null tracingId as the text null, so this getter never returns null.
     */
    private val errorCodeWithTracingId: String
        get() = "$appErrorCode$LINE_SEPARATOR$tracingId"

    /**
     * The result is the generic message, a blank line, the code, a blank line, then the id; code E
     * and id T give message\n\nE\n\nT.
     */
    fun getCombinedErrorText(context: Context): String {
        return context.getString(errorStringRes) + LINE_SEPARATOR + errorCodeWithTracingId
    }

    val isPinInvalidError: Boolean
        get() = PIN_INVALID_ERROR_CODE == appErrorCode

    @get:StringRes
    private val errorStringRes: Int
        get() = R.string.mystar_leafpage_svh_error_generic_message
}
