/*
 * Backs the parking payment row: it builds agreement text whose provider name is tappable, and
 * forwards taps on the payment action and on that link to the ParkingPaymentCallback. This class
 * never changes the active, progress and duration fields after creating them.
 */
package com.ixtatia.ris.enterprise.mymap.ui.parking.items

import android.content.Context
import android.text.Spannable
import android.text.SpannableString

import androidx.lifecycle.MutableLiveData

import com.ixtatia.ris.enterprise.mymap.BR
import com.ixtatia.ris.enterprise.mymap.R
import com.ixtatia.ris.enterprise.mymap.domain.ParkingClickableSpan
import com.ixtatia.ris.enterprise.mymap.domain.ParkingPoint
import com.ixtatia.ris.enterprise.mymap.recyclerview.MultipleRecyclerItem
import com.ixtatia.ris.enterprise.mymap.ui.parking.ParkingPaymentCallback

class ParkingPaymentItem(
    private val context: Context,
    internal val parkingPoint: ParkingPoint,
    internal val clickedListener: ParkingPaymentCallback
) : MultipleRecyclerItem() {

    val isParkingActive = MutableLiveData(false)
    /**
     * Computed once at construction, so a later change to the point's provider or URL does not
     * refresh it.
     */
    val termsText = MutableLiveData(getTermsAndConditionText())
    val isParkingProgress = MutableLiveData(false)
    val duration = MutableLiveData<String>()

    override fun getLayoutRes(): Int = R.layout.item_parking_payment

    override fun getModelId() = BR.item

    fun onPaymentClicked() {
        // Passes the item itself, so the callback can read its parkingPoint and flags.
        clickedListener.onParkingPaymentClicked(this)
    }

    private fun getTermsAndConditionText(): SpannableString {
        parkingPoint.paymentProvider?.let { paymentProvider ->
            val agreementTemplate =
                context.getString(R.string.mystar_map_search_categories_onstreet_parking_payment_agreement_title)
            val agreementText = String.format(agreementTemplate, paymentProvider)
            val spannableString = SpannableString(agreementText)
            val clickableSpan = ParkingClickableSpan { _ ->
                parkingPoint.merchantTocURL?.let {
                    clickedListener.onTermsClicked(it)
                }
            }
            // The span covers the first occurrence of the provider name in the formatted text.
            // Tapping it does nothing when merchantTocURL is null.
            spannableString.setSpan(
                clickableSpan,
                agreementText.indexOf(paymentProvider),
                agreementText.indexOf(paymentProvider) + paymentProvider.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            return spannableString
        }
        // Without a payment provider there is no agreement text.
        return SpannableString("")
    }
}
