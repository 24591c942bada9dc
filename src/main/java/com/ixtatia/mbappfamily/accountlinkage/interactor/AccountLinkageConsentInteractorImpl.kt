/*
 * Sends a vendor account linkage consent for one vehicle. It first asks the TokenProvider for a
 * token, then passes that token, the vehicle identifier and the linkage's vendor id and type to
 * AccountLinkageService. sendApproval returns nothing, so the caller never learns the outcome, and
 * token or service failures are only logged.
 */
package com.ixtatia.mbappfamily.accountlinkage.interactor

import com.ixtatia.mbappfamily.utils.extensions.re
import com.ixtatia.mbcarkit.business.AccountLinkageService
import com.ixtatia.mbcarkit.business.model.accountlinkage.AccountLinkage
import com.ixtatia.mbloggerkit.MBLoggerKit
import com.ixtatia.mbnetworkkit.common.TokenProvider
import com.ixtatia.mbnetworkkit.common.TokenProviderCallback
import com.ixtatia.mbnetworkkit.networking.RequestError
import com.ixtatia.mbnetworkkit.networking.ResponseError

class AccountLinkageConsentInteractorImpl(private val finOrVin: String,
                                          private val tokenProvider: TokenProvider,
                                          private val accountLinkageService: AccountLinkageService
) : AccountLinkageConsentInteractor {

    override fun sendApproval(accountLinkage: AccountLinkage) {
        val type = accountLinkage.accountType
        // A null account type stops the call here: no token is requested and nothing is sent, and
        // only an error is logged.
        if (type != null) {
            tokenProvider.requestToken(object : TokenProviderCallback {
                override fun onTokenReceived(token: String) {
                    accountLinkageService.sendConsent(token, finOrVin, accountLinkage.vendorId, type)
                        .onComplete { _ ->
                            // AccountLinkage approval sent successfully
                        }
                        .onFailure {
                            MBLoggerKit.re("Failed to send linkage consent approval.", it)
                        }
                }

                // A token failure ends the attempt, and no retry is made.
                override fun onRequestFailed(error: ResponseError<out RequestError>) {
                    MBLoggerKit.re("Failed to refresh token.", error)
                }
            })

        } else {
            MBLoggerKit.e("Did not send linkage consent approval since type is unknown.")
        }
    }
}
