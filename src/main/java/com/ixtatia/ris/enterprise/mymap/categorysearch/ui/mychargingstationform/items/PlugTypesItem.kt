/*
 * Recycler item listing one PlugTypeElementItem per PlugType value, all sharing the same blocking
 * flag. A click on any element calls resetAll, which clears every other element. update marks each
 * element active whose type is in the station's plugTypes.
 */
package com.ixtatia.ris.enterprise.mymap.categorysearch.ui.mychargingstationform.items

import com.ixtatia.mbuikit.components.recyclerview.MutableLiveArrayList
import com.ixtatia.ris.enterprise.mymap.categorysearch.BR
import com.ixtatia.ris.enterprise.mymap.categorysearch.R
import com.ixtatia.ris.enterprise.mymap.features.mychargingstations.MyChargingStation
import com.ixtatia.ris.enterprise.mymap.features.mychargingstations.PlugType
import com.ixtatia.ris.enterprise.mymap.livedata.NonNullableLiveData
import com.ixtatia.ris.enterprise.mymap.recyclerview.MultipleRecyclerItem

class PlugTypesItem(isBlocking: NonNullableLiveData<Boolean>) : MultipleRecyclerItem() {

    val items: MutableLiveArrayList<PlugTypeElementItem> = MutableLiveArrayList(
        PlugType.values().map { PlugTypeElementItem(it, isBlocking, this::resetAll) }
    )

    private fun resetAll(except: PlugTypeElementItem) {
        // Works on a copy, so removing the clicked element leaves the shared live list unchanged.
        items.value.toMutableList().apply {
            remove(except)
        }.forEach {
            it.active.value = false
        }
    }

    fun update(station: MyChargingStation? = null) {
        items.value.forEach {
            // With no station or null plugTypes, every element becomes inactive.
            it.active.value = station?.plugTypes?.contains(it.element.value) ?: false
        }
    }

    override fun getLayoutRes(): Int = R.layout.item_my_charging_stations_plug_types
    override fun getModelId(): Int = BR.item
}
