/*
 * Formats values, hint text and a colour for the range-assist settings rows from the Context's
 * string and colour resources.
 */
package com.ixtatia.ris.enterprise.mymap.ui.rangeassist

import android.content.Context
import androidx.core.content.ContextCompat
import com.ixtatia.ris.enterprise.mymap.settings.R

class RangeAssistSettingsViewMapper(private val context: Context) {

    /**
     * The sentinel "-1" shows as "0": "-1" is formatted with "0", while "45" is formatted with
     * "45".
     */
    fun getSliderValues(value: String): String {
        val sliderValue = if (value == INVALID_VALUE) DEFAULT_SLIDER_VALUE else value
        return context.getString(R.string.mycar_common_value_unit_ratio_percent, sliderValue)
    }

    fun getMercedesMeChargeOnlyHint() =
        context.getString(R.string.mystar_map_eq_route_settings_mercedes_me_charge_only)

    fun getDetailsTextColor() = ContextCompat.getColor(context, R.color.grey)

    companion object {
        // Both values are strings because getSliderValues compares and formats text, not numbers.
        const val INVALID_VALUE = "-1"
        const val DEFAULT_SLIDER_VALUE = "0"
    }
}
