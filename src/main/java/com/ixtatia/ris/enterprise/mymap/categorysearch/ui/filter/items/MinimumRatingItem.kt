/*
 * Keeps the minimum star rating chosen in the charging filter list as live data. It is seeded from
 * the first Rating criterion in the filter manager, or 0 when none is applied. A rating of 0 means
 * no restriction: it yields no criterion, counts as default and is what resetDefault sets.
 * resetToCurrent restores the applied value, and the lambda given to the live data forwards to
 * onStateChanged.
 */
package com.ixtatia.ris.enterprise.mymap.categorysearch.ui.filter.items

import androidx.annotation.LayoutRes
import com.ixtatia.mbuikit.lifecycle.events.MutableLiveEvent
import com.ixtatia.ris.enterprise.mymap.categorysearch.BR
import com.ixtatia.ris.enterprise.mymap.categorysearch.R
import com.ixtatia.ris.enterprise.mymap.features.categorysearch.CategorySearchConfig
import com.ixtatia.ris.enterprise.mymap.features.charging.filtering.ChargingFilter
import com.ixtatia.ris.enterprise.mymap.features.charging.filtering.ChargingStationFilterManager
import com.ixtatia.ris.enterprise.mymap.livedata.NonNullableLiveData
import com.ixtatia.ris.enterprise.mymap.utils.ScrollingBlockable
import com.ixtatia.ris.enterprise.shared.utils.addHash
import com.ixtatia.ris.enterprise.shared.utils.initHash

class MinimumRatingItem(
    private val filerManager: ChargingStationFilterManager,
    onStateChanged: () -> Unit = {}
) : ChargingFilterDefiner(onStateChanged), ScrollingBlockable {

    companion object {
        private const val DEFAULT_RATING = 0
    }

    // Required by ScrollingBlockable; nothing in this class posts to it.
    override val blockScrollEvent = MutableLiveEvent<Boolean>()
    val minimumRating = NonNullableLiveData(
        getDefaultMinimumRating(filerManager),
        { this.onStateChanged() }
    )

    fun resetToCurrent() {
        val defaultMinimumRating = getDefaultMinimumRating(filerManager)
        // Assigns only when the value differs, so an unchanged rating is not written back.
        if (minimumRating.value != defaultMinimumRating) {
            minimumRating.value = defaultMinimumRating
        }
    }

    private fun getDefaultMinimumRating(filerManager: ChargingStationFilterManager): Int {
        return filerManager.filterCriteria
            .filterIsInstance<ChargingFilter.Rating>()
            .firstOrNull()
            ?.minimumRating ?: DEFAULT_RATING
    }

    override fun getFilterCriteriaByConfig(): List<CategorySearchConfig.FilterCriteria> {
        val list = mutableListOf<CategorySearchConfig.FilterCriteria>()
        // Example: a rating of 3 yields a list holding Rating(3), while 0 yields an empty list.
        if (minimumRating.value > 0) {
            list.add(ChargingFilter.Rating(minimumRating.value))
        }
        return list
    }

    override fun isDefault(): Boolean {
        return minimumRating.value == 0
    }

    override fun resetDefault() {
        minimumRating.value = 0
    }

    // The hash depends only on the current rating.
    override fun getInternalStateHash() = initHash().addHash(minimumRating.value)

    @LayoutRes
    override fun getLayoutRes() = R.layout.item_filter_minimum_rating

    override fun getModelId() = BR.item
}
