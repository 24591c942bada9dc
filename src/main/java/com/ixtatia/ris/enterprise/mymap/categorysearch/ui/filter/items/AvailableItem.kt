/*
 * Models the "only available stations" toggle of the charging filter. It starts on if the filter
 * manager already holds the Availability criterion. On save it emits that criterion only while the
 * toggle is on. Resetting turns it off, and changes are reported through onStateChanged.
 */
package com.ixtatia.ris.enterprise.mymap.categorysearch.ui.filter.items

import com.ixtatia.ris.enterprise.mymap.categorysearch.BR
import com.ixtatia.ris.enterprise.mymap.categorysearch.R
import com.ixtatia.ris.enterprise.mymap.features.categorysearch.CategorySearchConfig
import com.ixtatia.ris.enterprise.mymap.features.charging.filtering.ChargingFilter
import com.ixtatia.ris.enterprise.mymap.features.charging.filtering.ChargingStationFilterManager
import com.ixtatia.ris.enterprise.mymap.livedata.NonNullableLiveData
import com.ixtatia.ris.enterprise.shared.utils.addHash
import com.ixtatia.ris.enterprise.shared.utils.initHash

class AvailableItem(
    filterManager: ChargingStationFilterManager,
    onStateChanged: () -> Unit = {},
) : ChargingFilterDefiner(onStateChanged) {

    // Initial value comes from a containment check on the current criteria, so it is false when
    // Availability is absent.
    val onlyAvailableStations: NonNullableLiveData<Boolean> =
        NonNullableLiveData(filterManager.filterCriteria.contains(ChargingFilter.Availability)) { onStateChanged() }

    // Gives either an empty list or exactly one Availability criterion.
    override fun getFilterCriteriaByConfig(): List<CategorySearchConfig.FilterCriteria> {
        val criteria = arrayListOf<CategorySearchConfig.FilterCriteria>()
        if (onlyAvailableStations.value) criteria.add(ChargingFilter.Availability)
        return criteria
    }

    override fun isDefault(): Boolean {
        return !onlyAvailableStations.value
    }

    override fun resetDefault() {
        onlyAvailableStations.value = false
    }

    override fun getInternalStateHash(): Int {
        return initHash().addHash(onlyAvailableStations.value)
    }

    override fun getLayoutRes(): Int {
        return R.layout.item_filter_available
    }

    override fun getModelId(): Int {
        return BR.item
    }
}
