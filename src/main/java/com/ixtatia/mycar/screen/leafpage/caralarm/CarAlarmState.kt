package com.ixtatia.mycar.screen.leafpage.caralarm

import androidx.annotation.StringRes
import com.ixtatia.mbcarkit.business.model.vehicle.ActiveSelectionState
import com.ixtatia.mbcarkit.business.model.vehicle.ActiveState
import com.ixtatia.mbcarkit.business.model.vehicle.ArmedState
import com.ixtatia.mbcarkit.business.model.vehicle.TheftWarningReasonState
import com.ixtatia.mycar.R

class CarAlarmState(
    private val alarmActivateState: ActiveState? = null,
    private val warningReasonState: TheftWarningReasonState? = null,
    val towProtectionSensorStatus: ActiveSelectionState? = null,
    val interiorProtectionSensorStatus: ActiveSelectionState? = null,
    val parkEventSensorStatus: ActiveSelectionState? = null,
    val systemArmed: ArmedState? = null
) {

    /**
     * Each status has a long text for the leaf page and a short one for the home widget. The three
     * triggered statuses share one short text.
     */
    enum class Status(
        @StringRes val longTextStringRes: Int, @StringRes val shortTextStringRes: Int
    ) {
        NO_VALUE(
            R.string.mycar_leafpage_caralarm_statusline_no_value_title,
            R.string.placeholder_value
        ),
        NOT_ARMED(
            R.string.mycar_leafpage_car_alarm_statusline_not_armed_text,
            R.string.mycar_home_widget_car_alarm_not_armed_text
        ),
        CAR_ALARM_ACTIVE(
            R.string.mycar_leafpage_car_alarm_statusline_warning_anti_theft_alarm_activated_text,
            R.string.mycar_home_widget_car_alarm_active_text
        ),
        INTERIOR_SENSOR_DETECTED(
            R.string.mycar_leafpage_car_alarm_statusline_warning_interior_motion_activated_text,
            R.string.mycar_home_widget_car_alarm_active_text
        ),
        TOW_SENSOR_DETECTED(
            R.string.mycar_leafpage_car_alarm_statusline_warning_tow_activated_text,
            R.string.mycar_home_widget_car_alarm_active_text
        ),
        COMPLETELY_ACTIVE(
            R.string.mycar_leafpage_caralarm_statusline_completelyactive_title,
            R.string.mycar_home_widget_caralarm_completelyactive_text
        ),
        PARTIALLY_ACTIVE(
            R.string.mycar_leafpage_caralarm_statusline_partiallyactive_title,
            R.string.mycar_home_widget_caralarm_partiallyactive_text
        )
    }

    fun getTotalSensorsCount() = getSensorsList().size

    fun getActiveSensorsCount() = getSensorsList().filter { it == ActiveSelectionState.ACTIVE }.size

    /**
     * Null sensors are dropped, so counts cover only reported ones. For example, tow ACTIVE,
     * interior NOT_ACTIVE_SELECTED and park null give total 2 and active 1, which is
     * PARTIALLY_ACTIVE when armed.
     */
    private fun getSensorsList() = listOfNotNull(
        towProtectionSensorStatus,
        interiorProtectionSensorStatus,
        parkEventSensorStatus
    )


    /**
     * The status flow for caralarm is following:
     * => IF alarm activated state is ACTIVE (active status, DETECT REASON)
     * => ELSE IF system is not armed (NOT_ARMED)
     * => ELSE IF armed and all sensors are active (COMPLETELY_ACTIVE)
     * => ELSE IF armed and at least one sensor is not active (PARTIALLY_ACTIVE)
     * => DEFAULT FOR ALL OTHER CASES (NO_VALUE)
     */
    fun getStatus(): Status {
        // Only the two NOT_ACTIVE values count here. An armed system whose non-active sensors hold
        // any other value falls through to NO_VALUE.
        val notActiveSensorList = getSensorsList().filter {
            it ==
                    ActiveSelectionState.NOT_ACTIVE_UNSELECTED ||
                    it ==
                    ActiveSelectionState.NOT_ACTIVE_SELECTED
        }
        // Order matters: a triggered alarm is checked before the armed state, so it wins even when
        // systemArmed is NOT_ARMED or null.
        return when {
            ActiveState.ACTIVE == alarmActivateState -> {
                //alarm is triggered, we need to find the reason
                getActiveAlarmState()
            }
            // Alarm is deactivated and not armed
            ArmedState.NOT_ARMED == systemArmed -> {
                Status.NOT_ARMED
            }
            // Alarm is deactivated, but is armed and all protections set to true
            ArmedState.ARMED == systemArmed && getActiveSensorsCount() == getTotalSensorsCount() -> {
                // With no sensor reported, both counts are 0, so an armed system whose three
                // sensor fields are all null is COMPLETELY_ACTIVE.
                Status.COMPLETELY_ACTIVE
            }
            // Alarm is deactivated, but is armed and atleast one sensor set to false
            ArmedState.ARMED == systemArmed && notActiveSensorList.size >= 1 -> {
                Status.PARTIALLY_ACTIVE
            }
            /* DEFAULT FOR ALL OTHER CASES */
            else -> {
                Status.NO_VALUE
            }
        }
    }

    private fun getActiveAlarmState(): Status {
        // This is reached only once the alarm is ACTIVE. A null or unlisted reason yields the
        // generic CAR_ALARM_ACTIVE.
        return when (warningReasonState) {
            TheftWarningReasonState.ITS, TheftWarningReasonState.ITS_SLV -> {
                // case of interior sensor tripped
                Status.INTERIOR_SENSOR_DETECTED
            }
            TheftWarningReasonState.TPS -> {
                // case of tow sensor tripped
                Status.TOW_SENSOR_DETECTED
            }
            else -> {
                //else state
                Status.CAR_ALARM_ACTIVE
            }
        }
    }


    /**
     * NO_VALUE counts as a warning, so unmatched or missing data is flagged like a triggered
     * alarm.
     */
    fun isWarning(): Boolean {
        return when (getStatus()) {
            Status.INTERIOR_SENSOR_DETECTED,
            Status.TOW_SENSOR_DETECTED,
            Status.CAR_ALARM_ACTIVE,
            Status.NO_VALUE -> true
            else -> false
        }
    }

    fun isAlarmActive(): Boolean {
        return when (getStatus()) {
            Status.INTERIOR_SENSOR_DETECTED,
            Status.TOW_SENSOR_DETECTED,
            Status.CAR_ALARM_ACTIVE -> true
            else -> false
        }
    }

    /**
     * systemArmed and warningReasonState are not consulted. Only the three sensors and the alarm
     * state must all be null.
     */
    fun isInvalid() = towProtectionSensorStatus == null &&
            interiorProtectionSensorStatus == null &&
            alarmActivateState == null &&
            parkEventSensorStatus == null
}
