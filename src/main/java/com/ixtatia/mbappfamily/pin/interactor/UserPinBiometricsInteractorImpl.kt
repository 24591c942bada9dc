/*
 * Records that the user has been asked about biometrics, then requests a token and sends it
 * together with the PIN to the biometrics settings handler. Failures at either step are only
 * passed to MBLoggerKit.re and never reach the caller.
 */
package com.ixtatia.mbappfamily.pin.interactor

import com.ixtatia.mbappfamily.preferences.user.UserSettings
import com.ixtatia.mbappfamily.settings.BiometricsSettingsHandler
import com.ixtatia.mbappfamily.utils.extensions.re
import com.ixtatia.mbloggerkit.MBLoggerKit
import com.ixtatia.mbnetworkkit.common.TokenProvider
import com.ixtatia.mbnetworkkit.common.TokenProviderCallback
import com.ixtatia.mbnetworkkit.networking.RequestError
import com.ixtatia.mbnetworkkit.networking.ResponseError

class UserPinBiometricsInteractorImpl(
    private val tokenProvider: TokenProvider,
    private val settingsHandler: BiometricsSettingsHandler,
    private val userSettings: UserSettings
) : UserPinBiometricsInteractor {
    override fun biometricsEnabled(pin: String) {
        // Set before the token request, so the prompt counts as shown even if the token or the
        // remote call fails later.
        userSettings.promptedForBiometrics.set(true)
        tokenProvider.requestToken(object : TokenProviderCallback {
            override fun onTokenReceived(token: String) {
                // The completion callback is empty, so only a failure has any effect here.
                settingsHandler.validatePinInput(token, pin)
                    .onComplete { }
                    .onFailure { responseError ->
                        MBLoggerKit.re("Failed remote biometrics acitvation.", responseError)
                    }
            }

            override fun onRequestFailed(error: ResponseError<out RequestError>?) {
                MBLoggerKit.re("Failed to refresh token.", error)
            }
        })
    }
}
