package com.drasazo.android.handler

/**
 * Callbacks of a PayPal payment approval: approved, or the common cancel and error.
 */
interface PayPalApprovePaymentHandler : BaseActivityResultHandler {

    fun onSuccess()
}
