package com.ixtatia.mbingresskit.common

import com.ixtatia.mbnetworkkit.networking.RequestError

/**
 * The account that a registration created, with the user name to sign in with.
 */
data class RegistrationUser(
    val userName: String = ""
)

/**
 * The agreements that the user accepted or rejected while registering.
 */
data class RegistrationUserAgreementUpdates(
    val countryCode: String,
    val updates: List<RegistrationUserAgreementUpdate>
)

data class RegistrationUserAgreementUpdate(
    val documentId: String,
    val version: String,
    val locale: String,
    val accepted: Boolean
)

/**
 * A profile value that the user service refused, e.g. field "email" with code "invalid".
 */
data class UserInputError(
    val fieldName: String = "",
    val description: String? = null
)

data class UserInputErrors(
    val errors: List<UserInputError> = emptyList()
) : RequestError

/**
 * Why a registration with consent was refused: the mandatory agreements were not accepted, or
 * profile values were refused.
 */
data class RegistrationErrors(
    val consentNotGiven: Boolean = false,
    val errors: List<UserInputError> = emptyList()
) : RequestError
