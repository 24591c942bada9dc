package com.ixtatia.mbappfamily.tou

/** The host of the agreement screens: what the user decided. */
interface MBAgreementsCallback {
    fun onSoeCancelled(mandatoryAccepted: Boolean)
    fun onSoeUpdated(mandatoryAccepted: Boolean)
    fun onUpdateAgreementsTitle(title: String)
    fun onNatconUpdated()
    fun onNatconCancelled()
}
