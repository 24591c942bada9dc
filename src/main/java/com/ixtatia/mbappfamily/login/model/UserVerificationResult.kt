package com.ixtatia.mbappfamily.login.model

import com.ixtatia.mbingresskit.common.User

/** The user after login, and what must still be verified before the app opens. */
data class UserVerificationResult(val user: User, val verificationAction: VerificationAction) {
    enum class VerificationAction {
        NONE,
        VERIFY_MOBILE_PHONE,
        ENTER_MOBILE_PHONE_AND_VERIFY
    }
}
