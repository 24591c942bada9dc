/*
 * Holds the sort order chosen in the charging filter list, seeded from the first SortBy criterion
 * in the filter manager or distance when none exists. Distance is the default: it yields no
 * criterion, and resetDefault returns to it. The bindable sortBy property lets the layout read and
 * write the choice, and each write notifies the binding and calls onStateChanged.
 */
package com.ixtatia.ris.enterprise.mymap.categorysearch.ui.filter.items

import androidx.annotation.LayoutRes
import androidx.databinding.Bindable
import com.ixtatia.ris.enterprise.mymap.categorysearch.BR
import com.ixtatia.ris.enterprise.mymap.categorysearch.R
import com.ixtatia.ris.enterprise.mymap.features.FeatureVisibilityCheckerAbstraction
import com.ixtatia.ris.enterprise.mymap.features.categorysearch.CategorySearchConfig
import com.ixtatia.ris.enterprise.mymap.features.charging.filtering.ChargingFilter
import com.ixtatia.ris.enterprise.mymap.features.charging.filtering.ChargingStationFilterManager
import com.ixtatia.ris.enterprise.mymap.features.charging.filtering.SortByTypes
import com.ixtatia.ris.enterprise.shared.utils.addHash
import com.ixtatia.ris.enterprise.shared.utils.initHash

class SortByItem(
    filerManager: ChargingStationFilterManager,
    onStateChanged: () -> Unit = {},
    featureVisibilityChecker: FeatureVisibilityCheckerAbstraction
) : ChargingFilterDefiner(onStateChanged) {

    // Read once at construction, so later changes to the feature's visibility are not seen by this
    // item.
    val isSortByStarRatingFeatureVisible: Boolean =
        featureVisibilityChecker.isFeatureVisible("ris-mystar-mmc-filtering-sort-by-rating")

    private var currentSortBy: SortByTypes = filerManager.filterCriteria
        .filterIsInstance<ChargingFilter.SortBy>()
        .firstOrNull()?.sortByType ?: SortByTypes.SORT_BY_DISTANCE

    @get:Bindable
    var sortBy: SortByTypes
        get() = currentSortBy
        set(sortBy) {
            currentSortBy = sortBy
            notifyPropertyChanged(BR.sortBy)
            onStateChanged()
        }

    override fun getFilterCriteriaByConfig(): List<CategorySearchConfig.FilterCriteria> {
        val list = mutableListOf<CategorySearchConfig.FilterCriteria>()
        // Example: sorting by distance leaves the list empty, while any other type adds one SortBy
        // criterion carrying that type.
        if (currentSortBy != SortByTypes.SORT_BY_DISTANCE) list.add(ChargingFilter.SortBy(currentSortBy))
        return list
    }

    override fun isDefault(): Boolean {
        return currentSortBy == SortByTypes.SORT_BY_DISTANCE
    }

    override fun resetDefault() {
        // Only the binding is notified; onStateChanged is not called.
        currentSortBy = SortByTypes.SORT_BY_DISTANCE
        notifyPropertyChanged(BR.sortBy)
    }

    // Hashes the enum's ordinal, so the value depends on the declaration order of SortByTypes.
    override fun getInternalStateHash() = initHash().addHash(currentSortBy.ordinal)

    @LayoutRes
    override fun getLayoutRes() = R.layout.item_filter_sort_by

    override fun getModelId() = BR.item
}
