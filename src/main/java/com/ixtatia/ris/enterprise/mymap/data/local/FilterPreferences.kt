/*
 * Persists category-search filter selections in a private SharedPreferences file named after the
 * package. It stores only charging filters, plus a flag telling whether all filters are at their
 * defaults.
 */
package com.ixtatia.ris.enterprise.mymap.data.local

import android.content.Context
import com.ixtatia.ris.enterprise.mymap.features.categorysearch.CategorySearchConfig.FilterCriteria
import com.ixtatia.ris.enterprise.mymap.features.charging.filtering.ChargingFilter

class FilterPreferences(context: Context) {

    private val preferences = context.getSharedPreferences("${context.packageName}$PREFERENCE_NAME", Context.MODE_PRIVATE)

    fun clear() {
        preferences.edit().clear().apply()
    }

    fun saveFilterSelection(areAllFiltersDefault: Boolean, vararg filter: FilterCriteria) {
        // Clears every stored key, then serializes each ChargingFilter into the same editor;
        // criteria of other types are not stored.
        val edit = preferences.edit().apply {
            clear()
            filter.forEach { criteria ->
                if (criteria is ChargingFilter) {
                    ChargingFilter.serializeChargingFilter(criteria, this)
                }
            }
        }
        edit.apply()
        // Written in a separate edit after the clearing edit is applied, so that clear cannot
        // remove it.
        this.preferences.edit().putBoolean(ALL_FILTERS_ARE_DEFAULT, areAllFiltersDefault).apply()
    }

    fun getAllFilterFromPrefs(): List<FilterCriteria> {
        return listOf(*ChargingFilter.getAllSavedChargingFilter(preferences).toTypedArray())
    }

    fun areAreFiltersDefault(): Boolean {
        // Defaults to true when no flag is stored, for example after clear.
        return preferences.getBoolean(ALL_FILTERS_ARE_DEFAULT, true)
    }

    companion object {
        private const val PREFERENCE_NAME = ".CategorySearch.Filter"
        private const val ALL_FILTERS_ARE_DEFAULT = "all.filters.are.default"
        private const val FILTER_CRITERIA_PREFIX = "key.filter.criteria."
    }
}
