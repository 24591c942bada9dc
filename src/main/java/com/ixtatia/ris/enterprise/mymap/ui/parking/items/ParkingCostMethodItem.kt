/*
 * A recycler row for one accepted payment method. It shows the payment text and an icon chosen
 * from the payment type string when the item is created.
 */
package com.ixtatia.ris.enterprise.mymap.ui.parking.items

import android.content.Context
import android.graphics.drawable.Drawable

import androidx.lifecycle.MutableLiveData

import com.ixtatia.ris.enterprise.mymap.BR
import com.ixtatia.ris.enterprise.mymap.R
import com.ixtatia.ris.enterprise.mymap.domain.ParkingMethodTypesIcon
import com.ixtatia.ris.enterprise.mymap.recyclerview.MultipleRecyclerItem

class ParkingCostMethodItem(context: Context, paymentText: String?, paymentType: String?) : MultipleRecyclerItem() {

    val body = MutableLiveData<String?>(paymentText)
    /**
     * The icon id is resolved during construction and loaded at once through context.getDrawable,
     * so this runs before any binding happens.
     */
    val costMethodTypeIcon =
        MutableLiveData<Drawable?>(context.getDrawable(getParkingMethodIcon(paymentType)))

    override fun getLayoutRes(): Int = R.layout.item_parking_payment_method
    override fun getModelId(): Int = BR.item

    // Unknown payment types fall back to the cards icon
    private fun getParkingMethodIcon(paymentType: String?) = when (paymentType) {
        // Matching is exact, case-sensitive string equality against each ParkingMethodTypesIcon
        // entry, checked in order. A null type, or one that differs only in letter case, reaches
        // the else branch.
        ParkingMethodTypesIcon.COINS.type -> ParkingMethodTypesIcon.COINS.icon
        ParkingMethodTypesIcon.NOTES.type -> ParkingMethodTypesIcon.NOTES.icon
        ParkingMethodTypesIcon.CARDS.type -> ParkingMethodTypesIcon.CARDS.icon
        ParkingMethodTypesIcon.CHECK.type -> ParkingMethodTypesIcon.CHECK.icon
        ParkingMethodTypesIcon.EFTPOS.type -> ParkingMethodTypesIcon.EFTPOS.icon
        ParkingMethodTypesIcon.MOBILE.type -> ParkingMethodTypesIcon.MOBILE.icon
        else -> R.drawable.ic_parking_payment_cards
    }
}
