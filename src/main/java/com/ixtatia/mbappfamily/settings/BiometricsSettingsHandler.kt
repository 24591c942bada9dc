package com.ixtatia.mbappfamily.settings

import com.ixtatia.mbnetworkkit.networking.RequestError
import com.ixtatia.mbnetworkkit.networking.ResponseError
import com.ixtatia.mbnetworkkit.task.FutureTask

/**
 * Checking and disabling return futures that can fail with a ResponseError. biometricsEnabled and
 * biometricsDisabled return nothing and only report a change the user made.
 */
interface BiometricsSettingsHandler {

    /**
     * Inspects the inserted Pin for validity.
     *
     * @param pin The pin to check
     * @return Future providing the validity of the pin, or a [ResponseError] in case there was an error (network, server, unexpected)
     */
    fun validatePinInput(token: String, pin: String): FutureTask<Boolean, ResponseError<out RequestError>>

    /**
     * The user has enabled biometrics
     */
    fun biometricsEnabled(pin: String)

    /**
     * Disables the possible enabled biometrics.
     */
    fun disableBiometrics(token: String): FutureTask<Unit, ResponseError<out RequestError>>

    /**
     * The user has disabled biometrics
     */
    fun biometricsDisabled()
}
