/*
 * Recycler item for the form's additional settings, exposing the shared blocking flag and a
 * show-on-map toggle for its layout.
 */
package com.ixtatia.ris.enterprise.mymap.categorysearch.ui.mychargingstationform.items

import com.ixtatia.ris.enterprise.mymap.categorysearch.BR
import com.ixtatia.ris.enterprise.mymap.categorysearch.R
import com.ixtatia.ris.enterprise.mymap.features.mychargingstations.MyChargingStation
import com.ixtatia.ris.enterprise.mymap.livedata.NonNullableLiveData
import com.ixtatia.ris.enterprise.mymap.recyclerview.MultipleRecyclerItem

class AdditionalSettingsItem(val isBlocking: NonNullableLiveData<Boolean>) : MultipleRecyclerItem() {

    val showOnMap = NonNullableLiveData(true)

    fun update(station: MyChargingStation? = null) {
        // A null station, which is the default argument, resets the toggle to true, its initial
        // value.
        showOnMap.value = station?.showOnMap ?: true
    }

    override fun getLayoutRes(): Int = R.layout.item_my_charging_stations_additional_settings
    override fun getModelId(): Int = BR.item
}
