/*
 * Resolves strings, colours and formatted times for the software update page. Every value is read
 * from the held context on each call, so the results follow that context's resources.
 */
package com.ixtatia.mycar.screen.leafpage.remotesoftwareupdate

import android.content.Context
import androidx.core.content.ContextCompat
import com.ixtatia.mycar.R
import com.ixtatia.ris.enterprise.shared.utils.TimeUtils

/**
 * Texts and colours of the remote software update leaf page, read from the context on each call.
 */
class RemoteSoftwareUpdateViewMapper(private val context: Context) {

    /**
     * These getters resolve on every read rather than being cached once.
     */
    val grayColor: Int
        get() = ContextCompat.getColor(context, R.color.mb_text_color_secondary)

    val greenColor: Int
        get() = ContextCompat.getColor(context, R.color.green)

    val redColor: Int
        get() = ContextCompat.getColor(context, R.color.red)

    /**
     * An update without a date shows the placeholder.
     */
    fun getDate(timestampInMillis: Long?): String =
        timestampInMillis?.let { TimeUtils.Format.date(it) } ?: context.getString(R.string.placeholder_value)

    /**
     * A null timestamp is passed straight through, and TimeUtils.LatestUpdate.format decides the
     * text.
     */
    fun getLastUpdatedTime(timestampInMillis: Long?): String = TimeUtils.LatestUpdate.format(context, timestampInMillis)

    fun mapToInstalledText(): String = context.getString(R.string.mystar_leafpage_vehicle_software_update_status_installed)

    fun mapToNotInstalledText(): String = context.getString(R.string.mystar_leafpage_vehicle_software_update_status_not_installed)

    fun mapToStatusUpdatesAvailable(): String = context.getString(R.string.mystar_leafpage_vehicle_software_update_status_updates_available)

    fun mapToStatusNoUpdates(): String = context.getString(R.string.mystar_leafpage_vehicle_software_update_status_no_updates)
}
