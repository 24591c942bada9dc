/*
 * Implements the interactor by delegating to an AcceptableAgreementsService and obtaining an
 * access token through executeOrResponseError before each network call. Loading has two stages:
 * the current user is fetched first, then agreements are requested for that user, and the outcome
 * is relayed into a future that was already handed to the caller. sendAgreements receives only the
 * token, so acceptance changes made through changeAcceptanceStates must be held by the service
 * until saveAgreements sends them. File paths and acceptance changes pass straight through without
 * a token.
 */
package com.ixtatia.mbappfamily.tou.newversion

import com.ixtatia.mbappfamily.logic.UserTask
import com.ixtatia.mbappfamily.logic.UserTaskResult
import com.ixtatia.mbappfamily.tou.AcceptableAgreementsService
import com.ixtatia.mbappfamily.utils.extensions.executeOrResponseError
import com.ixtatia.mblegal.common.SoeUserAgreement
import com.ixtatia.mblegal.common.UserAgreements
import com.ixtatia.mbnetworkkit.common.TokenProvider
import com.ixtatia.mbnetworkkit.networking.RequestError
import com.ixtatia.mbnetworkkit.networking.ResponseError
import com.ixtatia.mbnetworkkit.task.FutureTask
import com.ixtatia.mbnetworkkit.task.TaskObject

class NewVersionAgreementsInteractorImpl(
    private val agreementsService: AcceptableAgreementsService<SoeUserAgreement>,
    private val tokenProvider: TokenProvider) : NewVersionAgreementsInteractor {

    /**
     * Lets a failed user fetch be wrapped by ResponseError.requestError; whatever caused the fetch
     * to fail is dropped.
     */
    class UserFetchFailedException : RequestError

    override fun loadAgreements(): FutureTask<UserAgreements<SoeUserAgreement>, ResponseError<out RequestError>> {
        return tokenProvider.executeOrResponseError { accessToken ->
            val returnObject = TaskObject<UserAgreements<SoeUserAgreement>, ResponseError<out RequestError>>()
            UserTask().fetchUser()
                .onComplete { userTaskResult: UserTaskResult ->
                    loadAgreementsWithUser(accessToken, userTaskResult, returnObject)
                }
                .onFailure { returnObject.fail(ResponseError.requestError(UserFetchFailedException())) }
            returnObject.futureTask()
        }
    }

    private fun loadAgreementsWithUser(accessToken: String,
                                       userTaskResult: UserTaskResult,
                                       returnObject: TaskObject<UserAgreements<SoeUserAgreement>, ResponseError<out RequestError>>) {
        // Agreements are requested for the fetched user's country and language; a service error is
        // passed on unchanged, unlike a user-fetch failure, which is replaced.
        agreementsService.loadAgreements(accessToken, userTaskResult.user.countryCode, userTaskResult.user.languageCode)
            .onComplete { agreements: UserAgreements<SoeUserAgreement> -> returnObject.complete(agreements) }
            .onFailure { error -> returnObject.fail(error) }
    }

    /**
     * Save the agreements states
     */
    override fun saveAgreements(): FutureTask<Unit, ResponseError<out RequestError>> {
        return tokenProvider.executeOrResponseError { accessToken ->
            agreementsService.sendAgreements(accessToken)
        }
    }

    override fun getFilePath(id: String): String? {
        return agreementsService.getFilePath(id)
    }

    override fun changeAcceptanceStates(ids: List<String>, accepted: Boolean) {
        agreementsService.changeAcceptanceStates(ids, accepted)
    }
}
