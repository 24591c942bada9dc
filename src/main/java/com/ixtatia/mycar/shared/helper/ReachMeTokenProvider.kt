package com.ixtatia.mycar.shared.helper

import com.ixtatia.mbingresskit.MBIngressKit
import com.ixtatia.mbnetworkkit.networking.defaultErrorMapping
import com.ixtatia.mbreachmekit.domain.api.TokenProvider
import com.ixtatia.mbreachmekit.domain.api.TokenProviderCallback

/**
 * Gives the ReachMe kit the user's access token, refreshed by the ingress kit when it is due.
 */
class ReachMeTokenProvider : TokenProvider {

    override fun requestToken(callback: TokenProviderCallback) {
        MBIngressKit.refreshTokenIfRequired()
            .onComplete { callback.onTokenReceived(it.accessToken) }
            .onFailure { callback.onRequestFailed(defaultErrorMapping(it)) }
    }
}
