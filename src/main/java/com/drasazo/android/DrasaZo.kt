/*
 * Implements DrasaZoSdk by building a new controller on each call and passing every controller the
 * base URI held since construction. The constructor is internal, so instances are created only
 * from within this module. Nothing is cached, so two calls to the same method return two separate
 * controllers.
 */
package com.drasazo.android

import com.drasazo.android.api.impl.CardInputController
import com.drasazo.android.api.impl.CardInputViewController
import com.drasazo.android.api.impl.CardInputWebViewController
import com.drasazo.android.api.impl.PayPalPaymentApprovalController

class DrasaZo internal constructor(private val baseUri: BaseUri) : DrasaZoSdk {

    override fun cardInputController(): CardInputController {
        return CardInputController(baseUri)
    }

    override fun cardInputViewController(): CardInputViewController {
        return CardInputViewController(baseUri)
    }

    override fun cardInputWebViewController(): CardInputWebViewController {
        return CardInputWebViewController(baseUri)
    }

    override fun payPalPaymentApprovalWebController(): PayPalPaymentApprovalController {
        return PayPalPaymentApprovalController(baseUri)
    }
}
