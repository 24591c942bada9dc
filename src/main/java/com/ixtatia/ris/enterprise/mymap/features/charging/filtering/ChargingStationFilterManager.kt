/*
 * Holds the active charging-station filter criteria, which are loaded from FilterPreferences and
 * then changed by quick-filter toggles or by replacing the whole setup. Each change is persisted
 * through saveFilterToPrefs, which then fires the optional refresh callback. Criteria are applied
 * in two stages. getPreFilterOptions turns charging-speed and authentication criteria into
 * PoiFilterOption values, and postFilterChargingStations checks availability and rating on a list
 * of points. isQuickFilterSelected works out each toggle's state by reading the same list back.
 */
package com.ixtatia.ris.enterprise.mymap.features.charging.filtering

import com.ixtatia.ris.enterprise.mymap.data.local.FilterPreferences
import com.ixtatia.ris.enterprise.mymap.domain.ChargingPoint
import com.ixtatia.ris.enterprise.mymap.features.categorysearch.CategorySearchConfig
import com.ixtatia.ris.enterprise.mymap.features.categorysearch.filtering.QuickFilter
import com.rallerio.mmcharge.backend.AuthenticationMethodsPoiFilterOption
import com.rallerio.mmcharge.backend.NumericPoiFilterOption
import com.rallerio.mmcharge.backend.PoiFilterOption
import com.rallerio.mmcharge.common.chargingStation.AuthenticationMethod

class ChargingStationFilterManager(private val filterPreferences: FilterPreferences) {

    /**
     * Stays null until setFilterRefreshCallback is called; until then notifyFilterChanged does
     * nothing and changes are only persisted.
     */
    private var filterRefreshCallback: (() -> Unit)? = null

    /**
     * Loaded from preferences once at construction and then changed in place, so callers holding
     * this public list see every later change.
     */
    val filterCriteria = ArrayList<CategorySearchConfig.FilterCriteria>(filterPreferences.getAllFilterFromPrefs())

    fun setFilterRefreshCallback(callback: () -> Unit) {
        filterRefreshCallback = callback
    }

    /**
     * Note: every filter criteria should only have one instance.
     */
    fun setCurrentFilterCriteriaByQuickFilter(quickFilter: QuickFilter) {
        // Each branch builds the criterion for the toggled quick filter and passes it to
        // addReplaceOrRemove, so at most one criterion of that class remains.
        when (quickFilter) {
            ChargingQuickFilter.Availability -> {
                val currentFilter = ChargingFilter.Availability
                val filterIsSelected = quickFilter.isSelected
                addReplaceOrRemove(filterCriteria, currentFilter, filterIsSelected)
            }

            ChargingQuickFilter.MaxKw -> {
                val currentFilter = ChargingFilter.ChargingSpeed(ChargingSpeedFilter.ULTRA_FAST)
                val filterIsSelected = quickFilter.isSelected
                addReplaceOrRemove(filterCriteria, currentFilter, filterIsSelected)
            }

            ChargingQuickFilter.MercedesMeAppMbux -> {
                val quickFilterMethods = listOf(
                    AuthenticationMethod.RemoteStart,
                    AuthenticationMethod.RemoteStartStop,
                )

                // Only the first Authentication criterion is read; the quick filter's methods are
                // merged into its existing methods rather than overwriting them.
                val currentAuth = filterCriteria.filterIsInstance<ChargingFilter.Authentication>()
                    .firstOrNull()
                    ?.authenticationMethods

                if (currentAuth == null) {
                    val currentFilter = ChargingFilter.Authentication(quickFilterMethods)
                    addReplaceOrRemove(filterCriteria, currentFilter, quickFilter.isSelected)
                } else {
                    // Example: existing methods [A] with the toggle on become [A, RemoteStart,
                    // RemoteStartStop]. Toggling off removes both quick methods, and if nothing is
                    // left the Authentication criterion is dropped rather than kept empty.
                    val myFilter: List<AuthenticationMethod> = currentAuth
                        .toMutableList()
                        .let { methods ->
                            if (quickFilter.isSelected) {
                                methods.addAll(quickFilterMethods)
                            } else {
                                methods.removeAll(quickFilterMethods)
                            }
                            methods
                        }
                    val currentFilter = ChargingFilter.Authentication(myFilter)
                    val filterIsSelected = myFilter?.isNotEmpty() ?: false
                    addReplaceOrRemove(filterCriteria, currentFilter, filterIsSelected)
                }
            }

            ChargingQuickFilter.Rating4Stars -> {
                val currentFilter = ChargingFilter.Rating(FOUR_STAR_RATING)
                val filterIsSelected = quickFilter.isSelected
                addReplaceOrRemove(filterCriteria, currentFilter, filterIsSelected)
            }
        }

        // The default flag is simply whether no criterion remains.
        saveFilterToPrefs(filterCriteria.isEmpty())
    }

    /**
     * Toggle state is derived from the current criteria, so it also reflects setups applied
     * through saveFilterSetup.
     */
    fun isQuickFilterSelected(filter: ChargingQuickFilter): Boolean {
        return when (filter) {
            ChargingQuickFilter.Availability -> {
                filterCriteria.contains(ChargingFilter.Availability)
            }

            ChargingQuickFilter.MaxKw -> {
                val chargingSpeedFilter = filterCriteria.filterIsInstance<ChargingFilter.ChargingSpeed>().firstOrNull()
                // Only the first ChargingSpeed criterion counts; any speed other than ULTRA_FAST
                // reads as unselected.
                chargingSpeedFilter?.chargingSpeed == ChargingSpeedFilter.ULTRA_FAST
            }

            ChargingQuickFilter.MercedesMeAppMbux -> {
                val activeAuth = filterCriteria.filterIsInstance<ChargingFilter.Authentication>().firstOrNull()
                val activeMethods = activeAuth?.authenticationMethods
                if (activeMethods == null) {
                    return false
                }

                val quickFilterMethods = listOf(
                    AuthenticationMethod.RemoteStart,
                    AuthenticationMethod.RemoteStartStop,
                )

                // Selected only when both quick methods are present; holding just one of them
                // reads as unselected.
                activeMethods.containsAll(quickFilterMethods)
            }

            ChargingQuickFilter.Rating4Stars -> {
                val ratingFilter = filterCriteria.filterIsInstance<ChargingFilter.Rating>().firstOrNull()
                ratingFilter?.minimumRating == FOUR_STAR_RATING
            }
        }
    }

    /**
     * Keeps only the points that pass every criterion. With no criteria, every point is kept,
     * because all returns true on an empty collection.
     */
    fun postFilterChargingStations(chargingPoints: List<ChargingPoint>) =
        chargingPoints.filter { stationFilterPredicate(it) }

    private fun stationFilterPredicate(station: ChargingPoint): Boolean {
        // Charging speed and authentication criteria always pass here through the else branch;
        // getPreFilterOptions turns them into options instead.
        return filterCriteria.all {
            when (it) {
                is ChargingFilter.Availability -> !station.isUnknown && station.amountOfAvailableChargingStations != 0
                is ChargingFilter.Rating -> station.rating >= it.minimumRating
                else -> true
            }
        }
    }

    /**
     * If several ChargingSpeed criteria exist, the last one's bounds win, while the methods from
     * every Authentication criterion are combined. A null bound produces no numeric option.
     */
    fun getPreFilterOptions(): Set<PoiFilterOption> {
        var chargingPowerMin: Int? = null
        var chargingPowerMax: Int? = null
        val authenticationMethodsFilter = mutableListOf<AuthenticationMethod>()

        filterCriteria.forEach {
            when (it) {
                is ChargingFilter.ChargingSpeed -> {
                    chargingPowerMin = it.chargingSpeed.minPower
                    chargingPowerMax = it.chargingSpeed.maxPower
                }

                is ChargingFilter.Authentication -> {
                    val methods = it.authenticationMethods
                    authenticationMethodsFilter.addAll(methods)
                }
            }
        }

        val preFilterOptions = mutableSetOf<PoiFilterOption>()

        chargingPowerMin?.let { min ->
            preFilterOptions.add(
                NumericPoiFilterOption(
                    NumericPoiFilterOption.Key.CONNECTOR_POWER_LEVEL,
                    NumericPoiFilterOption.Operation.GREATER_AND_EQUAL,
                    min,
                )
            )
        }
        chargingPowerMax?.let { max ->
            preFilterOptions.add(
                NumericPoiFilterOption(
                    NumericPoiFilterOption.Key.CONNECTOR_POWER_LEVEL,
                    NumericPoiFilterOption.Operation.LESS_AND_EQUAL,
                    max,
                )
            )
        }
        // Added on every call, with an empty set when no Authentication criterion is active.
        preFilterOptions.add(AuthenticationMethodsPoiFilterOption(authenticationMethodsFilter.toSet()))
        return preFilterOptions
    }

    /**
     * Replaces the whole list with the given set; here the caller supplies the default flag
     * instead of it being derived from emptiness.
     */
    fun saveFilterSetup(
        myFilters: Set<CategorySearchConfig.FilterCriteria>,
        areAllFiltersDefault: Boolean,
    ) {
        filterCriteria.clear()
        filterCriteria.addAll(myFilters)
        saveFilterToPrefs(areAllFiltersDefault)
    }

    fun areAllFiltersDefault() = filterPreferences.areAreFiltersDefault()

    private fun saveFilterToPrefs(areAllFiltersDefault: Boolean) {
        filterPreferences.saveFilterSelection(areAllFiltersDefault, *filterCriteria.toTypedArray())
        notifyFilterChanged()
    }

    private fun notifyFilterChanged() = filterRefreshCallback?.invoke()

    /**
     * Removes every entry of the same class as [currentFilter] and adds [currentFilter] if it is selected.
     */
    private fun <T : ChargingFilter> addReplaceOrRemove(
        list: ArrayList<CategorySearchConfig.FilterCriteria>,
        currentFilter: T,
        isSelected: Boolean,
    ) {
        // filter builds a separate list first, so removing from list while iterating does not trip
        // the ArrayList's concurrent modification check.
        list.filter { it::class == currentFilter::class }.forEach { previousSelectedFilter ->
            list.remove(previousSelectedFilter)
        }
        // Deselecting removes the criterion entirely; selecting a new value of the same class,
        // such as another rating, replaces the old one.
        if (isSelected) {
            list.add(currentFilter)
        }
    }

    companion object {
        private const val FOUR_STAR_RATING = 4
    }
}
