package com.drasazo.android.model

/**
 * Parameters required to approve a PayPal payment.
 */
internal data class PayPalApprovePaymentParams(val paymentId: String, val requestCode: Int)
