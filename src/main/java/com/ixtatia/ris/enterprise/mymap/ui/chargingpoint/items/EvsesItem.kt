/*
 * Turns a station's charging points into EvseItem rows for one recycler entry and selects one
 * while this item is being built, so the listener must be ready before construction. All rows
 * share one loading flag. postPricing later fills in each row's tariffs and estimated cost and
 * derives a single tariff style for the whole block.
 */
package com.ixtatia.ris.enterprise.mymap.ui.chargingpoint.items

import android.content.Context
import com.ixtatia.mbcarkit.business.model.vehicle.VehicleAttribute
import com.ixtatia.mbcarkit.business.model.vehicle.unit.RatioUnit
import com.ixtatia.mbuikit.components.recyclerview.MutableLiveArrayList
import com.ixtatia.ris.enterprise.mymap.BR
import com.ixtatia.ris.enterprise.mymap.R
import com.ixtatia.ris.enterprise.mymap.features.charging.ChargingEvseData
import com.ixtatia.ris.enterprise.mymap.features.charging.pricing.EstimatedCostsForEvse
import com.ixtatia.ris.enterprise.mymap.features.charging.pricing.FlatPricingData
import com.ixtatia.ris.enterprise.mymap.livedata.NonNullableLiveData
import com.ixtatia.ris.enterprise.mymap.recyclerview.MultipleRecyclerItem

class EvsesItem(
    evses: List<ChargingEvseData>,
    context: Context,
    evseSelectedListener: OnEvseSelectedListener,
    maxSoc: VehicleAttribute<Int, RatioUnit>?,
    preSelectedPosition: Int = 0,
    estimatedCostsAvailable: Boolean,
    isChaDemoCardEnabled: Boolean
) : MultipleRecyclerItem() {

    override fun getLayoutRes(): Int = R.layout.item_charging_point_evses

    override fun getModelId(): Int = BR.item

    val evses = MutableLiveArrayList<EvseItem>()
    val selectedIndex = NonNullableLiveData(preSelectedPosition)
    val chargingTariffStyle = NonNullableLiveData(0)
    val loadingTariff = NonNullableLiveData(false)

    init {
        // Inside init, evses means the constructor parameter, not the property of the same name;
        // the property is reached through this.evses.
        val allEvseItems: List<EvseItem> = evses.map {
            EvseItem(
                it,
                context,
                evseSelectedListener,
                maxSoc,
                loadingTariff,
                estimatedCostsAvailable,
                isChaDemoCardEnabled
            )
        }
        // sortedBy is stable and false sorts before true, so non-CHAdeMO rows come first in their
        // original order, and the preselected index counts positions in this sorted list.
        this.evses.addAllAndDispatch(allEvseItems.sortedBy { it.isEvseCHAdeMo() })
        // Auto select the preselected position or the first evse
        if (this.evses.value.size > preSelectedPosition) {
            evseSelectedListener.onEvseSelected(this.evses.value[preSelectedPosition])
        } else {
            // An index past the end falls back to the first row, and with no rows nothing is
            // selected.
            this.evses.value.firstOrNull()?.let(evseSelectedListener::onEvseSelected)
        }
    }

    fun postPricing(generalCosts: List<FlatPricingData>, chargingCosts: List<FlatPricingData>, estimatedCosts: List<EstimatedCostsForEvse>) {
        loadingTariff.value = false
        // Holds the highest style over all rows. For example, rows returning 0, 2 and 3 give 3,
        // which is posted as 2. With all zeros or no rows, the -1 is clamped to 0.
        var maxTariffStyle = 0
        evses.value.forEach { evse ->
            val newStyle = evse.updatePricing(generalCosts, chargingCosts)
            if (newStyle > maxTariffStyle) {
                maxTariffStyle = newStyle
            }
            // Rows are matched by cpoEvseId and the first hit wins; a row with no match receives
            // null.
            evse.updateEstimatedCost(estimatedCosts.firstOrNull {
                it.cpoEvseId == evse.evseData.cpoEvseId
            }?.costs)
        }
        // after getting all the styles from the generated evses we store the highest result, shifted down by one
        chargingTariffStyle.postValue((maxTariffStyle - 1).coerceAtLeast(0))
    }

    interface OnEvseSelectedListener {
        fun onEvseSelected(item: EvseItem)
    }
}
