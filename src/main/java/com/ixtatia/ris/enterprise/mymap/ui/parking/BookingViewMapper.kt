/*
 * Turns parking booking values into display text. Durations, times and dates go through TimeUtils
 * formatters, and fixed messages come from string resources of the held Context. The terms text
 * gets a clickable, blue provider name. Each method reads resources and the UnitProvider 24-hour
 * setting when it is called.
 */
package com.ixtatia.ris.enterprise.mymap.ui.parking

import android.content.Context
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import com.ixtatia.ris.enterprise.mymap.R
import com.ixtatia.ris.enterprise.mymap.domain.ParkingClickableSpan
import com.ixtatia.ris.enterprise.shared.utils.TimeUtils
import com.ixtatia.ris.enterprise.shared.utils.UnitProvider

class BookingViewMapper(private val context: Context) {
    /**
     * isMinutesNotAvailable is passed on as skipMinutes, and time units are always abbreviated.
     */
    fun getParkingDuration(minutes: Int, isMinutesNotAvailable: Boolean): String =
            TimeUtils.Format.narrowedTimeString(
                    context.resources, minutes,
                    abbreviatedTimeUnits = true, skipMinutes = isMinutesNotAvailable
            )

    fun getArrivalErrorMessage(): String =
            context.getString(
                    R.string.mystar_map_search_categories_parking_booking_arrival_time_error)

    fun getDepartureErrorMessage(): String =
            context.getString(
                    R.string.mystar_map_search_categories_parking_booking_departure_time_error)

    fun getTermsAndConditionText(provider: String, onClick: () -> Unit): SpannableString {
        // The provider is formatted into the resource template, and the span range is then found
        // by searching the finished message for the provider text. For example, provider "Pk"
        // found at index 10 gives a span from 10 to 12.
        var message = String.format(
                context.getString(
                        R.string.mystar_map_search_categories_parking_booking_terms_condiition
                ), provider
        )
        val startSpan = message.indexOf(provider)
        val endSpan = (startSpan + provider.length)
        val spannableTermsAndConditionText = SpannableString(message)
        // The click span and the color span share one range and both use SPAN_EXCLUSIVE_EXCLUSIVE,
        // so text inserted at either edge is neither clickable nor blue. The click span only
        // forwards to onClick.
        spannableTermsAndConditionText.setSpan(
                ParkingClickableSpan { onClick() },
                startSpan, endSpan, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        spannableTermsAndConditionText.setSpan(
                ForegroundColorSpan(context.getColor(R.color.blue)),
                startSpan, endSpan, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        return spannableTermsAndConditionText
    }

    fun getCancellationText(duration: String): String =
            String.format(
                    context.getString(R.string.mystar_map_search_categories_parking_booking_cancellable_text),
                    duration
            )

    fun getNonCancellationText(): String =
            context.getString(R.string.mystar_map_search_categories_parking_booking_not_cancellable)

    fun getPlaceHolderValue(): String = context.getString(R.string.placeholder_value)

    fun getParkingTime(time: Long): String =
            TimeUtils.Format.zonedTime(context, UnitProvider.is24HourFormat(), time)

    /**
     * The pattern resource is chosen on each call by getDateAndTimeFormat, so a change to the
     * 24-hour setting shows on the next call.
     */
    fun getParkingDateTime(time: Long): String =
            TimeUtils.Format.parseDateAndTime(
                    context,
                    getDateAndTimeFormat(),
                    time
            )

    fun getParkingTimeToday() =
            context.getString(R.string.mystar_leafpage_vehiclebattery_departure_time_today)

    /**
     * Returns a string resource id, not the pattern text. The 24h or 12h variant is picked by
     * UnitProvider.is24HourFormat().
     */
    private fun getDateAndTimeFormat() =
            if (UnitProvider.is24HourFormat()) {
                R.string.date_format_dd_MM_yyyy_comma_kk_mm_dot_24h
            } else {
                R.string.date_format_dd_MM_yyyy_comma_kk_mm_dot_12h
            }

}
