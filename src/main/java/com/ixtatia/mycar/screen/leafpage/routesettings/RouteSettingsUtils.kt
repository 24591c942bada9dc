/*
 * Builds the vignette-road country list for an adapter, treating each option's name as a country
 * code for a localized display name. An item is marked selected when it appears in
 * selectedCountries. It is flagged isFirst when its name comes first among names sharing its
 * initial character. The result is sorted with the Collator for loc.
 */
package com.ixtatia.mycar.screen.leafpage.routesettings

import com.ixtatia.mycar.screen.leafpage.routesettings.vignetteroads.VignetteRoadsAdapterItem
import com.ixtatia.ris.enterprise.rcp.logic.model.NaviVignetteRoadOption
import java.text.Collator
import java.util.Locale

object RouteSettingsUtils {

    fun getAdapterListForVignetteRoads(
        loc: Locale,
        availableCountries: List<NaviVignetteRoadOption>,
        selectedCountries: List<NaviVignetteRoadOption>
    ): MutableList<VignetteRoadsAdapterItem> {
        return availableCountries.map {
            val countryName = Locale(loc.language, it.name).displayCountry
            VignetteRoadsAdapterItem(
                    countryCode = it,
                    countryName = Locale(loc.language, it.name).displayCountry,
                    isSelected = selectedCountries.contains(it),
                    isFirst = isCountryFirstChar(availableCountries, countryName)
            )
        }.sortedWith(compareBy(Collator.getInstance(loc)) { it.countryName }).toMutableList()
    }

    /**
     * The grouping uses the default locale's language and plain String sorting, whereas names and
     * ordering in the caller use loc. Given "Austria" and "Albania", only "Albania" heads group
     * 'A' and returns true.
     */
    private fun isCountryFirstChar(availableCountries: List<NaviVignetteRoadOption>, countryName: String): Boolean {
        val availableCountriesMap: Map<Char, List<String>> = availableCountries
                .map {
                    Locale(Locale.getDefault().language, it.name).displayCountry
                }
                .sorted()
                .groupBy { it[0] }

        return availableCountriesMap[countryName[0]]?.first() == countryName
    }
}
