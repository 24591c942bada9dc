/*
 * Recycler item for one charging station that builds its title from the station's EVSE list when
 * constructed and passes clicks on to a listener supplied by its owner.
 */
package com.ixtatia.ris.enterprise.mymap.ui.chargingpoint.items

import com.ixtatia.ris.enterprise.mymap.BR
import com.ixtatia.ris.enterprise.mymap.R
import com.ixtatia.ris.enterprise.mymap.features.charging.ChargingEvseData
import com.ixtatia.ris.enterprise.mymap.features.charging.ChargingStationData
import com.ixtatia.ris.enterprise.mymap.livedata.NonNullableLiveData
import com.ixtatia.ris.enterprise.mymap.recyclerview.MultipleRecyclerItem

class StationItem(
    val stationData: ChargingStationData,
    private val clickedListener: StationClicked
) :
    MultipleRecyclerItem() {
    val title = NonNullableLiveData("")
    val active = NonNullableLiveData(false)
    val hasDivider = NonNullableLiveData(true)
    val evses: List<ChargingEvseData> = stationData.evses

    init {
        // Counted once, at construction; this class does not recompute the title afterwards.
        // Example: a station named "Hub" with 2 of 5 EVSEs available gives "Hub (2/5)".
        val stationsInService = stationData.evses.filter { evse -> evse.isAvailable() }.size
        title.value = "${stationData.name} (${stationsInService}/${stationData.evses.size})"
    }

    override fun getLayoutRes(): Int =
        R.layout.item_charging_point_station

    override fun getModelId(): Int =
        BR.item

    /**
     * Passes this item itself, so the listener can read its stationData and evses.
     */
    fun onClick() {
        clickedListener.onStationClicked(this)
    }

    interface StationClicked {
        fun onStationClicked(station: StationItem)
    }
}
