package com.ixtatia.mbappfamily.tou.toas

import com.ixtatia.mbappfamily.tou.BaseWrappedUserAgreement
import com.ixtatia.mblegal.common.AgreementCheckbox
import com.ixtatia.mblegal.common.ToasUserAgreement

/** The terms of the services that a new user accepts, with the checkboxes that accept them. */
class ToasUserAgreements(
    locale: String,
    countryCode: String,
    override val agreements: List<ToasUserAgreement>,
    val checkboxes: List<AgreementCheckbox>
) : BaseWrappedUserAgreement(locale, countryCode)
