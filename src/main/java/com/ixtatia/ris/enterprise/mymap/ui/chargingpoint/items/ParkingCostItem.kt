/*
 * Turns a station's parking tariffs into price rows and shows only those that match the current AC
 * or DC filter. update rebuilds the full list in allCosts, either flat or grouped under two
 * headers, and filterChargingMode copies the matching subset into the observable costs list. The
 * last chosen mode is remembered, so new tariff data is filtered the same way without another
 * call. Until a mode is chosen, costs stays untouched.
 */
package com.ixtatia.ris.enterprise.mymap.ui.chargingpoint.items

import android.content.res.Resources
import com.ixtatia.mbuikit.components.recyclerview.MutableLiveArrayList
import com.ixtatia.ris.enterprise.mymap.BR
import com.ixtatia.ris.enterprise.mymap.R
import com.ixtatia.ris.enterprise.mymap.features.charging.ChargingMode
import com.ixtatia.ris.enterprise.mymap.features.charging.TariffDimension
import com.ixtatia.ris.enterprise.mymap.features.charging.pricing.FlatPricingData
import com.ixtatia.ris.enterprise.mymap.features.charging.pricing.PricingUnit
import com.ixtatia.ris.enterprise.mymap.features.charging.pricing.getPricePerUnit
import com.ixtatia.ris.enterprise.mymap.features.charging.pricing.TariffRestriction
import com.ixtatia.ris.enterprise.mymap.features.charging.pricing.getDuration
import com.ixtatia.ris.enterprise.mymap.recyclerview.MultipleRecyclerItem
import com.ixtatia.ris.enterprise.shared.utils.Currency

class ParkingCostItem : MultipleRecyclerItem() {

    override fun getLayoutRes(): Int = R.layout.item_charging_point_parking

    override fun getModelId(): Int = BR.item

    val costs = MutableLiveArrayList<MultipleRecyclerItem>()
    /**
     * Unfiltered rows from the last update; costs only ever receives a filtered copy of this list.
     */
    private val allCosts = mutableListOf<MultipleRecyclerItem>()
    /**
     * Null until filterChargingMode is first called.
     */
    private var currentChargingModeAC: Boolean? = null

    fun update(parkingCosts: List<FlatPricingData>, resources: Resources) {
        allCosts.clear()
        // The first list gets every tariff whose dimension is neither parking during charging nor
        // parking after charging; the second gets the ones that are.
        val (defaultCostParkingWhileCharging, costParkingWhileNotCharging) = parkingCosts.partition {
            (it.pricingUnit.tariffDimension != TariffDimension.ParkingDuringCharging &&
                    it.pricingUnit.tariffDimension != TariffDimension.ParkingAfterCharging)
        }
        // With no during- or after-charging tariffs the rows are flat. Otherwise the first list is
        // not shown at all, and the two groups get headers.
        if (costParkingWhileNotCharging.isEmpty()) {
            //Simple format
            fillPricing(defaultCostParkingWhileCharging, resources)
        } else {
            //Tree format
            val (acParkingCosts, dcParkingCosts) = costParkingWhileNotCharging.partition {
                // The first list holds ParkingDuringCharging tariffs and the second holds
                // ParkingAfterCharging ones.
                it.pricingUnit.tariffDimension == TariffDimension.ParkingDuringCharging
            }
            //Parking during charging, headed by its own separator
            val parkingWhileCharging = resources.getString(R.string.mystar_charging_evse_parking_while_charging)
            // Header row: a label only, with an empty price.
            allCosts.add(SimplePricingElement(parkingWhileCharging, "", R.layout.item_charging_point_evse_simple_parking_element))
            fillPricing(acParkingCosts, resources, true)

            //Parking after charging, headed by its own separator
            val parkingWhileNotCharging = resources.getString(R.string.mystar_charging_evse_parking_while_not_charging)
            allCosts.add(SimplePricingElement(parkingWhileNotCharging, "", R.layout.item_charging_point_evse_simple_parking_element))
            fillPricing(dcParkingCosts, resources, true)
        }
        // Re-applies the remembered mode so the visible list matches the new data.
        currentChargingModeAC?.let { filterChargingMode(it) }
    }

    fun filterChargingMode(isAC: Boolean) {
        currentChargingModeAC = isAC
        val filteredCosts = mutableListOf<MultipleRecyclerItem>()
        //Add the corresponding parking items
        filteredCosts.addAll(
            allCosts
                .filterIsInstance<SimplePricingElement>()
                .filter {
                    it.getLayoutRes() == R.layout.item_charging_point_evse_simple_parking_element
                }
                .filter {
                    // Rows from a null charging mode, or any mode other than AC1 or AC3, carry
                    // isAC false, so they appear under the DC filter.
                    it.isAC == isAC
                }
        )
        // Mutates the backing list in place and notifies observers once afterwards.
        costs.value.clear()
        costs.value.addAll(filteredCosts)
        costs.dispatchChange()
    }

    // region ########################### Fill Pricing #################################
    private fun fillPricing(priceList: List<FlatPricingData>, resources: Resources, isSubList: Boolean = false) {
        // Rows are appended in tariff order, after any header already added.
        priceList.forEach {
            addElement(it.chargingMode, it.pricingUnit, it.restriction, it.currency, resources, isSubList)
        }
    }

    private fun addElement(chargingMode: ChargingMode?, pricingUnit: PricingUnit, restriction: TariffRestriction?,
                           currency: Currency, resources: Resources, isSubElement: Boolean) {
        allCosts.add(
            if (restriction == null) {
                val parking = resources.getString(R.string.mystar_charging_evse_parking)
                SimplePricingElement(
                    parking,
                    pricingUnit.getPricePerUnit(currency, resources),
                    R.layout.item_charging_point_evse_simple_parking_element,
                    isSubElement,
                    (chargingMode == ChargingMode.AC1 || chargingMode == ChargingMode.AC3))
            } else {
                SimplePricingElement(
                    restriction.getDuration(resources),
                    pricingUnit.getPricePerUnit(currency, resources),
                    R.layout.item_charging_point_evse_simple_parking_element,
                    isSubElement,
                    (chargingMode == ChargingMode.AC1 || chargingMode == ChargingMode.AC3))
            }
        )
    }
    // endregion

    companion object {
        private const val EMPTY_STRING = ""
    }
}
