/*
 * Refreshes the family-app list and deep links by first obtaining a token and then fetching with
 * that token and the device's country. The work is fire-and-forget: the method returns before
 * either callback runs, and success or failure is only logged.
 */
package com.ixtatia.mbappfamily.menu.interactor

import com.ixtatia.mbappfamily.utils.extensions.re
import com.ixtatia.mbdeeplinkkit.FamilyAppsService
import com.ixtatia.mbloggerkit.MBLoggerKit
import com.ixtatia.mbnetworkkit.common.TokenProvider
import com.ixtatia.mbnetworkkit.common.TokenProviderCallback
import com.ixtatia.mbnetworkkit.networking.RequestError
import com.ixtatia.mbnetworkkit.networking.ResponseError

/** [DeepLinkInteractor] implementation. */
internal class DeepLinkInteractorImpl(
    private val tokenProvider: TokenProvider,
    private val appsService: FamilyAppsService,
    private val countryCodeProvider: () -> String
) : DeepLinkInteractor {

    /**
     * Each call starts its own token request and fetch, and nothing is returned or rethrown to the
     * caller.
     */
    override fun loadAppsAndDeepLinks() {
        tokenProvider.requestToken(object : TokenProviderCallback {
            override fun onTokenReceived(token: String) {
                // The country code is read here, at fetch time, not when the interactor was built.
                appsService.fetchDeepLinks(token, countryCodeProvider.invoke())
                    .onComplete { MBLoggerKit.d("Fetched apps and deep links.") }
                    .onFailure { e -> MBLoggerKit.re("Failed to fetch apps and deep links.", e) }
            }

            // When no token arrives the fetch is skipped entirely. Note that error may be null.
            override fun onRequestFailed(error: ResponseError<out RequestError>?) {
                MBLoggerKit.re("Failed to refresh token.", error)
            }
        })
    }
}
