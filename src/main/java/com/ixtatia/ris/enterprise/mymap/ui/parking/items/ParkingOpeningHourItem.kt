/*
 * Holds one opening-hour text as LiveData, so the detail row layout can bind to it through the
 * item binding variable.
 */
package com.ixtatia.ris.enterprise.mymap.ui.parking.items

import androidx.lifecycle.MutableLiveData

import com.ixtatia.ris.enterprise.mymap.BR
import com.ixtatia.ris.enterprise.mymap.R
import com.ixtatia.ris.enterprise.mymap.recyclerview.MultipleRecyclerItem

class ParkingOpeningHourItem(openingHour: String) : MultipleRecyclerItem() {
    val openingHourDetail = MutableLiveData(openingHour)
    override fun getLayoutRes(): Int = R.layout.item_parking_openinghours_detail
    override fun getModelId(): Int = BR.item
}
