package com.ixtatia.mbappfamily.registration.model

import com.ixtatia.mblegal.common.UserAgreementUpdates

/** Which agreements a registration shows: the account's (CIAM) or the services' (TOAS). */
enum class RegistrationLegalType {
    CIAM,
    TOAS
}

/** The decisions on the agreements of one kind. */
data class TypedUserAgreementUpdates(
    val agreementType: RegistrationLegalType,
    val updates: UserAgreementUpdates
)

/** A checkbox of the registration that accepts the documents it names. */
data class DisplayableAgreementCheckbox(
    val id: String,
    val text: String,
    val documentIds: List<String>,
    val checked: Boolean
)
