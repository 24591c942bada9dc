package com.ixtatia.mbappfamily.vehicleassignment.summary

import com.ixtatia.mbcarkit.business.model.accountlinkage.AccountType
import com.ixtatia.mbingresskit.common.User

/** The host of the onboarding summary: opens the screen of a step, or finishes. */
interface SummaryScreenActionCallback {
    fun onFinishSummary()
    fun onShowLegalForSummary()
    fun onShowVehicleAssignment()
    fun onShowTermsAndConditions()
    fun onShowIdentityCheck(onCompleted: (Boolean) -> Unit)
    fun onShowMercedesMePinSettings()
    fun onShowAccountLinkage(finOrVin: String, type: AccountType?)
    fun onShowContactChannelSettings(user: User)
    fun onShowInternetInTheCarSettings()
    fun onShowPaymentInformationSettings()
}
