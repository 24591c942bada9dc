/*
 * Drives the PayPal approval screen end to end. The controller starts
 * PayPalPaymentApprovalActivity for result, and the test builds that activity from the recorded
 * intent. It then answers through the page's JavaScript interface or the back button, and feeds
 * the activity's result to PayPalPaymentApprovalController.resultHandler. Each outcome lands in
 * the outcomes list as "approved", "cancel" or an Error.
 */
package com.drasazo.android.api.impl

import android.app.Application
import android.webkit.WebView
import com.drasazo.android.BackendRule
import com.drasazo.android.DrasaZo
import com.drasazo.android.Error
import com.drasazo.android.R
import com.drasazo.android.handler.PayPalApprovePaymentHandler
import com.drasazo.android.model.PayPalApprovePaymentParams
import com.drasazo.android.view.AbstractCaptureCardWebActivity
import com.drasazo.android.view.CallbackHandler
import com.drasazo.android.view.PayPalPaymentApprovalActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PayPalPaymentApprovalControllerTest {
    @get:Rule
    val rule = BackendRule()

    private val outcomes = mutableListOf<Any>()
    private val handler = object : PayPalApprovePaymentHandler {
        override fun onSuccess() { outcomes += "approved" }
        override fun onCancel() { outcomes += "cancel" }
        override fun onError(error: Error) { outcomes += error }
    }

    /**
     * Robolectric records the start on the caller without launching it, so the approval activity
     * is built here from that intent, for payment "payment-1" with request code 5.
     */
    private fun approvalScreen(): PayPalPaymentApprovalActivity {
        val caller = rule.caller()
        DrasaZo(rule.baseUri).payPalPaymentApprovalWebController()
            .approvePayment(caller, PayPalApprovePaymentParams("payment-1", 5))
        return Robolectric.buildActivity(
            PayPalPaymentApprovalActivity::class.java, shadowOf(caller).nextStartedActivityForResult.intent
        ).setup().get()
    }

    /**
     * Plays the caller's onActivityResult: a handler for request code 5 gets the finished
     * activity's result code and intent, and the call returns whether it handled them.
     */
    private fun PayPalPaymentApprovalActivity.resultTo() = PayPalPaymentApprovalController.resultHandler(5, handler)
        .handleActivityResult(5, shadowOf(this).resultCode, shadowOf(this).resultIntent)

    @Test
    fun approvalOnTheBackEndsPageReachesTheCaller() {
        val activity = approvalScreen()
        val webView = shadowOf(activity.findViewById<WebView>(R.id.webView))
        // The page is the back end's callback URL for the payment id: the base URI followed by
        // transactions/callback/token/payment-1.
        assertEquals(rule.backend.baseUri + "transactions/callback/token/payment-1", webView.lastLoadedUrl)

        (webView.getJavascriptInterface(AbstractCaptureCardWebActivity.WEB_VIEW_HOOK) as CallbackHandler)
            .drasaZoSuccessCallback("approved")

        // The success callback finishes the activity, and its result reaches the handler as
        // onSuccess.
        assertTrue(activity.isFinishing)
        assertTrue(activity.resultTo())
        assertEquals(listOf<Any>("approved"), outcomes)
    }

    @Test
    fun refusalAndLeavingThePageReachTheCallerAsErrorAndCancel() {
        val refused = approvalScreen()
        (shadowOf(refused.findViewById<WebView>(R.id.webView))
            .getJavascriptInterface(AbstractCaptureCardWebActivity.WEB_VIEW_HOOK) as CallbackHandler)
            .drasaZoErrorCallback("Payment not approved")
        // The error text becomes the message of a RuntimeError.
        refused.resultTo()

        val left = approvalScreen()
        // Leaving with back before any page callback yields a cancel.
        @Suppress("DEPRECATION")
        left.onBackPressed()
        left.resultTo()

        assertEquals("Payment not approved", (outcomes[0] as Error.RuntimeError).throwable.message)
        assertEquals("cancel", outcomes[1])
    }
}
