/*
 * Builds a recycler row that shows how many stations at a charging point are free. It copies the
 * point's availability, unknown and restricted flags into LiveData once, in the constructor, and
 * turns the counts into a display string. Nothing here changes these values later.
 */
package com.ixtatia.ris.enterprise.mymap.ui.charging2.items

import android.content.Context
import androidx.annotation.LayoutRes
import androidx.lifecycle.MutableLiveData
import com.ixtatia.ris.enterprise.mymap.BR
import com.ixtatia.ris.enterprise.mymap.R
import com.ixtatia.ris.enterprise.mymap.domain.ChargingPoint
import com.ixtatia.ris.enterprise.mymap.livedata.NonNullableLiveData
import com.ixtatia.ris.enterprise.mymap.recyclerview.MultipleRecyclerItem

open class ChargingAvailabilityItem(chargingPoint: ChargingPoint, context: Context) : MultipleRecyclerItem() {

    val isAvailable = NonNullableLiveData(chargingPoint.amountOfAvailableChargingStations > 0)
    val isUnknown = NonNullableLiveData(chargingPoint.isUnknown)
    /**
     * Must stay below isUnknown, because properties initialise in declaration order and
     * getAvailableText reads isUnknown.value; declared earlier, it would read a field that is not
     * yet set.
     */
    val availableChargingText = MutableLiveData(getAvailableText(context, chargingPoint))
    val isRestricted = NonNullableLiveData(chargingPoint.isRestricted)

    /**
     * When availability is unknown, only the unknown text is shown. Otherwise the format resource
     * gets the available count and then the total, e.g. 2 and 6, and the available label is
     * appended after a space.
     */
    private fun getAvailableText(context: Context, chargingPoint: ChargingPoint) = when {
        isUnknown.value -> context.getString(R.string.mystar_map_search_categories_charging_station_availability_unknown)
        else -> String.format(context.getString(R.string.charging_availability_format), chargingPoint.amountOfAvailableChargingStations, chargingPoint.totalOfChargingStations) + " " +
                context.getString(R.string.mystar_map_search_categories_charging_station_available)
    }

    override fun getModelId(): Int = BR.item

    @LayoutRes
    override fun getLayoutRes(): Int = R.layout.item_charging_station_availability2
}
