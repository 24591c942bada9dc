/*
 * Deletes a vendor account linkage for one vehicle by requesting a token and then calling
 * AccountLinkageService.deleteAccount with the linkage's vendor id and type. All outcomes go into
 * one TaskObject. Success completes it with a disconnected copy of the linkage, while a missing
 * type, a token failure or a service failure each fail it.
 */
package com.ixtatia.mbappfamily.accountlinkage.interactor

import com.ixtatia.mbappfamily.utils.extensions.re
import com.ixtatia.mbcarkit.business.AccountLinkageService
import com.ixtatia.mbcarkit.business.model.accountlinkage.AccountConnectionState
import com.ixtatia.mbcarkit.business.model.accountlinkage.AccountLinkage
import com.ixtatia.mbloggerkit.MBLoggerKit
import com.ixtatia.mbnetworkkit.common.TokenProvider
import com.ixtatia.mbnetworkkit.common.TokenProviderCallback
import com.ixtatia.mbnetworkkit.networking.RequestError
import com.ixtatia.mbnetworkkit.networking.ResponseError
import com.ixtatia.mbnetworkkit.task.FutureTask
import com.ixtatia.mbnetworkkit.task.TaskObject

class DeleteAccountInteractorImpl(val finOrVin: String,
                                  private val tokenProvider: TokenProvider,
                                  val linkageService: AccountLinkageService) : DeleteAccountInteractor {

    override fun deleteAccount(linkage: AccountLinkage): FutureTask<AccountLinkage, ResponseError<out RequestError>> {
        val task = TaskObject<AccountLinkage, ResponseError<out RequestError>>()
        val accountId = linkage.vendorId
        val accountType = linkage.accountType
        // The service call needs the account type, so without it no token is requested.
        if (accountType != null) {
            tokenProvider.requestToken(object : TokenProviderCallback {
                override fun onTokenReceived(token: String) {
                    linkageService
                        .deleteAccount(token, finOrVin, accountId, accountType)
                        .onComplete { _ ->
                            task.complete(updateLinkage(linkage))
                        }
                        .onFailure {
                            // Logs the vendor id so the failed account can be identified.
                            MBLoggerKit.re("Failed to delete account $accountId.", it)
                            task.fail(it)
                        }
                }

                override fun onRequestFailed(error: ResponseError<out RequestError>) {
                    MBLoggerKit.re("Failed to refresh token.", error)
                    task.fail(error)
                }
            })
        } else {
            MBLoggerKit.e("Aborted deletion since accountType was null.")
            // Fails the task before its FutureTask is returned, using a private error type because
            // no network request was made.
            task.fail(ResponseError.requestError(NoAccountTypeGivenError()))
        }
        return task.futureTask()
    }

    /**
     * Builds the result locally instead of reloading it: a copy with the state set to DISCONNECTED
     * and the second constructor property set to null, which leaves the passed linkage unchanged.
     */
    private fun updateLinkage(linkage: AccountLinkage): AccountLinkage = linkage.copy(AccountConnectionState.DISCONNECTED, null)

    private class NoAccountTypeGivenError : RequestError
}
