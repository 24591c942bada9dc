package com.ixtatia.mbingresskit.common

/**
 * The contact value that a verification code is sent to.
 */
enum class VerificationType {
    EMAIL,
    MOBILE_PHONE_NUMBER
}

/**
 * Asks for a code to be sent to [value].
 */
data class VerificationTransaction(
    val type: VerificationType,
    val value: String
)

/**
 * Confirms [value] with the [code] that was sent to it.
 */
data class VerificationConfirmation(
    val type: VerificationType,
    val value: String,
    val code: String
)
