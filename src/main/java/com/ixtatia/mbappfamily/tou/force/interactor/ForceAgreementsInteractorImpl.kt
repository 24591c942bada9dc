/*
 * Fetches the pending LDSSO agreements once a token is obtained, stores the outcome and hands it
 * to at most one registered callback, which is dropped after it is notified, so each registration
 * receives at most one result. executeWithAgreements either replays the stored outcome or reports
 * loading and starts a fetch if none is running. The loading flag, the stored result and the
 * callback are the shared state that links these paths. Acceptance asks the agreements service for
 * the updates to send, posts them with a fresh token and clears the pending-agreements flag when
 * that succeeds.
 */
package com.ixtatia.mbappfamily.tou.force.interactor

import com.ixtatia.mbappfamily.app.LdssoParameters
import com.ixtatia.mbappfamily.app.format
import com.ixtatia.mbappfamily.preferences.PendingAgreementsStorage
import com.ixtatia.mbappfamily.profile.locale.UserLocaleSettings
import com.ixtatia.mbappfamily.tou.BaseWrappedAgreementService
import com.ixtatia.mbappfamily.tou.ldsso.LdssoUserAgreements
import com.ixtatia.mbappfamily.tou.ldsso.dataProtection
import com.ixtatia.mbappfamily.tou.ldsso.eula
import com.ixtatia.mbappfamily.utils.extensions.executeOrResponseError
import com.ixtatia.mblegal.LegalService
import com.ixtatia.mblegal.common.LdssoUserAgreement
import com.ixtatia.mbnetworkkit.common.TokenProvider
import com.ixtatia.mbnetworkkit.common.TokenProviderCallback
import com.ixtatia.mbnetworkkit.networking.RequestError
import com.ixtatia.mbnetworkkit.networking.ResponseError
import com.ixtatia.mbnetworkkit.task.FutureTask
import com.ixtatia.mbnetworkkit.task.TaskObject
import kotlin.Unit

class ForceAgreementsInteractorImpl(

        private val tokenProvider: TokenProvider,
        internal val agreementsService: BaseWrappedAgreementService<LdssoUserAgreement, LdssoUserAgreements>,
        internal val legalService: LegalService,
        internal val pendingAgreementsStorage: PendingAgreementsStorage,
        internal val ldssoParameters: LdssoParameters,
        private val localeSettingsProvider: () -> UserLocaleSettings

) : ForceAgreementsInteractor {

    /**
     * Only one callback is held; a new registration replaces the previous one, and every
     * notification sets it back to null.
     */
    private var callback: ForceAgreementsInteractor.Callback? = null
    /**
     * True from the token request until the fetch finishes or the token request fails, which stops
     * a second request from starting in between.
     */
    private var loading: Boolean = false
    /**
     * Stays set once any load has finished, success or error; a later loadAgreements call replaces
     * it, and executeWithAgreements replays it instead of fetching again.
     */
    private var result: AgreementsLoadingResult? = null

    override fun loadAgreements() {

        // A call made while a load is running is ignored; the registered callback gets that load's
        // result instead.
        if (loading) {
            return
        }

        loading = true
        tokenProvider.requestToken(object : TokenProviderCallback {

            override fun onTokenReceived(token: String) {
                // Locale settings are read when the token arrives, not when loadAgreements was
                // called, so a change made in between is used.
                val userLocaleSettings = localeSettingsProvider()
                // Both outcomes go through resultReceived, and onAlways clears the loading flag
                // whichever way the fetch ends.
                agreementsService
                        .fetchAgreements(
                                locale = userLocaleSettings.locale.format(),
                                countryCode = userLocaleSettings.countryCode,
                                preferCache = false,
                                jwtToken = token)
                        .onComplete { agreements -> resultReceived(agreements.toResult()) }
                        .onFailure { error -> resultReceived(error.toResult()) }
                        .onAlways { _, _, _ -> loading = false }
            }

            // A token failure is stored as an Error result, so later registrations receive that
            // error and no new load starts, because executeWithAgreements loads only while result
            // is null.
            override fun onRequestFailed(error: ResponseError<out RequestError>?) {
                loading = false
                resultReceived(error.toResult())
            }
        })
    }

    override fun executeWithAgreements(callback: ForceAgreementsInteractor.Callback) {

        // The callback is stored first so that both the replay below and a later load result can
        // reach it.
        this.callback = callback
        val result = this.result

        // With a stored result the callback is notified and cleared at once, and
        // onLoadingAgreements is not called.
        if (result != null) {
            notifyResultIfNecessary(result)
        } else {
            // Called even if a load is already running; the callback then waits for that load's
            // result.
            callback.onLoadingAgreements()
            if (loading.not()) {
                loadAgreements()
            }
        }
    }

    override fun acceptEulaAndDataProtection(
            agreements: LdssoUserAgreements): FutureTask<Unit, ResponseError<out RequestError>> {

        val agreementsToUpdate = agreementsService.getAcceptanceUpdates(
                localeSettingsProvider().countryCode,
                eula(agreements), dataProtection(agreements))

        // A null update set yields an already failed task with UnknownError and no network call.
        if (agreementsToUpdate != null) {
            return tokenProvider.executeOrResponseError { token ->
                val taskObject = TaskObject<Unit, ResponseError<out RequestError>>()
                legalService
                        .updateLdssoAgreements(
                                authToken = token,
                                userAgreementUpdates = agreementsToUpdate,
                                appId = ldssoParameters.appId,
                                appVersion = ldssoParameters.versionId)
                        .onComplete { result ->
                            pendingAgreementsStorage.newLdssoAgreementsAvailable.set(false)
                            // The pending flag is set to false before the task completes, so
                            // anything reacting to completion already sees it cleared.
                            taskObject.complete(result)
                        }
                        .onFailure { error ->
                            taskObject.fail(error)
                        }
                return@executeOrResponseError taskObject.futureTask()
            }
        } else {
            return TaskObject<Unit, ResponseError<out RequestError>>().apply {
                fail(ResponseError.requestError(com.ixtatia.mbappfamily.utils.extensions.UnknownError()))
            }.futureTask()
        }
    }

    override fun dispose() {
        // A load still running after this still stores its result, which the next registration
        // then receives.
        callback = null
    }

    private fun resultReceived(result: AgreementsLoadingResult) {
        // Storing before notifying lets a callback registered later get the same outcome.
        this.result = result
        notifyResultIfNecessary(result)
    }

    private fun notifyResultIfNecessary(result: AgreementsLoadingResult) {
        when (result) {
            is AgreementsLoadingResult.Success -> notifyLoadedAndClear(result.agreements)
            is AgreementsLoadingResult.Error -> notifyLoadingFailedAndClear(result.error)
        }
    }

    private fun notifyLoadedAndClear(agreements: LdssoUserAgreements) {
        // With no callback registered the result is only kept in the result field.
        callback?.onAgreementsLoaded(agreements)
        callback = null
    }

    private fun notifyLoadingFailedAndClear(error: ResponseError<out RequestError>?) {
        callback?.onAgreementsLoadingFailed(error)
        callback = null
    }

    private fun LdssoUserAgreements.toResult() = AgreementsLoadingResult.Success(this)
    private fun ResponseError<out RequestError>?.toResult() = AgreementsLoadingResult.Error(this)

    /**
     * Being sealed lets the when in notifyResultIfNecessary cover both outcomes without an else;
     * Error may carry a null error.
     */
    private sealed class AgreementsLoadingResult {
        class Success(val agreements: LdssoUserAgreements) : AgreementsLoadingResult()
        class Error(val error: ResponseError<out RequestError>?) : AgreementsLoadingResult()
    }
}
