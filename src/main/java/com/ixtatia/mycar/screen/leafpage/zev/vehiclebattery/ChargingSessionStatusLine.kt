/*
 * Steps of a charging session, from waiting for the station to the session stopping, each tied to
 * two text resources for display.
 */
package com.ixtatia.mycar.screen.leafpage.zev.vehiclebattery

import androidx.annotation.StringRes
import com.ixtatia.mycar.R

/**
 * Each step carries one string resource for the widget and a separate one for the status line;
 * both are resource ids, not text.
 */
enum class ChargingSessionStatusLine(
    @StringRes val widgetText: Int,
    @StringRes val statusLineText: Int
) {
    WAITING_FOR_STATION(
        widgetText = R.string.mystar_battery_leafpage_waiting_for_station,
        statusLineText = R.string.mystar_battery_leafpage_statusline_waiting_for_station
    ),
    CHARGING_STATION_ACTIVATED(
        widgetText = R.string.mystar_battery_leafpage_charging_station_activated,
        statusLineText = R.string.mystar_battery_leafpage_statusline_charging_station_activated
    ),
    CHARGING_SESSION_STARTED(
        widgetText = R.string.mystar_battery_leafpage_charging_session_started,
        statusLineText = R.string.mystar_battery_leafpage_statusline_charging_session_started
    ),
    CHARGING_SESSION_STOPPED(
        widgetText = R.string.mystar_battery_leafpage_charging_session_stopped,
        statusLineText = R.string.mystar_battery_leafpage_statusline_charging_session_stopped
    )
}
