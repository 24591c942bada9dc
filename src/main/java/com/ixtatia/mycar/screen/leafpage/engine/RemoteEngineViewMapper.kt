/*
 * Produces the display text for the remote engine-start screen by resolving string resources
 * through the injected Context. Most methods take no arguments and return exactly one resource
 * string. A few methods do more: they format timestamps through TimeUtils, substitute a tank level
 * into a format string, or join a parsed temperature to its unit with valueWithUnit. The class
 * keeps no state beyond the Context, so its methods can be called in any order and as often as
 * needed.
 */
package com.ixtatia.mycar.screen.leafpage.engine

import android.content.Context

import com.ixtatia.mbcarkit.business.model.vehicle.VehicleAttribute
import com.ixtatia.mbcarkit.business.model.vehicle.unit.TemperatureUnit
import com.ixtatia.mycar.R
import com.ixtatia.ris.enterprise.shared.utils.TimeUtils
import com.ixtatia.ris.enterprise.shared.utils.valueWithUnit

/**
 * The class is open so it can be subclassed. Its only field is the Context, which every method
 * uses for resource lookups or passes on to TimeUtils and valueWithUnit. Results therefore follow
 * that Context's current resource configuration.
 */
open class RemoteEngineViewMapper(private val context: Context) {

    fun mapTextActive(): String {
        return context.getString(R.string.placeholder_value)
    }

    fun mapTextInactive(): String {
        return context.getString(R.string.placeholder_value)
    }

    /**
     * formatTemperatureValue also uses this text in place of a temperature that does not parse as
     * a number.
     */
    fun mapTextNoValue(): String {
        return context.getString(R.string.placeholder_value)
    }

    fun mapTextUnknown(): String {
        return context.getString(R.string.placeholder_value)
    }

    /**
     * The stop-failed case and the stop-error case read different resources: this one has its own
     * stop-failed text, while mapToEngineStopError falls back to the general error text.
     */
    fun mapToEngineStopFailed(): String {
        return context.getString(R.string.mycar_leafpage_engine_infopopup_error_stopfailed_text)
    }

    /**
     * This resolves the same resource as mapToEngineStartError, so editing that one string changes
     * both the stop and start error messages.
     */
    fun mapToEngineStopError(): String {
        return context.getString(R.string.mycar_leafpage_general_infopopup_error_text)
    }

    /**
     * mapToEngineUnknownFailed resolves this same resource, so an unknown failure shows the same
     * text as a plain start failure.
     */
    fun mapToEngineStartFailed(): String {
        return context.getString(R.string.mycar_leafpage_engine_infopopup_error_startfailed_text)
    }

    fun mapToEngineStartError(): String {
        return context.getString(R.string.mycar_leafpage_general_infopopup_error_text)
    }

    fun statusInformationNoBatteryValue(): String {
       return context.getString(R.string.mycar_leafpage_engine_statusline_nobatteryinfo_title)
    }

    /**
     * The low-battery title and its body text come from two separate resources. This method gives
     * the title, and statusInformationLowBatteryTextValue gives the text.
     */
    fun statusInformationLowBatteryTitleValue(): String {
        return context.getString(R.string.mycar_leafpage_general_infopopup_starterbatterylow_text)
    }

    /**
     * This resource is shared with statusInformationWarningSubtitle.
     */
    fun statusInformationLowBatteryTextValue(): String {
        return context.getString(R.string.mycar_leafpage_general_statusline_blockingcondition_remotecontroldisabled_subtitle)
    }

    fun statusInformationNoBothEngineValue(): String {
        return context.getString(R.string.mycar_leafpage_engine_statusline_nobothengineinfo_title)
    }

    fun statusInformationNoEngineRunningValue(): String {
        return context.getString(R.string.mycar_leafpage_engine_statusline_noenginestateinfo_title)
    }

    fun statusInformationNoRemoteStartActiveValue(): String {
        return context.getString(R.string.mycar_leafpage_engine_statusline_noremotestartinfo_title)
    }

    fun statusInformationEngineOff(): String {
        return context.getString(R.string.mycar_leafpage_engine_statusline_isstopped_title)
    }

    fun statusInformationEngineOn(): String {
        return context.getString(R.string.mycar_leafpage_engine_statusline_isrunning_title)
    }

    fun statusInformationEngineOnManually(): String {
        return context.getString(R.string.mycar_leafpage_engine_statusline_startedmanually_title)
    }

    /**
     * The nullable timestamp is passed unchanged, together with the Context, to
     * TimeUtils.LatestUpdate.format, which builds the whole string.
     */
    fun formatLastCheckedString(lastUpdateTimestamp: Long?): String {
        return TimeUtils.LatestUpdate.format(context, lastUpdateTimestamp)
    }

    fun getEngineStopAdditionalControlTitle(): String {
        return context.getString(R.string.mycar_leafpage_engine_content_engine_stop_time_tittle)
    }

    /**
     * A null timestamp becomes 0 and the value is then multiplied by 1000 before
     * TimeUtils.Format.time formats it, so 1700 is passed on as 1700000. When the caller leaves
     * out is24HourFormat, 24-hour formatting is used.
     */
    fun formatEngineEndTimeString(engineEndTimestamp: Long?, is24HourFormat: Boolean = true): String {
        return TimeUtils.Format.time(context, is24HourFormat, (engineEndTimestamp ?: 0L) * 1000)
    }

    fun getTemperatureAdditionalControlTitle(): String {
        return context.getString(R.string.mycar_leafpage_engine_content_current_temperature_title)
    }

    /**
     * The display value is parsed as a Double and narrowed to a Float, so "21" becomes 21.0f and
     * is shown as "21.0". Text that is not a number gives null, and mapTextNoValue is shown
     * instead. The attribute must carry a displayUnit, because the !! throws a
     * NullPointerException when it is null.
     */
    fun formatTemperatureValue(temperatureAttr: VehicleAttribute.Unit<TemperatureUnit>): String {
        val temperatureValue = when (val decimalValue = temperatureAttr.displayValue.toDoubleOrNull()) {
            null -> null
            else -> decimalValue.toFloat()
        }
        // The value is turned into text before the unit is attached. A null value reaches
        // valueWithUnit as the placeholder text.
        return valueWithUnit(
            context, temperatureValue?.toString() ?: mapTextNoValue(),
            temperatureAttr.displayUnit!!)
    }

    /**
     * This resolves the same resource as statusInformationLowBatteryTextValue.
     */
    fun statusInformationWarningSubtitle(): String = context.getString(R.string.mycar_leafpage_general_statusline_blockingcondition_remotecontroldisabled_subtitle)
    /**
     * liquidLevel is supplied as the format argument of the tank warning string and is passed even
     * when it is null.
     */
    fun statusInformationWarningTank(liquidLevel: Int?): String = context.getString(R.string.mycar_leafpage_engine_statusline_warning_tank, liquidLevel)
    /**
     * The vehicle warning reads a general car-unlocked resource rather than an engine-specific
     * one.
     */
    fun statusInformationWarningVehicle(): String = context.getString(R.string.mycar_leafpage_general_statusline_blockingcondition_carunlocked_title)
    fun statusInformationWarningDoor(): String = context.getString(R.string.mycar_leafpage_engine_statusline_warning_door)
    fun statusInformationWarningTrunk(): String = context.getString(R.string.mycar_leafpage_engine_statusline_warning_trunklid)
    fun statusInformationWarningWindows(): String = context.getString(R.string.mycar_leafpage_engine_statusline_warning_windows)
    fun statusInformationWarningSunroof(): String = context.getString(R.string.mycar_leafpage_engine_statusline_warning_sunroof)
    fun statusInformationWarningRoofTop(): String = context.getString(R.string.mycar_leafpage_engine_statusline_warning_rooftop)

    /**
     * This method and getRoofTopStatusLineInfoContent supply the title and body of the same
     * roof-top-open popup from two resources.
     */
    fun getRoofTopOpenStatusLineInfoTitle(): String {
        return context.getString(R.string.mycar_leafpage_general_infopopup_roof_top_open_title)
    }

    fun getRoofTopStatusLineInfoContent(): String {
        return context.getString(R.string.mycar_leafpage_general_infopopup_roof_top_open_text)
    }

    /**
     * Each start-failure getter from here on maps one failure reason to its own popup text. The
     * exception is mapToEngineUnknownFailed, which reuses the generic start-failed resource.
     */
    fun mapToEngineAlarmActiveFailed(): String {
        return context.getString(R.string.mycar_leafpage_engine_infopopup_error_engine_start_failed_alarm_active_text)
    }

    fun mapToEngineChargeCablePluggedFailed(): String {
        return context.getString(R.string.mycar_leafpage_engine_infopopup_error_engine_start_failed_charge_cable_plugged_text)
    }

    fun mapToEngineDoorsNotLockedFailed(): String {
        return context.getString(R.string.mycar_leafpage_engine_infopopup_error_engine_start_failed_doors_not_locked_text)
    }

    fun mapToEngineDoorsOpenedFailed(): String {
        return context.getString(R.string.mycar_leafpage_engine_infopopup_error_engine_start_failed_doors_opened_text)
    }

    fun mapToEngineGasPedalPressedFailed(): String {
        return context.getString(R.string.mycar_leafpage_engine_infopopup_error_engine_start_failed_gaspedal_pressed_text)
    }

    /**
     * The crypto-error case is shown with the technical-issue text.
     */
    fun mapToEngineCryptoErrorFailed(): String {
        return context.getString(R.string.mycar_leafpage_engine_infopopup_error_engine_start_failed_technical_issue_text)
    }

    /**
     * The no-remote-service case is shown with the unreachable text.
     */
    fun mapToEngineNoRemoteServiceFailed(): String {
        return context.getString(R.string.mycar_leafpage_engine_infopopup_error_engine_start_failed_unreachable_text)
    }

    fun mapToEngineFuelLowFailed(): String {
        return context.getString(R.string.mycar_leafpage_engine_infopopup_error_engine_start_failed_fuel_low_text)
    }

    /**
     * Unlike the neighbouring getters, this resource has no failed suffix, and the returned text
     * describes controls shutting off.
     */
    fun mapToEngineControlShutsOff(): String {
        return context.getString(R.string.mycar_leafpage_engine_infopopup_error_engine_start_controls_shutoff_text)
    }

    fun mapToEngineHoodOpenedFailed(): String {
        return context.getString(R.string.mycar_leafpage_engine_infopopup_error_engine_start_failed_hood_opened_text)
    }

    fun mapToEngineKeyInsertedFailed(): String {
        return context.getString(R.string.mycar_leafpage_engine_infopopup_error_engine_start_failed_key_plugged_in_text)
    }

    /**
     * This returns exactly the same string as mapToEngineStartFailed.
     */
    fun mapToEngineUnknownFailed(): String {
        return context.getString(R.string.mycar_leafpage_engine_infopopup_error_startfailed_text)
    }

    fun mapToEngineReceivedTwiceFailed(): String {
        return context.getString(R.string.mycar_leafpage_engine_infopopup_error_engine_start_failed_request_received_twice_text)
    }

    fun mapToEngineNewRsRequestedFailed(): String {
        return context.getString(R.string.mycar_leafpage_engine_infopopup_error_engine_start_failed_new_rs_requested_text)
    }

    fun mapToEngineGearNotInParkFailed(): String {
        return context.getString(R.string.mycar_leafpage_engine_infopopup_error_engine_start_failed_gear_not_in_park_text)
    }

    fun mapToEngineWindowOrSunroofOpenedFailed(): String {
        return context.getString(R.string.mycar_leafpage_engine_infopopup_error_engine_start_failed_windows_or_sunroof_opened_text)
    }

    /**
     * The precondition checklist labels from here down read mystar-prefixed resources, while most
     * other getters in this class read mycar-prefixed ones.
     */
    fun mapToVehicleStatusLabel(): String {
        return context.getString(R.string.mystar_leafpage_res_precondition_checklist_vehicle_locked)
    }

    fun mapToSunroofOrRooftopStatusLabel(): String {
        return context.getString(R.string.mystar_leafpage_res_precondition_checklist_sunroof_or_rooftop_closed)
    }

    fun mapToDoorsAndWindowsStatusLabel(): String {
        return context.getString(R.string.mystar_leafpage_res_precondition_checklist_doors_and_windows_closed)
    }

    fun mapToHoodAndTrunkStatusLabel(): String {
        return context.getString(R.string.mystar_leafpage_res_precondition_checklist_enginehood_and_trunk_closed)
    }

    /**
     * The tank label reads the fuel-level-insufficient resource, so it describes the failing state
     * and not a passed check.
     */
    fun mapToTankStatusLabel(): String {
        return context.getString(R.string.mystar_leafpage_res_precondition_checklist_fuellevel_insufficient)
    }

    /**
     * Like the tank label, this reads the insufficient-battery resource.
     */
    fun mapToStarterBatteryStatusLabel(): String {
        return context.getString(R.string.mystar_leafpage_res_precondition_checklist_starter_battery_insufficient)
    }

    fun mapToIgnitionStatusLabel(): String {
        return context.getString(R.string.mystar_leafpage_res_precondition_checklist_ignition_not_active)
    }

    /**
     * The engine-hood warning reads a mystar-prefixed resource, while
     * statusInformationWarningIgnitionOn below reads a mycar general one.
     */
    fun statusInformationWarningEngineHood(): String {
        return context.getString(R.string.mystar_leafpage_general_statusline_blockingcondition_enginehood_open_title)
    }

    /**
     * This comes from the general blocking-condition resources, not the engine statusline warnings
     * used by the other warning getters.
     */
    fun statusInformationWarningIgnitionOn(): String {
        return context.getString(R.string.mycar_leafpage_general_statusline_blockingcondition_ignitionon_title)
    }
}
