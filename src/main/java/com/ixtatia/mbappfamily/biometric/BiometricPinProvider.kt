/*
 * Runs biometric confirmation of a pin for a PinRequest and falls back to a pin dialog. A request
 * arrives through doBiometricAuthentication or showProvidePinPrompt and is held in pinRequest.
 * authenticate then opens the biometric prompt with a BiometricCallback that confirms or cancels
 * whatever request is stored when the callback fires. Pins typed into the dialog go through
 * authenticate with persistence on, so a later biometric success stores them via
 * biometricsEnabled. The top-level lastBlockedTime is shared by every instance and keeps
 * canProvideBiometrics false for 30 seconds after any blocking.
 */
package com.ixtatia.mbappfamily.biometric

import android.app.Activity
import android.app.Application
import android.os.SystemClock
import androidx.fragment.app.FragmentActivity
import com.ixtatia.mbappfamily.R
import com.ixtatia.mbappfamily.app.BasePinProvider
import com.ixtatia.mbappfamily.biometric.auth.BiometricAuthenticator
import com.ixtatia.mbappfamily.biometric.auth.BiometricDialogConfig
import com.ixtatia.mbappfamily.biometric.pincache.PinCache
import com.ixtatia.mbappfamily.preferences.user.UserSettings
import com.ixtatia.mbappfamily.pin.interactor.UserValuePolicyPinValidator
import com.ixtatia.mbcarkit.business.PinRequest
import com.ixtatia.mbloggerkit.MBLoggerKit
import com.ixtatia.mbuikit.components.dialogfragments.MBDialogFragment
import com.ixtatia.mbuikit.components.dialogfragments.MBPinDialogFragment
import java.util.concurrent.TimeUnit

/** Elapsed realtime of the last biometric blocking. */
private var lastBlockedTime = 0L

/**
 * [BaseBiometricPinProvider] implementation providing biometric authentication with pin code fallback.
 */
class BiometricPinProvider(
    app: Application,
    authenticator: BiometricAuthenticator,
    pinCache: PinCache,
    userSettings: UserSettings,
    next: BasePinProvider?
) : BaseBiometricPinProvider(authenticator, userSettings, pinCache, next) {

    /**
     * Holds the request between the prompt and the callback. Error, blocking, dialog cancel and
     * the blocked dialog's OK clear it, while the success path confirms it and leaves it set.
     */
    private var pinRequest: PinRequest? = null

    init {
        // Registers callbacks with the Application during construction, before any prompt method
        // can use withActivity or withFragmentActivity.
        initCallbacks(app)
    }

    override fun canProvideBiometrics(): Boolean =
        withActivity {
            // Both checks must pass. For example, after a blocking at elapsed time 100000 ms, a
            // call at 125000 ms gives 25 s, so the result is false, and a call at 130000 ms gives
            // 30 s, so it is true. If withActivity yields null, the result falls back to false.
            biometricsPreconditionsError(this) == null
                    && isUnblocked()
        } ?: false

    /**
     * Starts the biometric authentication for the given request.
     */
    override fun doBiometricAuthentication(pinRequest: PinRequest, pin: String) {
        MBLoggerKit.d("doBiometricAuthentication for PinRequest")
        // The request is stored before authenticate so the callback can reach it. Persistence is
        // off, so success only confirms the pin.
        this.pinRequest = pinRequest
        authenticate(pin, false)
    }

    /**
     * Show pin dialog.
     */
    override fun showProvidePinPrompt(pinRequest: PinRequest) {
        MBLoggerKit.d("showProvidePinPrompt for PinRequest")
        withFragmentActivity {
            // The request is stored only when withFragmentActivity runs its block. The qualified
            // this is needed because the receiver here is the activity.
            this@BiometricPinProvider.pinRequest = pinRequest
            showPinDialog(this)
        }
    }

    override fun promptForBiometrics(pin: String) {
        // Persistence is on, so on success the callback calls biometricsEnabled(pin) before
        // confirming.
        withFragmentActivity { authenticate(pin, true) }
    }

    override fun promptForInvalidPin(attempts: Int) {
        // The attempts count is not shown to the user. The same pin dialog reopens and the stored
        // request is kept.
        withFragmentActivity { showPinDialog(this) }
    }

    override fun promptForUserBlocked(attempts: Int, blockingTimeSeconds: Long) {
        withFragmentActivity {
            MBDialogFragment.Builder().withTitle(getString(R.string.general_error_title))
                .withMessage(
                    String.format(
                        getString(R.string.command_error_blocked_ciam_id),
                        attempts,
                        getMinutesLeft(blockingTimeSeconds)
                    )
                )
                .withPositiveButton(getString(R.string.general_ok)) {
                    // OK drops the request without calling cancel on it.
                    clearPinRequest()
                }
                .build()
                .show(supportFragmentManager, null)
        }
    }

    override fun clearPinRequest() {
        pinRequest = null
    }

    /** Start the authentication process. */
    fun authenticate(pin: String, persistPinOnSucceed: Boolean) {
        withFragmentActivity {
            // Every call creates a new callback that carries this pin and its persistence flag.
            authenticator.authenticate(this, biometricDialogConfig(this), BiometricCallback(pin, persistPinOnSucceed))
        }
    }

    /**
     * Show pin dialog.
     */
    fun showPinDialog(activity: FragmentActivity) {
        MBPinDialogFragment.Builder().apply {
            withTitle(activity.getString(R.string.pin_popup_title))
            // PIN_LENGTH fills the placeholder in the description text.
            withMessage(String.format(activity.getString(R.string.pin_popup_description), UserValuePolicyPinValidator.PIN_LENGTH))
            withConfirmPinButton(activity.getString(R.string.pin_popup_send)) { pin ->
                authenticate(pin, true)
            }
            withCancelButton(activity.getString(R.string.pin_popup_cancel)) {
                // Cancel clears the request without calling cancel on it.
                clearPinRequest()
            }
        }.build()
            .show(activity.supportFragmentManager, null)
    }

    /** Builds the configuration of the biometric prompt. */
    fun biometricDialogConfig(activity: Activity): BiometricDialogConfig {
        val title = activity.getString(R.string.biometrics_id_prompt_title)
        val negativeButtonText = activity.getString(R.string.general_cancel)
        return BiometricDialogConfig.Builder(title, negativeButtonText).build()
    }

    /** Biometric login stays blocked for 30 seconds after the last blocking. */
    private fun isUnblocked(): Boolean =
        TimeUnit.MILLISECONDS.toSeconds(SystemClock.elapsedRealtime() - lastBlockedTime) >= 30

    /**
     * The callback is inner so it reads the outer pinRequest when it fires, not when it is
     * created.
     */
    inner class BiometricCallback(
        private val pin: String,
        private val persistPinOnSucceed: Boolean
    ) : SimpleBiometricCallback() {
        override fun onAuthenticationError(errString: String) {
            MBLoggerKit.e("onAuthenticationError: $errString")
            pinRequest?.cancel(errString)
            clearPinRequest()
        }

        override fun onAuthenticationSucceeded() {
            MBLoggerKit.d("onAuthenticationSucceeded")
            if (persistPinOnSucceed) {
                // The pin is persisted before the request is confirmed.
                biometricsEnabled(pin)
            }
            pinRequest?.confirmPin(pin)
        }

        override fun onAuthenticationBlocked(permanent: Boolean) {
            MBLoggerKit.e("onAuthenticationBlocked, permanent = $permanent")
            pinRequest?.cancel("blocked due to too many false attempts (permanent = $permanent)")
            clearPinRequest()
            // The time is recorded after clearing the request. Since it is top-level, it blocks
            // biometrics for every instance for the next 30 seconds.
            lastBlockedTime = SystemClock.elapsedRealtime()
        }
    }
}
