package com.drasazo.android

import com.drasazo.android.api.impl.CardInputController
import com.drasazo.android.api.impl.CardInputViewController
import com.drasazo.android.api.impl.CardInputWebViewController
import com.drasazo.android.api.impl.PayPalPaymentApprovalController

/**
 * Factory for the SDK controllers. DrasaZo binds every controller it creates to one base URI.
 */
interface DrasaZoSdk {

    fun cardInputController(): CardInputController

    fun cardInputViewController(): CardInputViewController

    fun cardInputWebViewController(): CardInputWebViewController

    fun payPalPaymentApprovalWebController(): PayPalPaymentApprovalController

}
