/*
 * Recycler item holding the station form's name, address and charging-speed text fields as live
 * data. update fills them from a whole station, while updateAddress fills only the address fields.
 * Focusing a field expands the bottom sheet through the navigator, and showErrors and isBlocking
 * are exposed for the layout.
 */
package com.ixtatia.ris.enterprise.mymap.categorysearch.ui.mychargingstationform.items

import com.ixtatia.ris.enterprise.mymap.categorysearch.BR
import com.ixtatia.ris.enterprise.mymap.categorysearch.R
import com.ixtatia.ris.enterprise.mymap.features.mychargingstations.MyChargingStation
import com.ixtatia.ris.enterprise.mymap.features.mychargingstations.MyStationAddress
import com.ixtatia.ris.enterprise.mymap.livedata.NonNullableLiveData
import com.ixtatia.ris.enterprise.mymap.navigation.MapNavigator
import com.ixtatia.ris.enterprise.mymap.recyclerview.MultipleRecyclerItem

class AddressItem(val isBlocking: NonNullableLiveData<Boolean>, private val navigator: MapNavigator) : MultipleRecyclerItem() {

    val name = NonNullableLiveData("")
    val street = NonNullableLiveData("")
    val houseNumber = NonNullableLiveData("")
    val postalCode = NonNullableLiveData("")
    val city = NonNullableLiveData("")
    val chargingSpeed = NonNullableLiveData("")
    val showErrors = NonNullableLiveData(false)

    fun update(station: MyChargingStation) {
        this.name.value = station.name
        // A null charging speed becomes an empty string, because the field holds text and cannot
        // be null.
        this.chargingSpeed.value = station.chargingSpeed?.toString() ?: ""
        updateAddress(station.address)
    }

    /**
     * Leaves name and charging speed untouched, so the address can be refreshed on its own.
     */
    fun updateAddress(address: MyStationAddress) {
        this.street.value = address.street
        this.houseNumber.value = address.houseNumber
        this.postalCode.value = address.postalCode
        this.city.value = address.city
    }

    fun onFocusField() {
        navigator.expandBottomSheet()
    }

    override fun getLayoutRes(): Int = R.layout.item_my_charging_stations_address
    override fun getModelId(): Int = BR.item
}
