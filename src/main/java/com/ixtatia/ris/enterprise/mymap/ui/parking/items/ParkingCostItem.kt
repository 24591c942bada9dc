/*
 * A single tariff line inside ParkingCostList's nested list. It exposes the already trimmed cost
 * text to the layout as durationForPrice.
 */
package com.ixtatia.ris.enterprise.mymap.ui.parking.items

import androidx.lifecycle.MutableLiveData

import com.ixtatia.ris.enterprise.mymap.BR
import com.ixtatia.ris.enterprise.mymap.R
import com.ixtatia.ris.enterprise.mymap.recyclerview.MultipleRecyclerItem

class ParkingCostItem(costDetails: String) : MultipleRecyclerItem() {

    val durationForPrice = MutableLiveData<String>(costDetails)

    override fun getLayoutRes(): Int = R.layout.item_parking_costs_item
    override fun getModelId(): Int = BR.item

}
