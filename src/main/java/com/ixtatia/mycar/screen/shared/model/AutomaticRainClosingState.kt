/*
 * Maps each automatic rain closing state to four string resources: the status text and the alert
 * text, each in a non-convertible and a convertible variant. RainSensorStatus chooses between the
 * two variants based on whether the vehicle is convertible.
 */
package com.ixtatia.mycar.screen.shared.model

import androidx.annotation.StringRes
import com.ixtatia.mycar.R

/**
 * Various values for automatic rain closing state
 */

enum class AutomaticRainClosingState(
        @StringRes val nonConvertibleStatusTextRes: Int,
        @StringRes val convertibleStatusTextRes: Int,
        @StringRes val nonConvertibleAlertTextRes: Int,
        @StringRes val convertibleAlertTextRes: Int) {

    ACTIVE(
            R.string.mystar_rainsensor_event_status_none_nonConvertible,
            R.string.mystar_rainsensor_event_status_none_convertible,
            R.string.mystar_rainsensor_event_alert_none_nonConvertible,
            R.string.mystar_rainsensor_event_alert_none_convertible),
    RAIN(
            R.string.mystar_rainsensor_event_status_rainLift_nonConvertible,
            R.string.mystar_rainsensor_event_status_rainLift_convertible,
            R.string.mystar_rainsensor_event_alert_rainLift_nonConvertible,
            R.string.mystar_rainsensor_event_alert_rainLift_convertible),
    /**
     * The convertible slots reuse the nonConvertible strings, so both vehicle kinds would see the
     * same text. Through RainSensorStatus.create, though, a convertible reporting LIFT becomes
     * INVALID instead.
     */
    LIFT(
            R.string.mystar_rainsensor_event_status_autoLift_nonConvertible,
            R.string.mystar_rainsensor_event_status_autoLift_nonConvertible,
            R.string.mystar_rainsensor_event_alert_autoLift_nonConvertible,
            R.string.mystar_rainsensor_event_alert_autoLift_nonConvertible),
    VENTILATION(
            R.string.mystar_rainsensor_event_status_ventilation_nonConvertible,
            R.string.mystar_rainsensor_event_status_ventilation_convertible,
            R.string.mystar_rainsensor_event_alert_ventilation_nonConvertible,
            R.string.mystar_rainsensor_event_alert_ventilation_convertible),
    /**
     * Every slot points to the empty string resource. This is also RainSensorStatus's default
     * state.
     */
    INVALID(
            R.string.empty_string,
            R.string.empty_string,
            R.string.empty_string,
            R.string.empty_string),
    /**
     * Every slot shows the placeholder resource. RainSensorStatus.isNoValue detects this state.
     */
    NO_VALUE(
            R.string.placeholder_value,
            R.string.placeholder_value,
            R.string.placeholder_value,
            R.string.placeholder_value)
}
