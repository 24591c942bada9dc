/*
 * Turns consumption data and string resources into display text for the WLTP dialog. The view
 * model calls it to build the combined-consumption line, falling back to a unit-specific
 * placeholder when no value exists. It also returns the fixed explanation and disclaimer strings.
 * It holds only a Context and no state of its own.
 */
package com.ixtatia.mycar.screen.leafpage.individualconsumption

import android.content.Context
import com.ixtatia.mbcarkit.business.model.consumption.VehicleConsumptionUnit
import com.ixtatia.mbcarkit.business.model.vehicle.unit.CombustionConsumptionUnit
import com.ixtatia.mycar.R
import com.ixtatia.ris.enterprise.shared.utils.UnitProvider
import com.ixtatia.ris.enterprise.shared.utils.combustionConsumptionValueUnit

class WltpInfoViewMapper(
    private val context: Context
) {

    /**
     * The unit comes from the global UnitProvider setting, not from any consumption data. Each
     * known unit wraps the placeholder in that unit's format string; the unspecified unit yields
     * the bare placeholder. The when covers every enum constant, so no else branch is needed.
     */
    fun mapToNoValueText(): String =
        UnitProvider.combustionConsumptionUnit.let {
            when (it) {
                CombustionConsumptionUnit.KM_PER_LITER ->
                    context.getString(R.string.mycar_common_value_unit_combustion_km_per_liter,
                        context.getString(R.string.placeholder_value))
                CombustionConsumptionUnit.LITER_PER_100KM ->
                    context.getString(R.string.mycar_common_value_unit_combustion_liter_per_100_km,
                        context.getString(R.string.placeholder_value))
                CombustionConsumptionUnit.MPG_UK ->
                    context.getString(R.string.mycar_common_value_unit_combustion_mpg_uk,
                        context.getString(R.string.placeholder_value))
                CombustionConsumptionUnit.MPG_US ->
                    context.getString(R.string.mycar_common_value_unit_combustion_mpg_us,
                        context.getString(R.string.placeholder_value))
                CombustionConsumptionUnit.UNSPECIFIED_COMBUSTION_CONSUMPTION_UNIT ->
                    context.getString(R.string.placeholder_value)
            }
        }

    /**
     * The number is first rendered with the format_decimal_amount resource pattern through
     * String.format, so its precision follows that resource and the default locale. The resulting
     * text and the passed unit then go to combustionConsumptionValueUnit. Unlike mapToNoValueText,
     * this uses the unit given with the value.
     */
    fun mapToWltpCombinedText(value: Double, unit: VehicleConsumptionUnit): String =
        combustionConsumptionValueUnit(
            context,
            context.getString(R.string.format_decimal_amount).format(value),
            unit
        )

    fun getWltpInfoText(): String = context.getString(R.string.mycar_leafpage_individualconsumption_explanation_whatiswltp_text)

    fun getWltpDisclaimer(): String = context.getString(R.string.mycar_leafpage_individualconsumption_explanation_whatiswltp_disclaimer)
}
