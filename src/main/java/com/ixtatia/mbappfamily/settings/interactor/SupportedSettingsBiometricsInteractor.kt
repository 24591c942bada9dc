/*
 * Drives the biometrics settings: it reports support, the enabled flag from user settings, and
 * precondition errors derived from the context. Activation first rejects an already-enabled state
 * or a failing precondition. It then requests an auth token, validates the PIN on the backend and
 * reports a PinValidationResult to the callback. Disabling sends a backend request with a fresh
 * token and marks biometrics off locally without waiting for that request. Outcomes are delivered
 * through callbacks rather than return values.
 */
package com.ixtatia.mbappfamily.settings.interactor

import android.content.Context
import com.ixtatia.mbappfamily.biometric.BiometricPreconditionError
import com.ixtatia.mbappfamily.biometric.biometricsPreconditionsError
import com.ixtatia.mbappfamily.preferences.user.UserSettings
import com.ixtatia.mbappfamily.settings.BiometricsSettingsHandler
import com.ixtatia.mbappfamily.utils.extensions.re
import com.ixtatia.mbloggerkit.MBLoggerKit
import com.ixtatia.mbnetworkkit.common.TokenProvider
import com.ixtatia.mbnetworkkit.common.TokenProviderCallback
import com.ixtatia.mbappfamily.settings.interactor.SettingsBiometricsInteractor.BiometricsCallback
import com.ixtatia.mbappfamily.settings.interactor.SettingsBiometricsInteractor.PinValidationResult
import com.ixtatia.mbnetworkkit.networking.HttpError
import com.ixtatia.mbnetworkkit.networking.RequestError
import com.ixtatia.mbnetworkkit.networking.ResponseError

class SupportedSettingsBiometricsInteractor(private val context: Context,
                                            private val tokenProvider: TokenProvider,
                                            private val userSettings: UserSettings,
                                            private val biometricsSettingsHandler: BiometricsSettingsHandler
) : SettingsBiometricsInteractor {

    /**
     * This is fixed to true for this implementation.
     */
    override val biometricsSupported: Boolean = true

    override val biometricsEnabled: Boolean
        get() = userSettings.pinBiometricsEnabled.get()

    override val preconditionsError: BiometricPreconditionError?
        get() = context.biometricsPreconditionsError()

    /**
     * The checks run in order: already enabled, then preconditions, then PIN validation, and the
     * first one that applies decides what the callback hears.
     */
    override fun validatePinForBiometricsActivation(pin: String, callback: BiometricsCallback) {
        if (biometricsEnabled) {
            callback.onAlreadyActivated()
            return
        } 
        // The return inside let leaves validatePinForBiometricsActivation itself, so validatePin
        // runs only when there is no precondition error.
        context.biometricsPreconditionsError()?.let { error ->
            callback.onBiometricsPreconditionError(error)
            return
        }
        validatePin(pin, callback)
    }

    override fun biometricsRegistered(pin: String) =
        biometricsSettingsHandler.biometricsEnabled(pin)

    override fun disableBiometrics() {
        // When biometrics are already off, nothing happens and no token is requested.
        if (biometricsEnabled.not()) return

        tokenProvider.requestToken(
            object : TokenProviderCallback {
                override fun onTokenReceived(token: String) {
                    biometricsSettingsHandler.disableBiometrics(token)
                        .onComplete { }
                        .onFailure { error ->
                            MBLoggerKit.re("Failed to disable biometrics on backend side.", error)
                        }
                }

                // A token failure is only logged, and the backend is then not told about the
                // disabling.
                override fun onRequestFailed(error: ResponseError<out RequestError>?) {
                    MBLoggerKit.re("Failed to refresh token.", error)
                }
            }
        )
        // This does not depend on the token request or the backend call, whose failures are only
        // logged, so the local state ends up disabled either way.
        biometricsSettingsHandler.biometricsDisabled()
    }

    /**
     * onPinValidationStarted is called before the token request, and every later path ends in a
     * single onPinValidationFinished with one result.
     */
    private fun validatePin(pin: String, callback: BiometricsCallback) {
        callback.onPinValidationStarted()

        tokenProvider.requestToken(
            object : TokenProviderCallback {
                override fun onTokenReceived(token: String) {
                    biometricsSettingsHandler.validatePinInput(token, pin)
                        .onComplete { isValid ->
                            if (isValid) {
                                callback.notifySuccess(pin)
                            } else {
                                callback.notifyInvalidPin(pin)
                            }
                        }
                        .onFailure { error ->
                            if (error?.requestError is HttpError.TooManyRequests) {
                                MBLoggerKit.e("User is blocked.")
                                callback.notifyPinBlocked()
                            } else {
                                MBLoggerKit.re("Unknown error while validating pin.", error)
                                callback.notifyUnknownError(error)
                            }
                        }
                }

                // A failed token request ends the validation with UnknownError, without contacting
                // the backend.
                override fun onRequestFailed(error: ResponseError<out RequestError>?) {
                    MBLoggerKit.re("Failed to refresh token.", error)
                    callback.notifyUnknownError(error)
                }
            }
        )
    }

    /**
     * These helpers each wrap one outcome in a PinValidationResult and pass it to
     * onPinValidationFinished.
     */
    private fun BiometricsCallback.notifySuccess(pin: String) {
        onPinValidationFinished(PinValidationResult.Success(pin))
    }

    private fun BiometricsCallback.notifyInvalidPin(pin: String) {
        onPinValidationFinished(PinValidationResult.InvalidPin(pin))
    }

    private fun BiometricsCallback.notifyPinBlocked() {
        onPinValidationFinished(PinValidationResult.PinBlocked)
    }

    private fun BiometricsCallback.notifyUnknownError(error: ResponseError<out RequestError>?) {
        onPinValidationFinished(PinValidationResult.UnknownError(error))
    }

}
