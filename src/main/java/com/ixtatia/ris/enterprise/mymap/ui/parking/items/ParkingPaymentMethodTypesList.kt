/*
 * Builds the nested list of payment methods once, at construction, turning each entry into a
 * ParkingCostMethodItem that gets the context, display text and type.
 */
package com.ixtatia.ris.enterprise.mymap.ui.parking.items

import android.content.Context

import com.ixtatia.mbuikit.components.recyclerview.MutableLiveArrayList
import com.ixtatia.ris.enterprise.mymap.BR
import com.ixtatia.ris.enterprise.mymap.R
import com.ixtatia.ris.enterprise.mymap.domain.ParkingMethodTypes
import com.ixtatia.ris.enterprise.mymap.recyclerview.MultipleRecyclerItem

class ParkingPaymentMethodTypesList(
    context: Context,
    paymentMethodTypesList: List<ParkingMethodTypes>
) : MultipleRecyclerItem() {

    val parkingPaymentMethodsTypesList = MutableLiveArrayList<MultipleRecyclerItem>()

    init {
       // Entries whose type is null or empty are dropped, so only typed methods get a row.
       parkingPaymentMethodsTypesList.addAllAndDispatch(paymentMethodTypesList.filter { it.type.isNullOrEmpty().not() }.map {
            ParkingCostMethodItem(context, it.text, it.type)
        })
    }

    override fun getLayoutRes(): Int = R.layout.item_parking_paymentmethodtypes_list
    override fun getModelId(): Int = BR.item

}
