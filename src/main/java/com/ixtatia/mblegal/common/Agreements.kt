package com.ixtatia.mblegal.common

/**
 * The agreements of one kind for a country and locale.
 */
data class UserAgreements<T : UserAgreement>(
    val locale: String,
    val countryCode: String,
    val agreements: List<T>,
    val checkboxes: List<AgreementCheckbox>? = null
)

/**
 * One checkbox by which the user accepts the documents that [entries] name.
 */
data class AgreementCheckbox(
    val id: String = "",
    val text: String? = null,
    val entries: List<AgreementCheckboxEntry> = emptyList()
)

data class AgreementCheckboxEntry(
    val documentId: String = "",
    val displayName: String? = null
)

/**
 * The user's decisions on agreements, sent to the legal service.
 */
data class UserAgreementUpdates(
    val countryCode: String,
    val updates: List<UserAgreementUpdate>
)

data class UserAgreementUpdate(
    val documentId: String,
    val version: String,
    val locale: String,
    val accepted: Boolean
)
