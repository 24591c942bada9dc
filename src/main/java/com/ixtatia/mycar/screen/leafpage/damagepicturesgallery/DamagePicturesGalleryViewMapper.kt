/*
 * Turns server date and time strings into a Date, formats a Date back into display text, and
 * supplies localized labels for the picture directions. All of this goes through the Context given
 * at construction.
 */
package com.ixtatia.mycar.screen.leafpage.damagepicturesgallery

import android.content.Context
import com.ixtatia.mycar.R
import com.ixtatia.ris.enterprise.shared.utils.TimeUtils
import com.ixtatia.ris.enterprise.shared.utils.UnitProvider
import java.util.Date

class DamagePicturesGalleryViewMapper(private val context: Context) {

    /**
     * Joins the two strings with a single space, as in "<date> <time>", and returns null when
     * TimeUtils cannot parse the result.
     */
    fun parseTimeFromServer(date: String, time: String): Date? {
        return TimeUtils.Format.parseDateAndTimeOrNull(context, "$date $time")
    }

    /**
     * Formats the Date's epoch milliseconds and follows the 12 or 24 hour setting reported by
     * UnitProvider.
     */
    fun formatDateAndTime(date: Date) = TimeUtils.Format.dateAndTime(
        context,
        UnitProvider.is24HourFormat(),
        date.time,
        true
    )

    fun directionRight(): String =
        context.getString(R.string.mystar_leafpage_damage_pictures_transmission_direction_right)

    fun directionLeft(): String =
        context.getString(R.string.mystar_leafpage_damage_pictures_transmission_direction_left)

    fun directionRear(): String =
        context.getString(R.string.mystar_leafpage_damage_pictures_transmission_direction_rear)

    fun directionFront(): String =
        context.getString(R.string.mystar_leafpage_damage_pictures_transmission_direction_front)

    fun directionArcam(): String =
        context.getString(R.string.mystar_leafpage_damage_pictures_transmission_direction_arcam)
}
