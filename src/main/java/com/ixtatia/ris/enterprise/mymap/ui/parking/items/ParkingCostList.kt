/*
 * A recycler row that owns a nested list of cost lines built from on-street cost texts. It also
 * carries an optional first-hour tariff and a flag for showing a cost message. The layout reads
 * all of these through the getters.
 */
package com.ixtatia.ris.enterprise.mymap.ui.parking.items

import androidx.lifecycle.MutableLiveData

import com.ixtatia.mbuikit.components.recyclerview.MutableLiveArrayList
import com.ixtatia.ris.enterprise.mymap.BR
import com.ixtatia.ris.enterprise.mymap.R
import com.ixtatia.ris.enterprise.mymap.recyclerview.MultipleRecyclerItem

class ParkingCostList(private val onStreetCostTextList: List<String>, val firstHourTariff: String?, showCostMessage: Boolean) : MultipleRecyclerItem() {

    private val parkingCostList =
        MutableLiveArrayList<MultipleRecyclerItem>()

    val showCostMessage = MutableLiveData<Boolean>(showCostMessage)

    /**
     * Fills the nested list once, during construction, and dispatches the change. An empty text
     * list leaves the nested list empty.
     */
    init {
        parkingCostList.addAllAndDispatch(createParkingCostList())
    }

    private fun createParkingCostList(): List<ParkingCostItem> {
        // Each entry is trimmed, so "  1h 2.00 " becomes "1h 2.00".
        return onStreetCostTextList.map {
            ParkingCostItem(it.trim())
        }
    }

    fun getParkingCostList() = parkingCostList

    /**
     * Returns false both for a null tariff and for a zero-length one.
     */
    fun isFirstHourTariffAvailable() = firstHourTariff != null && firstHourTariff.isNotEmpty()

    override fun getLayoutRes(): Int = R.layout.item_parking_costs_list
    override fun getModelId(): Int = BR.item
}
