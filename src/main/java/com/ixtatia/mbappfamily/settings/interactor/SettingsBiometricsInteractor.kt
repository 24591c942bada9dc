/*
 * Declares what the settings screen needs for biometric login: read-only state flags and any unmet
 * precondition. It also covers PIN validation, which reports its progress and outcome through
 * BiometricsCallback, and calls that record a registration or switch biometrics off.
 */
package com.ixtatia.mbappfamily.settings.interactor

import com.ixtatia.mbappfamily.biometric.BiometricPreconditionError
import com.ixtatia.mbnetworkkit.networking.RequestError
import com.ixtatia.mbnetworkkit.networking.ResponseError

interface SettingsBiometricsInteractor {

    sealed class PinValidationResult {
        class Success(val pin: String) : PinValidationResult()
        class InvalidPin(val pin: String) : PinValidationResult()
        object PinBlocked : PinValidationResult()
        /**
         * The error is nullable, so an unknown failure may arrive with no server response
         * attached.
         */
        class UnknownError(val error: ResponseError<out RequestError>?) : PinValidationResult()
    }

    interface BiometricsCallback {
        fun onPinValidationStarted()
        fun onPinValidationFinished(result: PinValidationResult)
        fun onBiometricsPreconditionError(preconditionError: BiometricPreconditionError)
        fun onAlreadyActivated()
    }

    val biometricsEnabled: Boolean
    val biometricsSupported: Boolean
    val preconditionsError: BiometricPreconditionError?
    fun validatePinForBiometricsActivation(pin: String, callback: BiometricsCallback)
    fun biometricsRegistered(pin: String)
    fun disableBiometrics()
}
