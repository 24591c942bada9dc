/*
 * A recycler row showing a car park's maximum entrance height. The raw height string is kept both
 * as a plain property and as live data for binding.
 */
package com.ixtatia.ris.enterprise.mymap.ui.parking.items

import androidx.lifecycle.MutableLiveData

import com.ixtatia.ris.enterprise.mymap.BR
import com.ixtatia.ris.enterprise.mymap.R
import com.ixtatia.ris.enterprise.mymap.recyclerview.MultipleRecyclerItem

class ParkingEntranceHeightItem(val height: String) : MultipleRecyclerItem() {

    val maxHeight = MutableLiveData<String>(height)

    override fun getLayoutRes(): Int = R.layout.item_parking_entrance_height
    override fun getModelId(): Int = BR.item
}
