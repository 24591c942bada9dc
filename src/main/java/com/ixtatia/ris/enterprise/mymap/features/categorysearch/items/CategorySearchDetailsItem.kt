/*
 * Base list item that turns a CategorySearchDetails into display values: a two-line name and
 * address text, a distance label, availability counts and text, and a sort key. Most of these are
 * lazy, so they are built from the details on first read and not refreshed afterwards. The sort
 * key and the distance label both use the vehicle-to-point distance, and the sort key falls back
 * to the map-center distance. Subclasses supply the layout and may override the address, the
 * availability text and the click handling.
 */
package com.ixtatia.ris.enterprise.mymap.features.categorysearch.items

import android.content.Context

import androidx.lifecycle.MutableLiveData

import com.ixtatia.ris.enterprise.mymap.recyclerview.MultipleRecyclerItem
import com.ixtatia.ris.enterprise.mymap.shared.R
import com.ixtatia.ris.enterprise.shared.utils.UnitProvider
import com.ixtatia.ris.enterprise.shared.utils.getDistanceString

import kotlin.math.roundToInt

abstract class CategorySearchDetailsItem(
    private val context: Context,
    private val baseDetails: CategorySearchDetails,
    sortCriteria: Int? = null,
    val clicked: () -> Unit
) : MultipleRecyclerItem() {

    /**
     * Built on first read, so an overriding getChargingStationAddress runs only after the subclass
     * is fully constructed.
     */
    val addressText: MutableLiveData<String> by lazy {
        MutableLiveData<String>(getChargingStationAddress())
    }

    /**
     * Shows the rounded vehicle-to-point distance, or a dash with a unit when either coordinate is
     * missing.
     */
    val distance: MutableLiveData<String> by lazy {
        MutableLiveData<String>(getDistanceStringOrDefault())
    }

    val totalPois: MutableLiveData<Int?> = MutableLiveData(baseDetails.totalPoi)
    val availablePois: MutableLiveData<Int?> = MutableLiveData(baseDetails.availablePoi)

    // Given value first, then distance to the vehicle, then distance to the map center
    val sortCriteria: Int by lazy { sortCriteria ?: getPoiDistanceFromVehicle() ?: getPoiDistanceFromCenterOfMap() }

    /**
     * The format receives the current available and total counts; a null total is passed to the
     * format as null.
     */
    open val availablePoiText: MutableLiveData<String> by lazy {
        val availableOfTotal =
            String.format(context.getString(R.string.charging_availability_format), availablePois.value, totalPois.value)
        MutableLiveData<String>(availableOfTotal + " " + context.getString(R.string.mystar_map_search_categories_charging_station_available))
    }

    open fun onClicked() {
        clicked()
    }

    /**
     * Gives the name, then a line break and the address short text; each part is skipped when
     * null, so a result with no name starts with the line break.
     */
    protected open fun getChargingStationAddress(): String {
        val builder = StringBuilder()
        baseDetails.poiName?.let {
            builder.append(it)
        }

        baseDetails.address?.let {
            builder.append(LINE_BREAK).append(it.shortText)
        }
        return builder.toString()
    }

    private fun getDistanceStringOrDefault(): String {
        val distanceFromVehicle = getPoiDistanceFromVehicle()
        return if (distanceFromVehicle != null) {
            getDistanceString(context, distanceFromVehicle, UnitProvider.distanceUnit)
        } else {
            // Only the unit string depends on the setting; with kilometers selected the dash is
            // shown with the meter unit.
            if (UnitProvider.isDistanceKilometer())
                context.getString(R.string.mycar_common_value_unit_distance_m, NO_VALUE)
            else
                context.getString(R.string.mycar_common_value_unit_distance_mi, NO_VALUE)
        }
    }

    /**
     * Null unless both coordinates are present; a distance of 1234.6 rounds to 1235.
     */
    private fun getPoiDistanceFromVehicle(): Int? {
        var distance: Int? = null
        baseDetails.poiCoordinate?.let { poiCoordinate ->
            baseDetails.carCoordinate?.let { carCoordinate ->
                distance = carCoordinate.distanceTo(poiCoordinate).roundToInt()
            }
        }
        return distance
    }

    /**
     * Measured from poiCoordinate to the map center. Returns zero when either coordinate is
     * missing.
     */
    private fun getPoiDistanceFromCenterOfMap(): Int {
        // The return inside the apply blocks leaves the function with the rounded distance;
        // reaching the end means a coordinate was missing.
        baseDetails.mapCenterCoordinate?.let { mapCenterCoordinate ->
            baseDetails.poiCoordinate?.apply {
                distanceTo(mapCenterCoordinate).apply {
                    return roundToInt()
                }
            }
        }
        return DEFAULT_DISTANCE_ZERO
    }

    companion object {
        const val NUMERIC_ZERO = 0.0
        const val NO_VALUE = "-"
        const val LINE_BREAK = "\n"
        private const val DEFAULT_DISTANCE_ZERO = 0
    }
}
