package com.ixtatia.mblegal.common

/**
 * The terms of use and data protection documents of the user's account.
 */
data class CiamUserAgreement(
    override val documentId: String,
    override val documentVersion: String?,
    override val locale: String,
    override val displayName: String?,
    override val filePath: String?,
    override val contentType: UserAgreementContentType,
    val countryCode: String?,
    val htmlText: String?,
    val acceptedByUser: Boolean
) : UserAgreement

/**
 * Documents that an app adds to the common ones.
 */
data class CustomUserAgreement(
    override val documentId: String,
    override val documentVersion: String?,
    override val locale: String,
    override val displayName: String?,
    override val filePath: String?,
    override val contentType: UserAgreementContentType,
    val htmlText: String?,
    val isAccepted: Boolean
) : UserAgreement

/**
 * The documents of an app (EULA, data protection, imprint, licences), per app id and version.
 */
class LdssoUserAgreement(
    override val documentId: String,
    override val documentVersion: String?,
    override val locale: String,
    override val displayName: String?,
    override val filePath: String?,
    override val contentType: UserAgreementContentType,
    val htmlText: String?,
    val fileContent: ByteArray?,
    val isAccepted: Boolean
) : UserAgreement

/**
 * The national consents that some countries ask for, each in its [language].
 */
data class NatconUserAgreement(
    override val documentId: String,
    override val documentVersion: String?,
    override val locale: String,
    override val displayName: String?,
    override val filePath: String?,
    override val contentType: UserAgreementContentType,
    val language: String?,
    val mandatory: Boolean,
    val originalUrl: String,
    val isAccepted: Boolean
) : UserAgreement

/**
 * The terms of the car's online services; general ones apply to every service.
 */
data class SoeUserAgreement(
    override val documentId: String,
    override val documentVersion: String?,
    override val locale: String,
    override val displayName: String?,
    override val filePath: String?,
    override val contentType: UserAgreementContentType,
    val generalUserAgreement: Boolean,
    val mandatory: Boolean,
    val isAccepted: Boolean
) : UserAgreement

/**
 * The terms of the services that a user accepts when registering.
 */
data class ToasUserAgreement(
    override val documentId: String,
    override val documentVersion: String?,
    override val locale: String,
    override val displayName: String?,
    override val filePath: String?,
    override val contentType: UserAgreementContentType,
    val htmlText: String?,
    val isAccepted: Boolean
) : UserAgreement
