package com.drasazo.android.model

/**
 * Parameters required to approve a PayPal payment.
 */
data class PayPalApprovePaymentParams(val paymentId: String, val requestCode: Int)
