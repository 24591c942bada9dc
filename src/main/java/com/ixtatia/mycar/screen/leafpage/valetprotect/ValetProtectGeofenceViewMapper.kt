/*
 * Formats geofence radius values for display, reading string resources through the injected
 * Context so that the view model receives finished text along with the unit it was rendered in.
 */
package com.ixtatia.mycar.screen.leafpage.valetprotect

import android.content.Context
import com.ixtatia.ris.enterprise.shared.utils.distanceUnit
import com.ixtatia.mbcarkit.business.model.vehicle.unit.DistanceUnit
import com.ixtatia.mycar.R
import com.ixtatia.mycar.screen.shared.model.ValueWithUnit
import com.ixtatia.ris.enterprise.shared.extension.localisedDisplayValue

class ValetProtectGeofenceViewMapper(private val context: Context) {

    val cellRadiusTitle: String
        get() = context.getString(R.string.mystar_leafpage_valet_protect_cell_radius_title)

    /**
     * Puts the localised number and the unit's display name into one formatted string, while
     * unitType keeps the raw unit for callers.
     */
    fun mapToValueWithUnit(value: Double, unit: DistanceUnit): ValueWithUnit {
        return ValueWithUnit(
            value = context.getString(
                R.string.format_string_with_unit,
                value.localisedDisplayValue(),
                distanceUnit(context, unit)
            ),
            unitType = unit
        )
    }
}
