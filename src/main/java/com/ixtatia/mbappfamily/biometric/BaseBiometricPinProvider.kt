/*
 * Adds biometric handling to the PIN provider chain and leaves every prompt and the biometric
 * check to subclasses through the abstract hooks. The PIN cache and two user settings flags are
 * the shared state. biometricsEnabled writes both of them, while a refused PIN or a block clears
 * the cache, which sends the next request back to the typed prompt.
 */
package com.ixtatia.mbappfamily.biometric

import com.ixtatia.mbappfamily.app.BasePinProvider
import com.ixtatia.mbappfamily.biometric.auth.BiometricAuthenticator
import com.ixtatia.mbappfamily.biometric.auth.BiometricCallback
import com.ixtatia.mbappfamily.biometric.pincache.PinCache
import com.ixtatia.mbappfamily.preferences.user.UserSettings
import com.ixtatia.mbcarkit.business.PinRequest

/** A biometric callback whose answers each subclass picks. */
abstract class SimpleBiometricCallback : BiometricCallback

/**
 * Answers PIN requests with biometrics when the user turned them on and a PIN is cached; else asks
 * for the PIN, and after an accepted PIN offers biometrics once.
 */
abstract class BaseBiometricPinProvider(
    protected val authenticator: BiometricAuthenticator,
    private val userSettings: UserSettings,
    private val pinCache: PinCache,
    next: BasePinProvider?
) : BasePinProvider(next) {

    /**
     * Always eligible, so BasePinProvider never forwards a request to next from this class.
     */
    override fun isEligibleForPinRequests(): Boolean = true

    override fun doRequestPin(pinRequest: PinRequest) {
        val cachedPin = pinCache.loadPin()
        // All three must hold; if biometrics are on but the cache was cleared after a wrong PIN,
        // the typed prompt is shown.
        if (userSettings.pinBiometricsEnabled.get() && cachedPin != null && canProvideBiometrics()) {
            doBiometricAuthentication(pinRequest, cachedPin)
        } else {
            showProvidePinPrompt(pinRequest)
        }
    }

    override fun handlePinAccepted(pin: String): Boolean {
        clearPinRequest()
        // promptedForBiometrics is set before the prompt opens, so a later accepted PIN does not
        // offer biometrics again.
        if (!userSettings.promptedForBiometrics.get() && !userSettings.pinBiometricsEnabled.get() && canProvideBiometrics()) {
            userSettings.promptedForBiometrics.set(true)
            promptForBiometrics(pin)
        }
        return true
    }

    override fun handlePinInvalid(pin: String, attempts: Int): Boolean {
        // The cached PIN is dropped so the next request is typed rather than replayed from the
        // cache.
        pinCache.clear()
        promptForInvalidPin(attempts)
        return true
    }

    override fun handleUserBlocked(pin: String, attempts: Int, blockingTimeSeconds: Long): Boolean {
        pinCache.clear()
        promptForUserBlocked(attempts, blockingTimeSeconds)
        return true
    }

    /** Biometrics are turned on with [pin], which is cached for later requests. */
    protected fun biometricsEnabled(pin: String) {
        pinCache.storePin(pin)
        userSettings.pinBiometricsEnabled.set(true)
    }

    protected abstract fun canProvideBiometrics(): Boolean
    protected abstract fun doBiometricAuthentication(pinRequest: PinRequest, pin: String)
    protected abstract fun showProvidePinPrompt(pinRequest: PinRequest)
    protected abstract fun promptForBiometrics(pin: String)
    protected abstract fun promptForInvalidPin(attempts: Int)
    protected abstract fun promptForUserBlocked(attempts: Int, blockingTimeSeconds: Long)
    protected abstract fun clearPinRequest()
}
