/*
 * Reports whether the general agreements are accepted for a locale and country. Cached agreements
 * from MBLegal answer directly. Otherwise the agreements are fetched with a freshly refreshed
 * access token, and token failures are wrapped so they fit the task's error type.
 */
package com.ixtatia.mbappfamily.serviceactivation.precondition

import android.os.Handler
import android.os.Looper

import com.ixtatia.mbappfamily.utils.extensions.generalAgreementsAccepted
import com.ixtatia.mbingresskit.MBIngressKit
import com.ixtatia.mblegal.MBLegal
import com.ixtatia.mbnetworkkit.networking.RequestError
import com.ixtatia.mbnetworkkit.networking.ResponseError
import com.ixtatia.mbnetworkkit.task.FutureTask
import com.ixtatia.mbnetworkkit.task.TaskObject

object SoeAcceptanceCheck {

    private val handler = Handler(Looper.getMainLooper())

    fun areSoeAccepted(locale: String, countryCode: String): FutureTask<Boolean, ResponseError<out RequestError>> {
        val task = TaskObject<Boolean, ResponseError<out RequestError>>()
        val agreements = MBLegal.cachedSoeAgreements(locale, countryCode)
        if (agreements != null) {
            // Completing through the main looper defers the result until after the future has been
            // returned, and delivers it on the main thread.
            handler.post { task.complete(agreements.generalAgreementsAccepted()) }
        } else {
            fetchSoeTermsAndCheck(locale, countryCode, task)
        }
        return task.futureTask()
    }

    private fun fetchSoeTermsAndCheck(locale: String, countryCode: String, task: TaskObject<Boolean, ResponseError<out RequestError>>) {
        // A failed agreements fetch passes its ResponseError on unchanged; only a failed token
        // refresh needs wrapping.
        MBIngressKit
            .refreshTokenIfRequired()
            .onComplete { token ->
                MBLegal
                    .legalService()
                    .fetchSOETermsAndConditions(token.accessToken, countryCode, locale)
                    .onComplete { agreements -> task.complete(agreements.generalAgreementsAccepted()) }
                    .onFailure { error -> task.fail(error) }
            }
            .onFailure { t -> task.fail(ResponseError.requestError(TokenRefreshError(t))) }
    }

    /**
     * Keeps only the throwable's message, which is null when the throwable or its message is null,
     * and sets no cause.
     */
    private class TokenRefreshError(throwable: Throwable?) : Throwable(throwable?.message), RequestError
}
