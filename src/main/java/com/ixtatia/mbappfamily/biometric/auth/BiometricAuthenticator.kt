package com.ixtatia.mbappfamily.biometric.auth

import androidx.fragment.app.FragmentActivity

/** Texts of the system's biometric prompt. */
class BiometricDialogConfig private constructor(val title: String, val negativeButtonText: String) {
    class Builder(private val title: String, private val negativeButtonText: String) {
        fun build() = BiometricDialogConfig(title, negativeButtonText)
    }
}

/** The outcome of one biometric prompt. */
interface BiometricCallback {
    fun onAuthenticationError(errString: String)
    fun onAuthenticationSucceeded()
    fun onAuthenticationBlocked(permanent: Boolean)
}

/** Asks the user to confirm with a fingerprint or face. */
interface BiometricAuthenticator {
    fun authenticate(activity: FragmentActivity, config: BiometricDialogConfig, callback: BiometricCallback)
}
