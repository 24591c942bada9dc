/*
 * Defines the charging filter criteria used by category search and stores them in
 * SharedPreferences, with one key per filter kind. serializeChargingFilter writes one filter into
 * an editor supplied by the caller and returns that editor, so calls can be chained before the
 * caller applies or commits it. getAllSavedChargingFilter reads every key back and rebuilds only
 * the filters whose values are present. Enum filters are stored by ordinal and authentication
 * methods by name, so enum order and names are part of the saved format.
 */
package com.ixtatia.ris.enterprise.mymap.features.charging.filtering

import android.content.SharedPreferences

import com.ixtatia.ris.enterprise.mymap.features.categorysearch.CategorySearchConfig
import com.rallerio.mmcharge.common.chargingStation.AuthenticationMethod

import kotlin.collections.listOfNotNull

sealed class ChargingFilter : CategorySearchConfig.FilterCriteria() {

    object Availability : ChargingFilter()
    class ChargingSpeed(val chargingSpeed: ChargingSpeedFilter) : ChargingFilter()
    class Authentication(val authenticationMethods: List<AuthenticationMethod>) : ChargingFilter()
    class Rating(val minimumRating: Int) : ChargingFilter()
    class SortBy(val sortByType: SortByTypes) : ChargingFilter()

    companion object {

        private const val JOIN_SEPARATOR = ","

        private const val PREF_KEY_AVAILABILITY = "key.Availability"
        private const val PREF_KEY_CHARGING_SPEED = "key.ChargingSpeed"
        private const val PREF_KEY_AUTHENTICATION = "key.Authentication"
        private const val PREF_KEY_RATING = "key.Rating"
        private const val PREF_KEY_SORT_BY = "key.SortBy"

        fun serializeChargingFilter(
            filter: ChargingFilter,
            prefEditor: SharedPreferences.Editor
        ): SharedPreferences.Editor {
            // The when covers every sealed subclass, so a new subclass needs a branch here and a
            // matching read in getAllSavedChargingFilter.
            return when (filter) {
                Availability -> {
                    // When reading, only the presence of this key counts; the stored boolean is
                    // never read back.
                    prefEditor.putBoolean(PREF_KEY_AVAILABILITY, true)
                }
                is ChargingSpeed -> {
                    // Because the ordinal is stored, reordering ChargingSpeedFilter would change
                    // which speed an existing saved value restores.
                    prefEditor.putInt(PREF_KEY_CHARGING_SPEED, filter.chargingSpeed.ordinal)
                }
                is Authentication -> {
                    // Stored as the comma-separated enum names
                    val authString = filter.authenticationMethods.joinToString(JOIN_SEPARATOR) { it.name }
                    prefEditor.putString(PREF_KEY_AUTHENTICATION, authString)
                }
                is Rating -> {
                    prefEditor.putInt(PREF_KEY_RATING, filter.minimumRating)
                }
                is SortBy -> {
                    prefEditor.putInt(PREF_KEY_SORT_BY, filter.sortByType.ordinal)
                }
            }
        }

        fun getAllSavedChargingFilter(prefs: SharedPreferences): List<ChargingFilter> {
            val availability =
                if (prefs.contains(PREF_KEY_AVAILABILITY)) Availability
                else null
            // A missing key yields -1, which matches no ordinal, so no ChargingSpeed filter is
            // built; a stored 1 restores FAST.
            val chargingSpeed = prefs.getInt(PREF_KEY_CHARGING_SPEED, -1)
                .let { ordinal -> ChargingSpeedFilter.values().find { it.ordinal == ordinal } }
                ?.let { ChargingSpeed(it) }
            val authentication = prefs.getString(PREF_KEY_AUTHENTICATION, "")
                ?.split(JOIN_SEPARATOR)
                ?.takeIf { it.isNotEmpty() }
                ?.mapNotNull { methodName ->
                    AuthenticationMethod.values().find { it.name == methodName }
                }
                ?.let { Authentication(it) }
            // contains is checked because any Int, including 0, is a valid rating, so no default
            // value can mark absence.
            val rating =
                if (prefs.contains(PREF_KEY_RATING)) Rating(prefs.getInt(PREF_KEY_RATING, 0))
                else null
            val sortBy = prefs.getInt(PREF_KEY_SORT_BY, -1)
                .let { ordinal -> SortByTypes.values().find { it.ordinal == ordinal } }
                ?.let { SortBy(it) }

            // The result order is always availability, speed, authentication, rating, sort, with
            // absent entries left out.
            return listOfNotNull(availability, chargingSpeed, authentication, rating, sortBy)
        }
    }
}
