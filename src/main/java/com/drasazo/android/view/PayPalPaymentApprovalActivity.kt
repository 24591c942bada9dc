/*
 * Opens a PayPal approval page for one payment in the parent's web view. startForResult packs the
 * base URI and payment id into the intent; onCreate reads the id, lets the parent set up, then
 * loads a callback URL built from the base URI.
 */
package com.drasazo.android.view

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import java.net.URL

class PayPalPaymentApprovalActivity : AbstractPayPalActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        val paymentId = intent.extras?.getString(PAYMENT_ID_KEY)!!
        super.onCreate(savedInstanceState)

        initWebView(buildPayPalCheckoutUrl("transactions/callback/token/$paymentId"))
    }

    private fun buildPayPalCheckoutUrl(urlExtension: String): String {
        val baseUri = getBaseUri()
        return URL(URL(baseUri), urlExtension).toString()
    }

    companion object {
        const val PAYMENT_ID_KEY = "PAYMENT_ID_KEY"

        internal fun startForResult(
            activity: Activity,
            paymentId: String,
            baseUri: String,
            requestCode: Int
        ) {
            Intent(activity, PayPalPaymentApprovalActivity::class.java).apply {
                putExtra("BASE_URI_KEY", baseUri)
                putExtra(PAYMENT_ID_KEY, paymentId)
                activity.startActivityForResult(this, requestCode)
            }
        }
    }
}
