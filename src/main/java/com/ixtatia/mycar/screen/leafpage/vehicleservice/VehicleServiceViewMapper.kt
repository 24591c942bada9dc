/*
 * Turns vehicle service states into display text by reading string and plural resources through
 * the held Context. Most members return one fixed resource string per service item, grouped as a
 * label, status values and info texts for each item. The due-state methods return a Triple of text
 * parts: the first is a heading label, the second a value or continuation, and the third is null
 * in every method here. Apart from the Context no state is kept, so the calls can come in any
 * order. Most calls resolve resources again each time, so the text follows whatever configuration
 * the Context holds at call time.
 */
package com.ixtatia.mycar.screen.leafpage.vehicleservice

import android.content.Context
import com.ixtatia.mbcarkit.business.model.vehicle.VehicleAttribute
import com.ixtatia.mbcarkit.business.model.vehicle.unit.DistanceUnit
import com.ixtatia.mbcarkit.business.model.vehicle.unit.RatioUnit
import com.ixtatia.mycar.R
import com.ixtatia.ris.enterprise.shared.extension.dropDecimal
import com.ixtatia.ris.enterprise.shared.extension.localizeInteger
import com.ixtatia.ris.enterprise.shared.utils.TimeUtils
import com.ixtatia.ris.enterprise.shared.utils.valueWithUnit

class VehicleServiceViewMapper(private val context: Context) {

    /**
     * Resolved from the placeholder resource on each call; nothing is cached.
     */
    fun getPlaceholder() = context.getString(R.string.placeholder_value)

    /**
     * Returns the heading, the days text and null. For days = 3 the middle part is dateInFuture(3)
     * + " (" + the plural text chosen for 3 + ")". getQuantityString uses days twice: once to pick
     * the plural form and once as the format argument.
     */
    fun formatToDueDate(days: Int): Triple<String, String, String?> {

        //Due in xx days
        val dueDate = context.getString(R.string.mycar_leafpage_vehicleservice_dueindays_label)
        // The helper strings fix the order as space, opening bracket, plural text, closing
        // bracket. Zero or negative days are not checked and pass straight into both the date
        // helper and the plural lookup.
        val daysPart = TimeUtils.Format.dateInFuture(days) + getSpace() + getBracketStart() +
                context.resources.getQuantityString(R.plurals.mycar_leafpage_vehicleservice_duein_day_plurals, days, days) + getBracketEnd()

        return Triple(dueDate, daysPart, null)
    }

    /**
     * The distance goes through localizeInteger and is then joined with its unit by valueWithUnit.
     * Like the date variant, there is no range check, so zero or negative distances pass through
     * unchanged, and the third part is null.
     */
    fun formatToDueDistance(distance: Int, unit: DistanceUnit): Triple<String, String, String?> {
        return Triple(
            context.getString(R.string.mycar_leafpage_vehicleservice_dueindistance_label),
            valueWithUnit(
                context,
                distance.localizeInteger(),
                unit),
            null)
    }

    /**
     * The overdue message comes from two resource parts, with the second part placed in the middle
     * slot of the Triple.
     */
    fun getServiceOverDueText(): Triple<String, String, String?> {
        return Triple(
            context.getString(R.string.mycar_leafpage_vehicleservice_overdue_part1_label),
            context.getString(R.string.mycar_leafpage_vehicleservice_overdue_part2_label),
            null
        )
    }

    /**
     * Unlike the other due-state methods, this returns a single String rather than a Triple.
     */
    fun getServiceNotAvailableText(): String {
        return context.getString(R.string.mycar_leafpage_vehicleservice_appointment_contact_explanation_label)
    }

    /**
     * This is the only due-state method whose Triple type allows a null second part, and here both
     * trailing parts are null.
     */
    fun getServiceUnknownText(): Triple<String, String?, String?> {
        return Triple(
            context.getString(R.string.mycar_leafpage_vehicleservice_dueunknown_label),
            null,
            null
        )
    }

    fun getAdBlueLabel() = context.getString(R.string.mycar_leafpage_vehicleservice_adblue_label)

    /**
     * Requires displayUnit to be non-null, because the !! throws NullPointerException otherwise.
     * The display value is passed through dropDecimal before valueWithUnit attaches the unit.
     */
    fun formatAdBlueValue(adBlue: VehicleAttribute.Unit<RatioUnit>) = valueWithUnit(context, adBlue.displayValue.dropDecimal(), adBlue.displayUnit!!)

    /**
     * The resource text is passed to String.format with no arguments, so it goes through format
     * parsing before being returned.
     */
    fun getAdBlueInfoGeneral() = String.format(context.getString(R.string.mycar_leafpage_vehicleservice_adblue_info_general))

    fun getAdBlueInfoUnknown() = context.getString(R.string.mycar_leafpage_vehicleservice_adblue_info_unknown)

    fun getAdBlueInfoWarning() = context.getString(R.string.mycar_leafpage_vehicleservice_adblue_info_warning)

    /**
     * Each brake fluid getter maps to one resource: a label, OK and warning statuses, and general,
     * unknown and warning info texts.
     */
    fun getBrakeFluidLabel() = context.getString(R.string.mycar_leafpage_vehicleservice_brakefluid_label)

    fun getBrakeFluidValueOk() = context.getString(R.string.mycar_leafpage_vehicleservice_brakefluid_status_ok_label)

    fun getBrakeFluidValueWarning() = context.getString(R.string.mycar_leafpage_vehicleservice_brakefluid_status_warning_label)

    fun getBrakeFluidInfoGeneral() = context.getString(R.string.mycar_leafpage_vehicleservice_brakefluid_info_general)

    fun getBrakeFluidInfoUnknown() = context.getString(R.string.mycar_leafpage_vehicleservice_brakefluid_info_unknown)

    fun getBrakeFluidInfoWarning() = context.getString(R.string.mycar_leafpage_vehicleservice_brakefluid_info_warning)

    /**
     * Brake lining wear follows the same six-getter pattern as brake fluid.
     */
    fun getBrakeLiningWearLabel() = context.getString(R.string.mycar_leafpage_vehicleservice_brakeliningwear_label)

    fun getBrakeLiningWearValueOk() = context.getString(R.string.mycar_leafpage_vehicleservice_brakeliningwear_status_ok_label)

    fun getBrakeLiningWearValueWarning() = context.getString(R.string.mycar_leafpage_vehicleservice_brakeliningwear_status_warning_label)

    fun getBrakeLiningWearInfoGeneral() = context.getString(R.string.mycar_leafpage_vehicleservice_brakeliningwear_info_general)

    fun getBrakeLiningWearInfoUnknown() = context.getString(R.string.mycar_leafpage_vehicleservice_brakeliningwear_info_unknown)

    fun getBrakeLiningWearInfoWarning() =
            context.getString(R.string.mycar_leafpage_vehicleservice_brakeliningwear_info_warning)

    /**
     * Coolant level uses the coolantwater resources with the same label, two-status and three-info
     * layout.
     */
    fun getCoolantLevelLabel() = context.getString(R.string.mycar_leafpage_vehicleservice_coolantwater_label)

    fun getCoolantLevelValueOk() = context.getString(R.string.mycar_leafpage_vehicleservice_coolantwater_status_ok_label)

    fun getCoolantLevelValueWarning() =
            context.getString(R.string.mycar_leafpage_vehicleservice_coolantwater_status_warning_label)

    fun getCoolantLevelInfoGeneral() = context.getString(R.string.mycar_leafpage_vehicleservice_coolantwater_info_general)

    fun getCoolantLevelInfoUnknown() = context.getString(R.string.mycar_leafpage_vehicleservice_coolantwater_info_unknown)

    fun getCoolantLevelInfoWarning() = context.getString(R.string.mycar_leafpage_vehicleservice_coolantwater_info_warning)

    /**
     * Park brake has three status values (active, inactive, unknown) instead of an OK/warning
     * pair, plus the usual three info texts.
     */
    fun getParkBrakeStatusLabel() =
            context.getString(R.string.mycar_leafpage_vehicleservice_parkbrakestatus_label)

    fun getParkBrakeStatusValueActive() =
            context.getString(R.string.mycar_leafpage_vehicleservice_parkbrakestatus_status_active_label)

    fun getParkBrakeStatusValueInactive() =
            context.getString(R.string.mycar_leafpage_vehicleservice_parkbrakestatus_status_inactive_label)

    fun getParkBrakeStatusValueUnknown() =
            context.getString(R.string.mycar_leafpage_vehicleservice_parkbrakestatus_status_unknown_label)

    fun getParkBrakeStatusInfoGeneral() =
            context.getString(R.string.mycar_leafpage_vehicleservice_parkbrakestatus_info_general)

    fun getParkBrakeStatusInfoUnknown() =
            context.getString(R.string.mycar_leafpage_vehicleservice_parkbrakestatus_info_unknown)

    fun getParkBrakeStatusInfoWarning() =
            context.getString(R.string.mycar_leafpage_vehicleservice_parkbrakestatus_info_warning)

    /**
     * Starter battery has three status values (charged, partially charged, critical) and more info
     * texts than the other items.
     */
    fun getStarterBatteryLabel() = context.getString(R.string.mycar_leafpage_vehicleservice_starterbattery_label)

    fun getStarterBatteryValueCharged() =
            context.getString(R.string.mycar_leafpage_vehicleservice_starterbattery_status_charged_label)

    fun getStarterBatteryValuePartiallyCharged() =
            context.getString(R.string.mycar_leafpage_vehicleservice_starterbattery_status_partiallycharged_label)

    fun getStarterBatteryValueCritical() =
            context.getString(R.string.mycar_leafpage_vehicleservice_starterbattery_status_critical_label)

    fun getStarterBatteryInfoGeneral() =
            context.getString(R.string.mycar_leafpage_vehicleservice_starterbattery_info_general)

    fun getStarterBatteryInfoUnknown() =
            context.getString(R.string.mycar_leafpage_vehicleservice_starterbattery_info_unknown)

    /**
     * Yellow info reads the partially discharged info resource.
     */
    fun getStarterBatteryYellowInfo() =
        context.getString(R.string.mycar_leafpage_vehicleservice_starterbattery_info_partially_discharged)

    /**
     * Orange info reads the service disabled info resource.
     */
    fun getStarterBatteryOrangeInfo() =
        context.getString(R.string.mycar_leafpage_vehicleservice_starterbattery_info_service_disabled)

    /**
     * The liquid and electric fuel type variants select between two different critical info
     * resources. The electric one reads the high voltage battery text.
     */
    fun getStarterBatteryInfoLowLiquidFuelType() =
            context.getString(R.string.mycar_leafpage_vehicleservice_starterbattery_info_critical)

    fun getStarterBatteryInfoLowElectricFuelType() =
            context.getString(R.string.mycar_leafpage_vehicleservice_starterbattery_info_critical_high_voltage_battery)

    /**
     * Tire pressure adds a third status, go to workshop, alongside OK and warning.
     */
    fun getTirePressureLabel() = context.getString(R.string.mycar_leafpage_vehicleservice_tirepressure_label)

    fun getTirePressureValueOk() = context.getString(R.string.mycar_leafpage_vehicleservice_tirepressure_status_ok_label)

    fun getTirePressureValueWarning() =
            context.getString(R.string.mycar_leafpage_vehicleservice_tirepressure_status_warning_label)

    fun getTirePressureValueGotoWorkshop() =
            context.getString(R.string.mycar_leafpage_vehicleservice_tirepressure_status_gotoworkshop_label)

    fun getTirePressureInfoGeneral() = context.getString(R.string.mycar_leafpage_vehicleservice_tirepressure_info_general)

    fun getTirePressureInfoUnknown() = context.getString(R.string.mycar_leafpage_vehicleservice_tirepressure_info_unknown)

    fun getTirePressureInfoWarning() = context.getString(R.string.mycar_leafpage_vehicleservice_tirepressure_info_warning)

    /**
     * Washer fluid follows the same label, two-status and three-info layout as brake fluid.
     */
    fun getWasherFluidLabel() = context.getString(R.string.mycar_leafpage_vehicleservice_washerfluid_label)

    fun getWasherFluidValueOk() = context.getString(R.string.mycar_leafpage_vehicleservice_washerfluid_status_ok_label)

    fun getWasherFluidValueWarning() = context.getString(R.string.mycar_leafpage_vehicleservice_washerfluid_status_warning_label)

    fun getWasherFluidInfoGeneral() = context.getString(R.string.mycar_leafpage_vehicleservice_washerfluid_info_general)

    fun getWasherFluidInfoUnknown() = context.getString(R.string.mycar_leafpage_vehicleservice_washerfluid_info_unknown)

    fun getWasherFluidInfoWarning() = context.getString(R.string.mycar_leafpage_vehicleservice_washerfluid_info_warning)

    /**
     * These private pieces are used only by formatToDueDate to wrap the plural text in brackets
     * after a space.
     */
    private fun getBracketEnd(): String = ")"

    private fun getBracketStart(): String = "("

    private fun getSpace(): String = " "

    /**
     * Returns a literal empty string rather than a resource, so it does not depend on the Context.
     */
    fun getEmptyString() = ""

}
