package com.ixtatia.mbappfamily.tou.ldsso

import com.ixtatia.mbappfamily.tou.BaseWrappedUserAgreement
import com.ixtatia.mbappfamily.tou.byIdSuffix
import com.ixtatia.mblegal.common.LdssoUserAgreement

/**
 * The app's documents: licence agreement (EULA), data protection, imprint and open source
 * licences, known by the ends of their ids.
 */
class LdssoUserAgreements(
    locale: String,
    countryCode: String,
    override val agreements: List<LdssoUserAgreement>
) : BaseWrappedUserAgreement(locale, countryCode) {

    val eula: LdssoUserAgreement?
        get() = agreements.byIdSuffix(SUFFIX_EULA)

    val dataProtection: LdssoUserAgreement?
        get() = agreements.byIdSuffix(SUFFIX_DATA_PROTECTION)

    /** The imprint, which every app publishes. */
    val imprint: LdssoUserAgreement
        get() = agreements.byIdSuffix(SUFFIX_IMPRINT) ?: error("The documents of $countryCode have no imprint.")

    internal companion object {
        const val SUFFIX_EULA = "eula"
        const val SUFFIX_DATA_PROTECTION = "data_protection"
        const val SUFFIX_IMPRINT = "imprint"
        const val SUFFIX_FOSS = "foss"
    }
}

fun eula(agreements: LdssoUserAgreements): LdssoUserAgreement? = agreements.eula

fun dataProtection(agreements: LdssoUserAgreements): LdssoUserAgreement? = agreements.dataProtection

/** A stable number for the document, to tell its list item apart. */
fun LdssoUserAgreement.getId(): Int = documentId.hashCode()

/** The open source licences, which the legal screen lists on their own page. */
fun LdssoUserAgreement.isFoss(): Boolean = documentId.lowercase().endsWith(LdssoUserAgreements.SUFFIX_FOSS)
