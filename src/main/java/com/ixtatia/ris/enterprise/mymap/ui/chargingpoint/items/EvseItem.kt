/*
 * Presents one charging point (EVSE) in a carousel, with its availability, id, power, plug types,
 * cost rows and estimated cost each held as live data for data binding. Whether the EVSE counts as
 * AC or DC comes from the charging modes of its plug types. That result decides which flat prices
 * and estimates apply to it. updatePricing rebuilds the cost rows and returns their total weight.
 * Snapping the item into view reports it to the selection listener. The CHAdeMO layout is used
 * only when a CHAdeMO plug exists and the flag allows it.
 */
package com.ixtatia.ris.enterprise.mymap.ui.chargingpoint.items

import android.content.Context
import com.ixtatia.mbcarkit.business.model.vehicle.VehicleAttribute
import com.ixtatia.mbcarkit.business.model.vehicle.unit.NoUnit
import com.ixtatia.mbcarkit.business.model.vehicle.unit.RatioUnit
import com.ixtatia.mbuikit.components.recyclerview.MutableLiveArrayList
import com.ixtatia.ris.enterprise.mymap.BR
import com.ixtatia.ris.enterprise.mymap.R
import com.ixtatia.ris.enterprise.mymap.features.charging.ChargingEvseData
import com.ixtatia.ris.enterprise.mymap.features.charging.ChargingMode
import com.ixtatia.ris.enterprise.mymap.features.charging.EvseAvailability
import com.ixtatia.ris.enterprise.mymap.features.charging.EvsePlugType
import com.ixtatia.ris.enterprise.mymap.features.charging.pricing.EstimatedCost
import com.ixtatia.ris.enterprise.mymap.features.charging.pricing.FlatPricingData
import com.ixtatia.ris.enterprise.mymap.features.charging.pricing.getPricePerUnit
import com.ixtatia.ris.enterprise.mymap.features.charging.pricing.getSectionTitle
import com.ixtatia.ris.enterprise.mymap.livedata.NonNullableLiveData
import com.ixtatia.ris.enterprise.mymap.recyclerview.HorizontalCarouselRecyclerView
import com.ixtatia.ris.enterprise.mymap.recyclerview.MultipleRecyclerItem
import com.ixtatia.ris.enterprise.shared.extension.VehicleProperty
import com.ixtatia.ris.enterprise.shared.utils.PriceUtil

class EvseItem(
    val evseData: ChargingEvseData,
    private val context: Context,
    private val evseSelectedListener: EvsesItem.OnEvseSelectedListener,
    maxSoc: VehicleAttribute<Int, RatioUnit>?,
    val loadingTariff: NonNullableLiveData<Boolean>,
    estimatedCostsAvailable: Boolean,
    private val isChaDemoCardEnable: Boolean
) : MultipleRecyclerItem(), HorizontalCarouselRecyclerView.OnItemSnappedListener {

    /**
     * Maps each of the three availability states to a string resource id, not to resolved text.
     */
    val title = when (evseData.availability) {
        EvseAvailability.AVAILABLE -> NonNullableLiveData(R.string.mystar_map_search_categories_charge_point_available)
        EvseAvailability.NOT_AVAILABLE -> NonNullableLiveData(R.string.mystar_map_search_categories_charge_point_not_available)
        EvseAvailability.UNKNOWN -> NonNullableLiveData(R.string.mystar_map_search_categories_charge_point_no_information)
    }
    val evseId = NonNullableLiveData(evseData.cpoEvseId)
    val maxPower = NonNullableLiveData(evseData.maxPower)
    /**
     * Starts with a fixed euro symbol. updateEstimatedCost replaces it with the matched estimate
     * in that estimate's own currency.
     */
    val estimatedCosts = NonNullableLiveData(PriceUtil.getStringFromValue(evseData.estimatedCost, "\u20ac"))
    val costs = MutableLiveArrayList<PricingElementWeight>()
    /**
     * Duplicates are dropped by plug type, and only the first pair of each type is kept. So the
     * charging mode of a dropped duplicate is never seen by isEvseAc, isEvseDc or the cost
     * filters.
     */
    val plugTypes = MutableLiveArrayList(evseData.types.distinctBy { it.first.ordinal })
    val availabilityState = NonNullableLiveData(evseData.availability)
    val isEstimatedCostsAvailable = NonNullableLiveData(estimatedCostsAvailable)
    /**
     * The title is filled with the max SoC percentage, or with "-" when none is usable.
     */
    val estimateCostsForMaxSoc =
        NonNullableLiveData(context.resources.getString(R.string.mystar_map_search_categories_charge_point_estimated_charging_cost_with_max_soc_title, getMaxSoc(maxSoc)))


    /**
     * A placeholder row is added so the cost list is never empty before any pricing arrives.
     */
    init {
        costs.addAndDispatch(SimplePricingElement(NO_VALUE, EMPTY_STRING))
    }

    override fun getLayoutRes() =
        if (isEvseCHAdeMo() && isChaDemoCardEnable) R.layout.item_charging_point_evse_chademo else R.layout.item_charging_point_evse

    override fun getModelId() = BR.item

    /**
     * Snapping into view makes this EVSE the selected one.
     */
    override fun onItemSnapped() {
        evseSelectedListener.onEvseSelected(this)
    }

    /**
     * Only a valid attribute with both a value and a unit yields text, for example 80 gives "80%".
     * A null attribute, a no-value or invalid state, or a missing value or unit all give "-".
     */
    private fun getMaxSoc(vehicleSoc: VehicleAttribute<Int, RatioUnit>?): String {
        val socValue: VehicleProperty<Int, RatioUnit>? = vehicleSoc?.let {
            when {
                it.isValid -> when {
                    it.value != null && RatioUnit::class == NoUnit::class -> VehicleProperty.ValidNoUnit<Int, RatioUnit>(it.value!!)
                    it.value != null && it.unit != null -> VehicleProperty.ValidWithUnit(it.value!!, it.unit!!)
                    else -> VehicleProperty.Invalid<Int, RatioUnit>()
                }
                it.isNoValue -> VehicleProperty.NoValue<Int, RatioUnit>()
                else -> VehicleProperty.Invalid<Int, RatioUnit>()
            }
        }
        return if (socValue is VehicleProperty.ValidWithUnit<*, *>) "${socValue.value}%" else NO_VALUE
    }

    fun updatePricing(
        generalCosts: List<FlatPricingData>,
        chargingCosts: List<FlatPricingData>
    ): Int {
        // The backing list is changed directly and announced once through dispatchChange, so
        // observers see a single update.
        costs.value.clear()
        handleGeneralCosts(generalCosts)
        filterCostForEvse(chargingCosts)?.let {
            addTariffElements(it)
        }
        // If neither the general fee nor any tariff matched this EVSE, the placeholder row is put
        // back.
        if (costs.value.isEmpty()) {
            costs.value.add(SimplePricingElement(NO_VALUE, EMPTY_STRING))
        }
        costs.dispatchChange()
        // The return value is the summed weight of all rows, general fee and tariff rows included.
        return costs.value.sumBy { it.weight }
    }

    private fun handleGeneralCosts(generalCosts: List<FlatPricingData>) {
        // Only the first general fee matching this EVSE's AC/DC kind is shown.
        filterCostForEvse(generalCosts)?.firstOrNull()?.run {
            costs.value.add(
                SimplePricingElement(
                    context.resources.getString(R.string.mystar_map_charging_evse_tariff_info_general_fee),
                    this.pricingUnit.getPricePerUnit(this.currency, context.resources)
                )
            )
        }
    }

    private fun addTariffElements(costs: List<FlatPricingData>) {
        for ((index, costInfo) in costs.withIndex()) {
            // A row with no start time and no end date, including a row with no restriction at
            // all, becomes a flat row. Only the first such row gets the "charging costs" title.
            // Each later row receives the previous row's maxDuration, for example three
            // unrestricted rows are titled "charging costs", "" and "". Rows with a start time or
            // end date become sectioned rows titled from their restriction.
            if (costInfo.restriction?.startTime == null && costInfo.restriction?.endDate == null) {
                val costTitle = if (index == 0) {
                    context.getString(R.string.mystar_charging_evse_tariff_info_charging_costs)
                } else ""
                this.costs.value.add(
                    SimplePricingElement(
                        costTitle,
                        costInfo.getPricePerUnit(
                            context.resources,
                            if (index > 0) costs.getOrNull(index - 1)?.restriction?.maxDuration else null
                        )
                    )
                )
            } else {
                this.costs.value.add(
                    SectionPricingElement(
                        costInfo.restriction.getSectionTitle(context.resources),
                        EMPTY_STRING, costInfo.getPricePerUnitAndTime(context)
                    )
                )
            }
        }
    }

    fun updateEstimatedCost(estimatedCosts: List<EstimatedCost>?) {
        // If no estimate matches, the current text is kept. postValue lets this run off the main
        // thread.
        findEstimatedCostForEvse(estimatedCosts)?.run {
            this@EvseItem.estimatedCosts.postValue(PriceUtil.buildCurrencyString(price, currency))
        }
    }

    private fun filterCostForEvse(generalCosts: List<FlatPricingData>): List<FlatPricingData>? {
        // An EVSE with both AC and DC plugs is filtered as AC only, because the AC check comes
        // first. A null result means neither kind applies, and the callers then add no rows.
        return when {
            isEvseAc() -> {
                return generalCosts.filter {
                    it.chargingMode == ChargingMode.AC1 || it.chargingMode == ChargingMode.AC3
                }
            }
            isEvseDc() -> {
                return generalCosts.filter {
                    it.chargingMode == ChargingMode.DC
                }
            }
            else -> null
        }
    }

    // AC evses prefer the AC1 estimate and fall back to AC3
    private fun findEstimatedCostForEvse(estimatedCosts: List<EstimatedCost>?): EstimatedCost? {
        return when {
            isEvseAc() -> estimatedCosts?.firstOrNull { it.chargingMode == ChargingMode.AC1 }
                ?: estimatedCosts?.firstOrNull { it.chargingMode == ChargingMode.AC3 }
            // The DC check is reached only when the EVSE has no AC plug.
            isEvseDc() -> estimatedCosts?.firstOrNull { it.chargingMode == ChargingMode.DC }
            else -> null
        }
    }


    /**
     * True when any kept plug charges in AC1 or AC3 mode.
     */
    fun isEvseAc() =
        plugTypes.value.map { it.second }.let {
            (it.contains(ChargingMode.AC1) or it.contains(ChargingMode.AC3))
        }

    /**
     * Used by getLayoutRes to pick the CHAdeMO card.
     */
    fun isEvseCHAdeMo() =
        plugTypes.value.map { it.first }.let {
            it.contains(EvsePlugType.CHADEMO)
        }

    private fun isEvseDc() = plugTypes.value.map { it.second }.contains(ChargingMode.DC)

    companion object {
        private const val NO_VALUE = "-"
        private const val EMPTY_STRING = ""
    }

}
