/*
 * Builds a one-line text about a merchant's opening hours for the current weekday. The Context
 * overload only wraps the app resources in a string provider and delegates to the main function.
 * The main function picks today's Day from the device calendar and reads only the last period of
 * that day. It then chooses one of four texts: closed, a from–until range, a plain "open", or "no
 * opening hours available". The last text appears when today has no Day at all, or when a period
 * has only one of its two times set.
 */
package com.ixtatia.mbappfamily.utils.extensions

import android.content.Context
import com.ixtatia.mbappfamily.R
import com.ixtatia.mbappfamily.business.StringProvider
import com.ixtatia.mbappfamily.implementation.AndroidStringProvider
import com.ixtatia.mbcarkit.business.model.merchants.Day
import com.ixtatia.mbcarkit.business.model.merchants.Merchant
import com.ixtatia.mbcarkit.business.model.merchants.Period
import java.util.Calendar

/**
 * Compared exactly against Day.status, so any other value, including null or a different letter
 * case, counts as closed.
 */
private const val DAY_OPEN = "OPEN"

fun Merchant.formatLatestPeriodForToday(context: Context): String =
    formatLatestPeriodForToday(AndroidStringProvider(context.resources))

fun Merchant.formatLatestPeriodForToday(stringProvider: StringProvider): String {
    val openingDayForToday = openingDayForToday()
    val openingTimes = openingDayForToday?.let {
        buildString {
            // Earlier periods of the day are ignored; null or empty periods give null here, which
            // leads to the plain "open" text.
            val dayPeriod = openingDayForToday.periods?.lastOrNull()
            if (it.isOpen()) {
                formatOpeningTimes(dayPeriod, stringProvider)
            } else {
                append(stringProvider.getString(R.string.dealer_search_closed))
            }
        }
    }

    // Null only when no Day exists for today, either because openingHours is null or because that
    // weekday is null.
    return openingTimes ?: stringProvider.getUnavailableMessage()
}

private fun StringBuilder.formatOpeningTimes(dayPeriod: Period?, stringProvider: StringProvider) {
    when {
        // A period with only one time set, such as from "09:00" and until null, shows the
        // unavailable message instead of a half-filled range.
        dayPeriod != null && !dayPeriod.hasConsistentTimes() -> append(stringProvider.getUnavailableMessage())
        dayPeriod != null && dayPeriod.hasTimesSet() -> append(
            stringProvider.getString(
                R.string.dealer_search_opening_time,
                dayPeriod.from ?: "",
                dayPeriod.until ?: ""
            )
        )
        else -> append(stringProvider.getString(R.string.dealer_search_open))
    }
}

private fun Period.hasTimesSet(): Boolean =
    from != null && until != null

private fun Period.hasConsistentTimes(): Boolean =
    (from == null && until == null) || hasTimesSet()

private fun Day.isOpen(): Boolean =
    status == DAY_OPEN

private fun StringProvider.getUnavailableMessage(): String =
    getString(R.string.dealer_no_opening_hours_available)

private fun Merchant.openingDayForToday(): Day? =
    when (Calendar.getInstance()[Calendar.DAY_OF_WEEK]) {
        Calendar.SUNDAY -> openingHours?.sunday
        Calendar.MONDAY -> openingHours?.monday
        Calendar.TUESDAY -> openingHours?.tuesday
        Calendar.WEDNESDAY -> openingHours?.wednesday
        Calendar.THURSDAY -> openingHours?.thursday
        Calendar.FRIDAY -> openingHours?.friday
        Calendar.SATURDAY -> openingHours?.saturday
        else -> null
    }
