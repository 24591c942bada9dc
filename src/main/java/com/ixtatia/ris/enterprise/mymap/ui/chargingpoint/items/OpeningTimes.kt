/*
 * Recycler row that gives its layout the whole station record through stationData, which stays
 * null until update is first called.
 */
package com.ixtatia.ris.enterprise.mymap.ui.chargingpoint.items

import androidx.lifecycle.MutableLiveData
import com.ixtatia.ris.enterprise.mymap.BR
import com.ixtatia.ris.enterprise.mymap.R
import com.ixtatia.ris.enterprise.mymap.features.charging.ChargingStationData
import com.ixtatia.ris.enterprise.mymap.recyclerview.MultipleRecyclerItem

class OpeningTimes : MultipleRecyclerItem() {

    override fun getLayoutRes(): Int = R.layout.item_charging_point_opening_time

    override fun getModelId(): Int = BR.item

    val stationData = MutableLiveData<ChargingStationData>()

    fun update(data: ChargingStationData) {
        // Sets the value directly, so update must be called on the main thread.
        stationData.value = data
    }
}
