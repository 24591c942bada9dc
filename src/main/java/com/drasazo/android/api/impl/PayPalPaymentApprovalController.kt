/*
 * Starts a PayPal approval screen for a result and turns the screen's result code into a call on a
 * PayPalApprovePaymentHandler. approvePayment passes the payment id, the base URI string and
 * params.requestCode to the activity. resultHandler builds the nested support class from a request
 * code supplied separately, so the caller provides that code on both sides.
 */
package com.drasazo.android.api.impl

import android.app.Activity
import android.content.Intent

import com.drasazo.android.ActivityResultHandler
import com.drasazo.android.ActivityResultHandlerSupport
import com.drasazo.android.BaseUri
import com.drasazo.android.handler.PayPalApprovePaymentHandler
import com.drasazo.android.model.PayPalApprovePaymentParams
import com.drasazo.android.view.PayPalPaymentApprovalActivity

class PayPalPaymentApprovalController(
    val baseUri: BaseUri
) {

    fun approvePayment(activity: Activity, params: PayPalApprovePaymentParams) {
        PayPalPaymentApprovalActivity.startForResult(
            activity,
            params.paymentId,
            baseUri.uri,
            params.requestCode
        )
    }

    class PayPalApprovePaymentResultHandlerSupport(
        requestCode: Int,
        override val handler: PayPalApprovePaymentHandler
    ) : ActivityResultHandlerSupport(requestCode, handler) {

        /**
         * Returns a deferred action rather than calling the handler itself. Only RESULT_OK becomes
         * onSuccess; any other code, including a cancel, throws straight away instead of returning
         * an action.
         */
        override fun handleActivityResult(resultCode: Int, data: Intent): () -> Unit {
            return when (resultCode) {
                Activity.RESULT_OK -> ({ handler.onSuccess() })
                else -> throw UnsupportedOperationException("Unexpected result code: $resultCode")
            }
        }
    }

    companion object {
        fun resultHandler(
            requestCode: Int,
            handler: PayPalApprovePaymentHandler
        ): ActivityResultHandler = PayPalApprovePaymentResultHandlerSupport(requestCode, handler)
    }
}
