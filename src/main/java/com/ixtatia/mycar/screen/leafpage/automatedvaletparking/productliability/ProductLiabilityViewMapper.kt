package com.ixtatia.mycar.screen.leafpage.automatedvaletparking.productliability

import android.content.Context
import com.ixtatia.mycar.R

/**
 * Texts of the product liability tutorial's button: Next on every page but the last, Continue on
 * the last.
 */
class ProductLiabilityViewMapper(private val context: Context) {

    val nextButtonTitle: String
        get() = context.getString(R.string.mystar_avp_product_liability_next_button_title)

    val continueButtonTitle: String
        get() = context.getString(R.string.mystar_avp_product_liability_continue_button_title)
}
