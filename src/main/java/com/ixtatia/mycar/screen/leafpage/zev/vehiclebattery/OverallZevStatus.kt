/*
 * Pairs each vehicle battery charging or warning state with an isWarning flag and two string
 * resource ids, one for the home widget and one for the leaf page status line. Each constant holds
 * the ids for the texts to show, and VehicleBatteryViewMapper.mapToStatusLinePrimaryText can turn
 * statusLineText into the final string. isCharging groups three of the constants so they can be
 * tested as a set.
 */
package com.ixtatia.mycar.screen.leafpage.zev.vehiclebattery

import androidx.annotation.StringRes
import com.ixtatia.mycar.R

/**
 * isWarning defaults to false, and UNKNOWN is the only constant that leaves it out. The other two
 * parameters must be string resource ids.
 */
enum class OverallZevStatus(
    val isWarning: Boolean = false,
    @StringRes val widgetText: Int,
    @StringRes val statusLineText: Int
) {
    //Charging
    CHARGING(
        false,
        widgetText = R.string.mycar_home_widget_vehiclebattery_chargingstatus_charging_title,
        statusLineText = R.string.mycar_leafpage_vehiclebattery_statusline_chargingstatus_charging_title
    ),
    SLOW_CHARGING(
        false,
        widgetText = R.string.mycar_home_widget_vehiclebattery_chargingstatus_slow_title,
        statusLineText = R.string.mycar_leafpage_vehiclebattery_statusline_chargingstatus_slow_title
    ),
    FAST_CHARGING(
        false,
        widgetText = R.string.mycar_home_widget_vehiclebattery_chargingstatus_fast_title,
        statusLineText = R.string.mycar_leafpage_vehiclebattery_statusline_chargingstatus_fast_title
    ),
    CHARGING_ENDS(
        false,
        widgetText = R.string.mycar_home_widget_vehiclebattery_chargingstatus_charging_ends_title,
        statusLineText = R.string.mycar_leafpage_vehiclebattery_statusline_chargingstatus_charging_ends_title
    ),
    CHARGE_BREAK(
        false,
        widgetText = R.string.mycar_home_widget_vehiclebattery_chargingstatus_charge_break_title,
        statusLineText = R.string.mycar_leafpage_vehiclebattery_statusline_chargingstatus_charge_break_title
    ),
    UNPLUGGED(
        false,
        widgetText = R.string.mycar_home_widget_vehiclebattery_chargingstatus_unplugged_title,
        statusLineText = R.string.mycar_leafpage_vehiclebattery_statusline_chargingstatus_unplugged_title
    ),
    /**
     * DISCHARGING is listed among the charging states but is the only one of them with isWarning
     * set to true.
     */
    DISCHARGING(
        true,
        widgetText = R.string.mycar_home_widget_vehiclebattery_chargingstatus_discharging_title,
        statusLineText = R.string.mycar_leafpage_vehiclebattery_statusline_chargingstatus_discharging_title
    ),

    //Warnings
    FAILURE(
        true,
        widgetText = R.string.mycar_home_widget_vehiclebattery_chargingstatus_failure_title,
        statusLineText = R.string.mycar_leafpage_vehiclebattery_statusline_chargingstatus_failure_title
    ),
    /**
     * From here down, the constants read the chargingerror resource ids instead of the
     * chargingstatus ones used above, but keep the same widget and status line pairing.
     */
    CABLE(
        true,
        widgetText = R.string.mycar_home_widget_vehiclebattery_chargingerror_cable_title,
        statusLineText = R.string.mycar_leafpage_vehiclebattery_statusline_chargingerror_cable_title
    ),
    CHARGING_DISORDER(
        true,
        widgetText = R.string.mycar_home_widget_vehiclebattery_chargingerror_charging_disorder_title,
        statusLineText = R.string.mycar_leafpage_vehiclebattery_statusline_chargingerror_charging_disorder_title
    ),
    CHARGING_STATION(
        true,
        widgetText = R.string.mycar_home_widget_vehiclebattery_chargingerror_charging_station_title,
        statusLineText = R.string.mycar_leafpage_vehiclebattery_statusline_chargingerror_charging_station_title
    ),
    CHARGING_TYPE(
        true,
        widgetText = R.string.mycar_home_widget_vehiclebattery_chargingerror_charging_type_title,
        statusLineText = R.string.mycar_leafpage_vehiclebattery_statusline_chargingerror_charging_type_title
    ),
    /**
     * This constant reads the hybridwarning resource ids rather than the chargingerror ones.
     */
    STOP_VEHICLE_CHARGE_BATTERY(
        true,
        widgetText = R.string.mycar_home_widget_vehiclebattery_hybridwarning_stop_vehicle_charge_battery_title,
        statusLineText = R.string.mycar_leafpage_vehiclebattery_statusline_hybridwarning_stop_vehicle_charge_battery_title
    ),
    /**
     * UNKNOWN takes the default isWarning of false. Its widget text is the generic placeholder
     * string that the mapper's no-value methods also return, while its status line has its own
     * unknown text.
     */
    UNKNOWN(
        widgetText = R.string.placeholder_value,
        statusLineText = R.string.mycar_leafpage_vehiclebattery_statusline_unknown_title
    );

    /**
     * Only CHARGING, SLOW_CHARGING and FAST_CHARGING count, so CHARGING_ENDS and CHARGE_BREAK
     * return false. A new list is built on each call.
     */
    fun isCharging() = listOf(CHARGING, SLOW_CHARGING, FAST_CHARGING).contains(this)
}
