/*
 * Builds and tracks the rows of a charging filter detail screen. The rows are rebuilt from the
 * saved filter when the view model is built and whenever stateByCurrentSavedFilter is called. At
 * that point a combined hash of each ChargingFilterDefiner's internal state is recorded as the
 * saved baseline. Each change to a live row fires onStateChangedCallback, which compares the
 * current hash with two references: the saved baseline, to decide edit mode, and a lazily computed
 * all-defaults hash, to enable the reset row. saveFilterConfig gathers the criteria from every
 * filter row and hands them to the filter manager.
 */
package com.ixtatia.ris.enterprise.mymap.categorysearch.ui.filter

import androidx.lifecycle.ViewModel
import com.ixtatia.mbuikit.components.recyclerview.MutableLiveArrayList
import com.ixtatia.mbuikit.lifecycle.events.MutableLiveEvent
import com.ixtatia.ris.enterprise.mymap.categorysearch.ui.filter.items.AccessItem
import com.ixtatia.ris.enterprise.mymap.categorysearch.ui.filter.items.AvailableItem
import com.ixtatia.ris.enterprise.mymap.categorysearch.ui.filter.items.ChargingFilterDefiner
import com.ixtatia.ris.enterprise.mymap.categorysearch.ui.filter.items.ChargingSpeedItem
import com.ixtatia.ris.enterprise.mymap.categorysearch.ui.filter.items.MinimumRatingItem
import com.ixtatia.ris.enterprise.mymap.categorysearch.ui.filter.items.ResetItem
import com.ixtatia.ris.enterprise.mymap.categorysearch.ui.filter.items.SortByItem
import com.ixtatia.ris.enterprise.mymap.features.FeatureVisibilityCheckerAbstraction
import com.ixtatia.ris.enterprise.mymap.features.categorysearch.CategorySearchConfig
import com.ixtatia.ris.enterprise.mymap.features.charging.filtering.ChargingStationFilterManager
import com.ixtatia.ris.enterprise.mymap.recyclerview.MultipleRecyclerItem
import com.ixtatia.ris.enterprise.shared.utils.addHash
import com.ixtatia.ris.enterprise.shared.utils.initHash

class FilterDetailViewModel(
    private val filterManager: ChargingStationFilterManager,
    private val featureVisibilityChecker: FeatureVisibilityCheckerAbstraction,
) : ViewModel() {
    val items = MutableLiveArrayList<MultipleRecyclerItem>()
    val showEditMode = MutableLiveEvent<Boolean>()
    /**
     * Hash of the rows as last loaded from the saved filter. A live hash that differs from it
     * means there are unsaved edits.
     */
    private var currentSavedStateHash = 0

    /**
     * Shared by the live filter rows and by resetAllToDefault, so the reset button and edit mode
     * stay in step with the rows.
     */
    private val onStateChangedCallback = {
        refreshResetButtonState()
        showEditMode.sendEvent(currentSavedStateHash != getCurrentStateHash(items.value))
    }

    /**
     * Kept as a field so the same instance is reused across rebuilds and its scroll block event
     * can be exposed through scrollBlocker.
     */
    private val minimumRatingItem = MinimumRatingItem(filterManager, onStateChangedCallback)
    private val resetItem = ResetItem {
        resetAllToDefault()
    }

    private val isAccessItemVisible =
            featureVisibilityChecker.isFeatureWithServiceVisible(730) ||
                    featureVisibilityChecker.isFeatureWithServiceVisible(683) ||
                    featureVisibilityChecker.isFeatureVisible("ris-mystar-emsp-charge-card")

    // State hash of a fresh set of filter items, all reset to their defaults
    private val resetStateHash by lazy {
        // Built from the same row types and visibility conditions as the live list, but without
        // the callback. The row set has to match stateByCurrentSavedFilter, or the defaults hash
        // will never equal the live hash.
        val tempList = mutableListOf<ChargingFilterDefiner>()
        tempList.apply {
            add(
                SortByItem(
                    filterManager,
                    featureVisibilityChecker = featureVisibilityChecker
                )
            )
            add(AvailableItem(filterManager))
            add(ChargingSpeedItem(filterManager))
            if (featureVisibilityChecker.isFeatureVisible("ris-mystar-mmc-filtering-star-ratings")) {
                add(MinimumRatingItem(filterManager))
            }

            if (isAccessItemVisible) {
                add(AccessItem(filterManager, featureVisibilityChecker))
            }

        }.forEach {
            it.resetDefault()
        }
        getCurrentStateHash(tempList)
    }

    init {
        stateByCurrentSavedFilter()
    }

    fun stateByCurrentSavedFilter() {
        // The backing list is refilled in place, and a single change notification is dispatched at
        // the end.
        items.value.clear()
        items.value.apply {
            addAll(
                listOf(
                    SortByItem(filterManager, onStateChangedCallback, featureVisibilityChecker),
                    AvailableItem(filterManager, onStateChangedCallback),
                    ChargingSpeedItem(filterManager, onStateChangedCallback),
                    minimumRatingItem.also { it.resetToCurrent() },
                    resetItem
                )
            )
        }

        // The rating row is always added above and removed here when its feature is hidden.
        if (!featureVisibilityChecker.isFeatureVisible("ris-mystar-mmc-filtering-star-ratings")) {
            items.value.remove(minimumRatingItem)
        }

        if (isAccessItemVisible) {
            // Inserting at size - 1 puts the access row just before the reset row, which stays
            // last.
            items.value.add(
                items.value.size - 1, AccessItem(
                    filterManager,
                    featureVisibilityChecker,
                    onStateChangedCallback
                )
            )
        }

        items.dispatchChange()
        // The baseline is taken after the rows are built from the saved filter, so edit mode
        // starts out matching.
        currentSavedStateHash = getCurrentStateHash(items.value)
        refreshResetButtonState()
    }

    fun saveFilterConfig() {

        val filterConfiguration = mutableSetOf<CategorySearchConfig.FilterCriteria>()
        // Criteria are collected into a set, so a criterion produced by several rows is kept once.
        items.value.filterIsInstance<ChargingFilterDefiner>().forEach {
            filterConfiguration.addAll(it.getFilterCriteriaByConfig())
        }
        items.value.filterIsInstance<ChargingFilterDefiner>().also {
            // The second argument is true when there are no filter rows or every filter row is at
            // its default.
            filterManager.saveFilterSetup(filterConfiguration, it.isEmpty() || it.all { item -> item.isDefault() })
        }
    }

    val scrollBlocker
        get() = minimumRatingItem.blockScrollEvent

    private fun getCurrentStateHash(list: List<MultipleRecyclerItem>): Int {
        var hash = initHash()
        // Only filter rows contribute to the hash. The reset row is skipped.
        list.filterIsInstance<ChargingFilterDefiner>().forEach {
            hash = hash.addHash(it.getInternalStateHash())
        }
        return hash
    }

    private fun resetAllToDefault() {
        items.value.filterIsInstance<ChargingFilterDefiner>().forEach {
            it.resetDefault()
        }
        // Fires the state callback once after all rows are reset, which updates both the reset
        // button and edit mode.
        onStateChangedCallback.invoke()
    }


    private fun refreshResetButtonState() {
        // Reset is enabled only while the rows differ from the all-defaults hash.
        resetItem.isEnabled.value = resetStateHash != getCurrentStateHash(items.value)
    }
}
