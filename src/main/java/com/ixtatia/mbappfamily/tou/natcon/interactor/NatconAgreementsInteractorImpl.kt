/*
 * Loads Natcon agreements through a shared acceptable-agreements service and passes every other
 * operation straight to that service. loadAgreements reads the user locale once. It then either
 * waits for a token or goes on without one. continueLoad links the service's future to the
 * TaskObject whose future has already been returned. Acceptance changes and reads use the same
 * service, so they see whatever state the service's load and any earlier changes left behind.
 */
package com.ixtatia.mbappfamily.tou.natcon.interactor

import com.ixtatia.mbappfamily.app.format
import com.ixtatia.mbappfamily.profile.locale.UserLocaleSettings
import com.ixtatia.mbappfamily.tou.AcceptableAgreementsService
import com.ixtatia.mbappfamily.utils.extensions.hasPdf
import com.ixtatia.mbappfamily.utils.extensions.hasWebContent
import com.ixtatia.mbappfamily.utils.extensions.re
import com.ixtatia.mblegal.common.NatconUserAgreement
import com.ixtatia.mblegal.common.UserAgreements
import com.ixtatia.mbloggerkit.MBLoggerKit
import com.ixtatia.mbnetworkkit.common.TokenProvider
import com.ixtatia.mbnetworkkit.common.TokenProviderCallback
import com.ixtatia.mbnetworkkit.networking.RequestError
import com.ixtatia.mbnetworkkit.networking.ResponseError
import com.ixtatia.mbnetworkkit.task.FutureTask
import com.ixtatia.mbnetworkkit.task.TaskObject

class NatconAgreementsInteractorImpl(
    private val tokenProvider: TokenProvider?,
    private val service: AcceptableAgreementsService<NatconUserAgreement>,
    private val userLocaleSettingsProvider: () -> UserLocaleSettings
) : NatconAgreementsInteractor {

    override fun loadAgreements(): FutureTask<UserAgreements<NatconUserAgreement>, ResponseError<out RequestError>> {
        // The locale is captured before the token request, so a locale change while the token is
        // pending does not affect this load.
        val locale = userLocaleSettingsProvider.invoke()
        val taskObject = TaskObject<UserAgreements<NatconUserAgreement>, ResponseError<out RequestError>>()

        val tokenProvider = tokenProvider
        if (tokenProvider != null) {
            tokenProvider.requestToken(object : TokenProviderCallback {
                override fun onTokenReceived(token: String) {
                    continueLoad(token, locale.countryCode, locale.locale.format(), taskObject)
                }

                override fun onRequestFailed(error: ResponseError<out RequestError>?) {
                    MBLoggerKit.re("Failed to refresh token.", error)
                    // A missing error becomes an unknown one.
                    taskObject.fail(error ?: ResponseError.requestError(com.ixtatia.mbappfamily.utils.extensions.UnknownError()))
                }
            })
        } else {
            // Without a token provider the agreements are loaded anonymously.
            continueLoad(null, locale.countryCode, locale.locale.format(), taskObject)
        }

        // This returns at once and resolves only when the token callback or the service call
        // completes or fails the task object.
        return taskObject.futureTask()
    }

    private fun continueLoad(
        token: String?,
        countryCode: String,
        format: String,
        taskObject: TaskObject<UserAgreements<NatconUserAgreement>, ResponseError<out RequestError>>
    ) {
        // A null token becomes an empty string, so the anonymous path still calls the same service
        // method.
        service.loadAgreements(token.orEmpty(), countryCode, format)
            .onComplete { agreements ->
                taskObject.complete(agreements)
            }
            .onFailure {
                MBLoggerKit.re("Failed to load Natcon agreements.", it)
                taskObject.fail(it)
            }
    }

    override fun agreeToAll() = service.agreeToAll()

    override fun disagreeToAll() = service.disagreeToAll()

    override fun getRejectedMandatoryAgreements() = service.rejectedMandatoryAgreements

    override fun currentAgreementUpdates() = service.currentAgreementUpdates()

    override fun changeAcceptanceState(id: String, accepted: Boolean) {
        // The single id is wrapped in a one-element list to fit the service's batch method.
        service.changeAcceptanceStates(listOf(id), accepted)
    }

    /**
     * PDF content is checked before web content, so an agreement with both yields Pdf. A PDF
     * agreement whose filePath is null yields NoContent instead of falling through to Web. An
     * unknown id gives a null agreement, which fails both checks and yields NoContent.
     */
    override fun readAgreement(id: String): NatconAgreementsInteractor.ReadResult {
        val agreement = service.agreementForId(id)
        return when {
            agreement?.hasPdf() == true -> {
                val filePath = agreement.filePath
                if (filePath != null) {
                    NatconAgreementsInteractor.ReadResult.Pdf(filePath)
                } else {
                    NatconAgreementsInteractor.ReadResult.NoContent
                }
            }
            agreement?.hasWebContent() == true -> {
                NatconAgreementsInteractor.ReadResult.Web(agreement.originalUrl)
            }
            else -> {
                NatconAgreementsInteractor.ReadResult.NoContent
            }
        }
    }
}
