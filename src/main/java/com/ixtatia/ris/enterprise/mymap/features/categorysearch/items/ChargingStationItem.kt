/*
 * Charging-station list item that maps a ChargingPoint into the base item's details and adds
 * availability and charging-speed state. A point with unknown availability shows a fixed message
 * in place of the count-based text, and each tap is tracked as an analytics event before the click
 * callback runs.
 */
package com.ixtatia.ris.enterprise.mymap.features.categorysearch.items

import android.content.Context

import androidx.lifecycle.MutableLiveData

import com.ixtatia.mbcommonkit.tracking.MBTrackingService
import com.ixtatia.ris.enterprise.mymap.domain.ChargingPoint
import com.ixtatia.ris.enterprise.mymap.features.charging.ChargingStationSpeed
import com.ixtatia.ris.enterprise.mymap.livedata.NonNullableLiveData
import com.ixtatia.ris.enterprise.mymap.map.abstraction.GeoCoordinate
import com.ixtatia.ris.enterprise.mymap.shared.BR
import com.ixtatia.ris.enterprise.mymap.shared.R
import com.ixtatia.ris.enterprise.shared.tracking.MyStarEvent

open class ChargingStationItem(
    private val context: Context,
    chargingPoint: ChargingPoint,
    carCoordinate: GeoCoordinate?,
    sortCriteria: Int?,
    clicked: () -> Unit
) : CategorySearchDetailsItem(
    context,
    CategorySearchDetails(
        carCoordinate,
        chargingPoint.coordinate,
        chargingPoint.poolName,
        chargingPoint.address,
        chargingPoint.amountOfAvailableChargingStations,
        chargingPoint.totalOfChargingStations
    ),
    sortCriteria,
    clicked
) {

    /**
     * Read once at construction, so later changes to availablePois do not update it; a null count
     * counts as unavailable.
     */
    val isStationAvailable = (availablePois.value ?: 0) > 0
    val isUnknown: NonNullableLiveData<Boolean> = NonNullableLiveData(chargingPoint.isUnknown)
    val chargingSpeed: NonNullableLiveData<ChargingStationSpeed> = NonNullableLiveData(chargingPoint.chargingSpeed)

    /**
     * Being a getter, each read in the unknown case creates a new LiveData, while known points
     * reuse the base class's lazily built instance.
     */
    override val availablePoiText: MutableLiveData<String>
        get() = if (isUnknown.value) {
            MutableLiveData(context.getString(R.string.mystar_map_search_categories_charging_station_availability_unknown))
        } else {
            super.availablePoiText
        }

    override fun getLayoutRes(): Int = R.layout.item_charging_station

    override fun getModelId() = BR.item

    /**
     * The tracking event is sent before the callback runs.
     */
    override fun onClicked() {
        MBTrackingService.trackEvent(MyStarEvent.MapCategorySearchChargingDetailTapped)
        super.onClicked()
    }
}
