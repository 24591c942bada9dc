/*
 * Turns one saved charging station into a list row for data binding. Name, formatted address,
 * distance text and charging speed are read once at construction into LiveData and are not
 * recomputed later. Distance is measured from the car location when one is given, otherwise from
 * the device location. When neither location is known, the distance shows a dash with the current
 * unit. A click hands the station to the navigator to open its form.
 */
package com.ixtatia.ris.enterprise.mymap.categorysearch.ui.mychargingstations.items

import android.content.Context
import androidx.lifecycle.MutableLiveData
import com.ixtatia.ris.enterprise.mymap.categorysearch.BR
import com.ixtatia.ris.enterprise.mymap.categorysearch.R
import com.ixtatia.ris.enterprise.mymap.features.mychargingstations.MyChargingStation
import com.ixtatia.ris.enterprise.mymap.livedata.NonNullableLiveData
import com.ixtatia.ris.enterprise.mymap.map.abstraction.GeoCoordinate
import com.ixtatia.ris.enterprise.mymap.navigation.MapNavigator
import com.ixtatia.ris.enterprise.mymap.recyclerview.MultipleRecyclerItem
import com.ixtatia.ris.enterprise.shared.utils.UnitProvider
import com.ixtatia.ris.enterprise.shared.utils.getDistanceString

class MyChargingStationItem(
    private val myStation: MyChargingStation,
    private val context: Context,
    carLocation: GeoCoordinate? = null,
    deviceLocation: GeoCoordinate? = null,
    private val navigator: MapNavigator
) : MultipleRecyclerItem() {
    companion object {
        private const val NO_VALUE = "-"
    }

    val name = NonNullableLiveData(myStation.name)
    val address = NonNullableLiveData(myStation.address.getFormatted(false))
    /**
     * This runs during construction; context is already set because constructor properties are
     * assigned before body initializers run.
     */
    val distance = NonNullableLiveData(getDistance(carLocation, deviceLocation, myStation))
    val chargingSpeed = MutableLiveData(myStation.chargingSpeed)

    override fun getLayoutRes(): Int = R.layout.item_my_charging_station

    override fun getModelId(): Int = BR.item

    fun onClick() {
        navigator.showMyChargingStationFormFragment(myStation)
    }

    private fun getDistance(
        carLocation: GeoCoordinate?,
        deviceLocation: GeoCoordinate?,
        myStation: MyChargingStation
    ): String =
        (carLocation ?: deviceLocation)?.let {
            getDistanceString(
                context,
                myStation.coordinate.distanceTo(it).toInt(),
                UnitProvider.distanceUnit
            )
        } ?: getNoDistanceString()

    /**
     * Picks the km or mi format string by the current distance unit and fills it with the dash.
     */
    private fun getNoDistanceString(): String = if (UnitProvider.isDistanceKilometer()) {
        context.getString(R.string.mycar_common_value_unit_distance_km, NO_VALUE)
    } else {
        context.getString(R.string.mycar_common_value_unit_distance_mi, NO_VALUE)
    }
}
