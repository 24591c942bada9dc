/*
 * WidgetViewMapper turns widget types and vehicle states into the captions, icon ids and status
 * texts shown on home widgets. It resolves texts from the held Context's resources at call time.
 * The methods share no state besides that context and can be called in any order. Missing or
 * unmatched input usually falls back to the text from placeholderString. Departure times are built
 * by TimeUtils.MinutesFromMidnight.format, and a null result from it becomes that placeholder.
 */
package com.ixtatia.mycar.screen.shared.widget

import android.content.Context
import com.ixtatia.mbcarkit.business.model.vehicle.Day
import com.ixtatia.mbcarkit.business.model.vehicle.ParkEventLevel
import com.ixtatia.mbcarkit.business.model.vehicle.SensorState
import com.ixtatia.mbcarkit.business.model.vehicle.TireSrdkState
import com.ixtatia.mycar.R
import com.ixtatia.mycar.screen.leafpage.auxheatprecond.auxheat.AuxHeatStatus
import com.ixtatia.mycar.screen.leafpage.auxheatprecond.auxheat.AuxHeatWarning
import com.ixtatia.mycar.screen.leafpage.caralarm.CarAlarmState
import com.ixtatia.mycar.screen.leafpage.vehicleaccess.VehicleAccessState
import com.ixtatia.mycar.screen.leafpage.zev.vehiclebattery.OverallZevStatus
import com.ixtatia.ris.enterprise.shared.extension.localizeInteger
import com.ixtatia.ris.enterprise.shared.utils.TimeUtils
import com.ixtatia.ris.enterprise.shared.utils.UnitProvider
import com.ixtatia.ris.enterprise.shared.utils.valueWithUnit

/**
 * Only the Context is kept, and strings are looked up on each call, so results follow whatever
 * configuration the context has at that moment.
 */
class WidgetViewMapper(val context: Context) {

  /**
   * The when has no else branch, so it must cover every WidgetType constant. A new constant will
   * not compile until it is mapped here and in mapToWidgetIcon.
   */
  fun mapToCaption(type: WidgetType): String {
    val stringResource = when (type) {
      WidgetType.FUEL_LEVEL -> R.string.mycar_home_widget_fuel_level_title
      WidgetType.VEHICLE_ACCESS -> R.string.mycar_home_widget_vehicleaccess_title
      WidgetType.COLLISION -> R.string.mycar_home_widget_parking_damage_title
      WidgetType.VALET_PROTECT -> R.string.mycar_home_widget_valet_protect_title
      WidgetType.VEHICLE_SERVICE -> R.string.mycar_home_widget_vehicleservice_title
      WidgetType.INDIVIDUAL_CONSUMPTION -> R.string.mycar_home_widget_individualconsumption_title
      WidgetType.TIRE_PRESSURE -> R.string.mycar_home_widget_tirepressure_title
      WidgetType.CAR_ALARM -> R.string.mycar_home_widget_car_alarm_title
      WidgetType.AUXHEAT -> R.string.mycar_home_widget_auxheat_title
      WidgetType.ZEV_DEPARTURE_TIME -> R.string.mystar_home_widget_zev_departuretime_title
      WidgetType.ZEV_VEHICLE_BATTERY -> R.string.mycar_home_widget_vehiclebattery_title
      WidgetType.ECO_SCORE -> R.string.mystar_home_widget_eco_score_title
      WidgetType.SPEED_ALERT -> R.string.mystar_home_widget_speed_alert_title
      WidgetType.TEENAGE_DRIVING_MODE -> R.string.mystar_widget_teenage_driving_title
      WidgetType.VALET_DRIVING_MODE -> R.string.mystar_widget_valet_driving_title
      WidgetType.JOURNEYS -> R.string.mystar_home_widget_journeys_title
      WidgetType.AUTOMATED_VALET_PARKING -> R.string.mystar_home_controlbar_automated_valet_parking_title
      WidgetType.REMOTE_SOFTWARE_UPDATE -> R.string.mystar_home_widget_vehicle_software_update_title
      WidgetType.ZEV_PRECOND -> R.string.mycar_home_widget_preconditioning_title
      WidgetType.ECO_HOME -> R.string.mystar_home_widget_eco_home_title
      WidgetType.REMOTE_KEY_DEACTIVATION -> R.string.mystar_home_widget_remotekey_title
      WidgetType.WALLBOX -> R.string.mycar_home_controlbar_wallbox_title
    }
    return context.getString(stringResource)
  }

  /**
   * Returns a drawable resource id, not a Drawable. AUXHEAT and ZEV_PRECOND deliberately resolve
   * to the same ic_aux_heating icon.
   */
  fun mapToWidgetIcon(type: WidgetType): Int {
    return when (type) {
      WidgetType.FUEL_LEVEL -> R.drawable.ic_fuel_level
      WidgetType.VEHICLE_ACCESS -> R.drawable.ic_vehicle_access
      WidgetType.COLLISION -> R.drawable.ic_collision
      WidgetType.VALET_PROTECT -> R.drawable.ic_valetprotect
      WidgetType.VEHICLE_SERVICE -> R.drawable.ic_vehicle_service
      WidgetType.INDIVIDUAL_CONSUMPTION -> R.drawable.ic_ind_consumption
      WidgetType.TIRE_PRESSURE -> R.drawable.ic_tire_pressure_shortcut
      WidgetType.CAR_ALARM -> R.drawable.ic_car_alarm
      WidgetType.AUXHEAT -> R.drawable.ic_aux_heating
      WidgetType.ZEV_DEPARTURE_TIME -> R.drawable.ic_departure_time_white
      WidgetType.ZEV_VEHICLE_BATTERY -> R.drawable.ic_charging_battery
      WidgetType.REMOTE_SOFTWARE_UPDATE -> R.drawable.ic_software_update
      WidgetType.ECO_SCORE -> R.drawable.ic_ecoscore
      WidgetType.SPEED_ALERT -> R.drawable.ic_speed_alert
      WidgetType.TEENAGE_DRIVING_MODE -> R.drawable.ic_driving_mode_teenage
      WidgetType.VALET_DRIVING_MODE -> R.drawable.ic_driving_mode_valet
      WidgetType.JOURNEYS -> R.drawable.ic_journeys
      WidgetType.AUTOMATED_VALET_PARKING -> R.drawable.ic_shortcut_avp
      WidgetType.ZEV_PRECOND -> R.drawable.ic_aux_heating
      WidgetType.ECO_HOME -> R.drawable.ic_ecohome
      WidgetType.REMOTE_KEY_DEACTIVATION -> R.drawable.ic_remotekey_icon
      WidgetType.WALLBOX -> R.drawable.ic_wallbox
    }
  }

  /**
   * A null range shows the placeholder. Any other value, including 0, is formatted through
   * localizeInteger.
   */
  fun formatTotalRange(range: Int?): String {
    return range?.localizeInteger() ?: placeholderString()
  }

  /**
   * The threshold is passed as the format argument of an integer "less than" string.
   */
  fun formatRangeWarning(threshold: Int): String =
    context.getString(R.string.format_integer_amount_less_than, threshold)

  /**
   * days is passed twice: once to pick the plural form and once as the format argument. For
   * example, 1 selects the singular form and 5 the plural form in English.
   */
  fun formatVehicleServiceDueDays(days: Int): String {
    return context.resources.getQuantityString(
        R.plurals.mycar_home_widget_vehicleservice_duein_day_plurals, days, days
    )
  }

  /**
   * Uses the same plural pattern as formatVehicleServiceDueDays, with runtime both choosing the
   * form and filling the number.
   */
  fun timeRemainingValid(runtime: Int): String {
    return context.resources.getQuantityString(
        R.plurals.mycar_leafpage_auxheat_statusline_timeleft_minute_plurals, runtime, runtime
    )
  }


  /**
   * The distance is localized before it is inserted as a string argument, so grouping follows
   * localizeInteger rather than the resource's own formatting.
   */
  fun formatVehicleServiceDueDistance(distance: Int): String = context.getString(
    R.string.mycar_home_widget_vehicleservice_duein_distance,
    distance.localizeInteger()
  )

  fun formatVehicleServiceOverdue(): String =
    context.getString(R.string.mycar_home_widget_vehicleservice_overdue_label)

  fun formatVehicleServiceWarning(): String =
    context.getString(R.string.mycar_home_widget_vehicleservice_warning_label)

  /**
   * warnings both chooses the plural form and is inserted into the text.
   */
  fun formatVehicleServiceMultipleWarnings(warnings: Int): String =
    context.resources.getQuantityString(
        R.plurals.mycar_home_widget_vehicleservice_warning_plurals, warnings, warnings
    )

  fun formatJourneyWarning(): String =
    context.getString(R.string.mystar_home_widget_journeys_subtitle_warning)

  fun formatJourneyMultipleWarnings(): String =
    context.getString(R.string.mystar_home_widget_journeys_subtitle_multiplewarnings)

  /**
   * Shared fallback text for null or unmatched values throughout this mapper.
   */
  fun placeholderString(): String = context.getString(R.string.placeholder_value)

  /**
   * A null value shows the placeholder. Otherwise the Double is handed to format_decimal_amount,
   * which controls the decimal places.
   */
  fun formatDecimal(value: Double?): String {
    return value?.let { context.getString(R.string.format_decimal_amount, value) }
      ?: placeholderString()
  }

  /**
   * Any non-null warning takes priority over the status, so a warning with HEATING_NORMAL still
   * shows the warning label. Statuses not listed below fall back to the placeholder.
   */
  fun mapAuxHeatStateToValue(auxHeatWarning: AuxHeatWarning?, auxHeatStatus: AuxHeatStatus): String {
    val stringRes = when {
      auxHeatWarning != null -> R.string.mycar_home_widget_auxheat_warning_label

      auxHeatStatus == AuxHeatStatus.INACTIVE -> R.string.mycar_home_widget_auxheat_inactive_label
      auxHeatStatus == AuxHeatStatus.ACTIVE -> R.string.mycar_home_widget_auxheat_active_label
      auxHeatStatus == AuxHeatStatus.HEATING_NORMAL -> R.string.mycar_home_widget_auxheat_heating_normal_label
      auxHeatStatus == AuxHeatStatus.HEATING_POST -> R.string.mycar_home_widget_auxheat_heating_post_label
      auxHeatStatus == AuxHeatStatus.HEATING_AUTO -> R.string.mycar_home_widget_auxheat_heating_auto_label
      auxHeatStatus == AuxHeatStatus.HEATING_MANUAL -> R.string.mycar_home_widget_auxheat_heating_manual_label
      auxHeatStatus == AuxHeatStatus.VENTILATION_NORMAL -> R.string.mycar_home_widget_auxheat_ventilation_normal_label
      auxHeatStatus == AuxHeatStatus.VENTILATION_POST -> R.string.mycar_home_widget_auxheat_ventilation_post_label
      else -> R.string.placeholder_value
    }
    return context.getString(stringRes)
  }

  /**
   * With a departure time set, the time is formatted without a weekday, using the device's
   * 12/24-hour preference. It is then inserted into the "departure time set" text through this
   * class's getString(Int, String). If format returns null, orEmpty inserts an empty string
   * instead.
   */
  fun mapToAuxHeatInactiveState(minutesFromMidnight: Int?): String {
    return if (minutesFromMidnight != null) {
      getString(
          R.string.mycar_home_widget_auxheating_departuretime_set,
          TimeUtils.MinutesFromMidnight.format(
              context = context,
              is24HourFormat = UnitProvider.is24HourFormat(),
              minutesFromMidnight = minutesFromMidnight,
              departureTimeWeekday = null,
              capitalizeWeekday = false
          ).orEmpty()
      )
    } else {
      // A null departure time means nothing is scheduled, so the plain inactive label is shown.
      context.getString(R.string.mycar_home_widget_auxheat_inactive_label)
    }
  }

  /**
   * The displayed text is the short text resource carried by the access state's status.
   */
  fun mapToVehicleAccessStateToValue(vehicleAccessState: VehicleAccessState): String {
    return context.getString(vehicleAccessState.status.shortTextStringRes)
  }

  /**
   * Same approach as the vehicle access mapping, reading shortTextStringRes from the alarm state's
   * status.
   */
  fun mapToCarAlarmStateToValue(carAlarmState: CarAlarmState): String {
    return context.getString(carAlarmState.getStatus().shortTextStringRes)
  }

  /**
   * A null level, or any level other than HIGH, MEDIUM or LOW, maps to the unknown-collision text.
   */
  fun mapCollisionLevelToValue(collisionLevel: ParkEventLevel?): String {
    return context.getString(
        when (collisionLevel) {
          ParkEventLevel.HIGH -> R.string.mycar_home_widget_parking_damage_severe_collision_text
          ParkEventLevel.MEDIUM -> R.string.mycar_home_widget_parking_damage_medium_collision_text
          ParkEventLevel.LOW -> R.string.mycar_home_widget_parking_damage_low_collision_text
          else -> R.string.mycar_home_widget_parking_damage_unknown_collision_text
        }
    )
  }

  /**
   * This text is separate from mapToUnknownCollisionValue. One means no collision was reported;
   * the other means the state itself is unknown.
   */
  fun mapToNoCollisionValue(): String {
    return context.getString(R.string.mycar_home_widget_parking_damage_no_collision_text)
  }

  fun mapToUnknownCollisionValue(): String {
    return context.getString(R.string.mycar_home_widget_parking_damage_unknown_text)
  }

  /**
   * A non-null capitalizeWeekday is used as given. Otherwise it is derived by comparing
   * weekday.ordinal with TimeUtils' today and tomorrow indices, which assumes Day's ordinal order
   * matches that indexing. A null weekday matches neither index, so it falls to the else branch
   * and is capitalized. A null result from format becomes the placeholder.
   */
  fun mapToFormattedDepartureTime(
    is24HourFormat: Boolean,
    minutesFromMidnight: Int?,
    weekday: Day?,
    capitalizeWeekday: Boolean?
  ): String {
    return TimeUtils.MinutesFromMidnight.format(
        context = context,
        is24HourFormat = is24HourFormat,
        minutesFromMidnight = minutesFromMidnight,
        departureTimeWeekday = weekday,
        // Capitalized unless the weekday is today or tomorrow; today counts once its time has passed
        capitalizeWeekday = capitalizeWeekday ?: when {
          (weekday?.ordinal == TimeUtils.WeekDay.getIndexOfToday() || weekday?.ordinal == TimeUtils.WeekDay.getIndexOfTomorrow()) -> {
            // For today, the weekday is capitalized only once the time has passed. Example: 480
            // (08:00) when the current value is 600 gives 480 <= 600, so it is capitalized, while
            // 720 is not. A null time gives false, and tomorrow is always false.
            if (weekday?.ordinal == TimeUtils.WeekDay.getIndexOfToday()) {
              minutesFromMidnight?.let { it <= TimeUtils.Current.getMinutesFromMidnight() } ?: false
            } else {
              false
            }
          }
          else -> true
        }
    ) ?: placeholderString()
  }

  /**
   * No capitalizeWeekday argument is passed, so format's default applies. A null result shows the
   * placeholder.
   */
  fun mapToWeeklyDepartureTimeWithWeekdayAndTime(
    weekday: Day?,
    time: Int?,
    is24HourFormat: Boolean
  ): String {
    return TimeUtils.MinutesFromMidnight.format(
        context = context,
        is24HourFormat = is24HourFormat,
        minutesFromMidnight = time,
        departureTimeWeekday = weekday
    ) ?: placeholderString()
  }

  /**
   * The nullable duration is passed straight to narrowedTimeString with abbreviated units, so null
   * handling is left to that function.
   */
  fun mapToDurationDisplayValue(duration: Int?): String {
    return TimeUtils.Format.narrowedTimeString(context, duration, abbreviatedTimeUnits = true)
  }

  /**
   * Only SOFT_WARNING, LOW_PRESSURE and DEFLATION get texts; every other state shows the
   * placeholder.
   */
  fun mapTireSrdkStateToValue(state: TireSrdkState): String {
    val stringRes = when (state) {
      TireSrdkState.SOFT_WARNING -> R.string.mycar_home_widget_tirepressure_tpm_softwarning_label
      TireSrdkState.LOW_PRESSURE -> R.string.mycar_home_widget_tirepressure_tpm_lowpressure_label
      TireSrdkState.DEFLATION -> R.string.mycar_home_widget_tirepressure_tpm_deflation_label
      else -> R.string.placeholder_value
    }
    return context.getString(stringRes)
  }

  /**
   * Only the four listed sensor faults get texts; any other SensorState shows the placeholder.
   */
  fun mapSensorStateToValue(state: SensorState): String {
    val stringRes = when (state) {
      SensorState.ONE_TO_THREE_MISSING -> R.string.mycar_home_widget_tirepressure_tpm_onetothreesensorsmissing_label
      SensorState.ALL_MISSING -> R.string.mycar_home_widget_tirepressure_tpm_allsensorsmissing_label
      SensorState.SYSTEM_ERROR -> R.string.mycar_home_widget_tirepressure_tpm_systemerror_label
      SensorState.AUTOLOCATE_ERROR -> R.string.mycar_home_widget_tirepressure_tpm_autolocateerror_label
      else -> R.string.placeholder_value
    }
    return context.getString(stringRes)
  }

  /**
   * Unknown tire pressure is rendered as the shared placeholder.
   */
  fun mapTirePressureToUnknownValue(): String {
    return placeholderString()
  }

  /**
   * The text resource comes from the status's widgetText, so adding a status needs no change here.
   */
  fun mapBatteryChargingWidgetStatus(overallZevStatus: OverallZevStatus): String {
    return context.getString(overallZevStatus.widgetText)
  }

  /**
   * Delegates to valueWithUnit, which combines the already formatted value with the text for the
   * unit enum.
   */
  fun mapValueWithUnit(value: String, unit: Enum<*>): String {
    return valueWithUnit(context, value, unit)
  }

  fun getString(stringRes: Int): String {
    return context.getString(stringRes)
  }

  /**
   * Formats a resource with one string argument; mapToAuxHeatInactiveState uses it to insert the
   * formatted time.
   */
  fun getString(stringRes: Int, argument: String): String {
    return context.getString(stringRes, argument)
  }

  /**
   * An unknown departure time shows the same placeholder used for other missing values.
   */
  fun mapToUnknownDepartureTime(): String {
    return placeholderString()
  }

  fun mapToDeactivatedDepartureTime(): String {
    return context.getString(R.string.mystar_leafpage_zev_departuretime_mode_deactivated)
  }

  /**
   * Shares its purpose with mapToDeactivatedDepartureTime but reads the widget description
   * resource instead of the leaf-page mode text.
   */
  fun mapToDeactivatedDepartureTime2(): String {
    return context.getString(R.string.mystar_leafpage_zev_departuretime_ntg7_widget_description_deactivated)
  }

}
