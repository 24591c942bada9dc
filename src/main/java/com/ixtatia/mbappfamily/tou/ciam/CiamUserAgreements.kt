/*
 * Wraps the account's documents and finds each one by the end of its lowercased id; an accessor
 * gives null when no id matches, and the first match wins when several do.
 */
package com.ixtatia.mbappfamily.tou.ciam

import com.ixtatia.mbappfamily.tou.BaseWrappedUserAgreement
import com.ixtatia.mbappfamily.tou.byIdSuffix
import com.ixtatia.mblegal.common.CiamUserAgreement

/** The account's documents: data privacy, access conditions and cookies. */
class CiamUserAgreements(
    locale: String,
    countryCode: String,
    override val agreements: List<CiamUserAgreement>
) : BaseWrappedUserAgreement(locale, countryCode) {

    val dataPrivacy: CiamUserAgreement?
        get() = agreements.byIdSuffix("data_privacy")

    val accessConditions: CiamUserAgreement?
        get() = agreements.byIdSuffix("access_conditions")

    val cookies: CiamUserAgreement?
        get() = agreements.byIdSuffix("cookies")
}
