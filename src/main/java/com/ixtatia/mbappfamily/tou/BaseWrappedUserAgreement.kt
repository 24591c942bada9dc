package com.ixtatia.mbappfamily.tou

import com.ixtatia.mblegal.common.UserAgreement

/**
 * The agreements of one kind for a locale and country, with accessors for the documents that the
 * screens show.
 */
abstract class BaseWrappedUserAgreement(
    val locale: String,
    val countryCode: String
) {
    abstract val agreements: List<UserAgreement>
}

/** The document whose id ends with [suffix] (ids are like "ldsso_eula"), or null. */
internal fun <T : UserAgreement> List<T>.byIdSuffix(suffix: String): T? =
    firstOrNull { it.documentId.lowercase().endsWith(suffix) }
