/*
 * Turns damage-picture transfer states into display strings taken from app resources. These cover
 * status lines for days available, download progress, the storage-info dialog, and the titles,
 * messages and buttons for failed downloads and QR decoding. Every method reads through the
 * Context given at construction, so the text follows that Context's locale and configuration; time
 * formatting and server date parsing are handed to TimeUtils.
 */
package com.ixtatia.mycar.screen.leafpage.damagepictures

import android.content.Context
import com.ixtatia.mycar.R
import com.ixtatia.ris.enterprise.shared.utils.TimeUtils
import java.util.Date

class DamagePicturesViewMapper(private val context: Context) {
    /**
     * days is used twice: it picks the plural form and fills the number placeholder, so 1 and 5
     * can get different wording while each shows its own count. Below one day,
     * statusTitleLessThanDay gives the text instead.
     */
    fun statusTitleManyDays(days: Int): String {
        return context.resources.getQuantityString(
            R.plurals.mystar_leafpage_damage_pictures_transmission_statusline_available_days_plurals,
            days,
            days
        )
    }

    fun statusTitleLessThanDay(): String =
        context.getString(R.string.mystar_leafpage_damage_pictures_transmission_statusline_available_days_less_than_one)

    fun mapLastUpdate(timestamp: Long): String = TimeUtils.LatestUpdate.format(context, timestamp)

    fun mapDialogTitle(): String =
        context.getString(R.string.mystar_leafpage_damage_pictures_transmission_storage_info_title)

    fun mapDialogSubtitle(): String =
        context.getString(R.string.mystar_leafpage_damage_pictures_transmission_storage_info_message)

    /**
     * percent is already text and goes into the percent-unit pattern as given.
     */
    fun formatPercent(percent: String): String =
        context.getString(R.string.mycar_common_value_unit_ratio_percent, percent)

    fun getProgressStageDownloading(): String =
        context.getString(R.string.mystar_leafpage_damage_pictures_transmission_statusline_downloading)

    fun getFailDownloadingTitle(): String =
        context.getString(R.string.mystar_leafpage_damage_pictures_transmission_error_download_failed_title)

    fun getFailDecodingTitle(): String =
        context.getString(R.string.mystar_leafpage_damage_pictures_transmission_error_qr_title)

    fun getFailDownloadingMessage(): String =
        context.getString(R.string.mystar_leafpage_damage_pictures_transmission_error_download_failed_message)

    fun getFailDecodingMessage(): String =
        context.getString(R.string.mystar_leafpage_damage_pictures_transmission_error_qr_message)

    fun getFailDownloadingButton(): String =
        context.getString(R.string.mystar_leafpage_damage_pictures_transmission_error_download_failed_retry_button)

    fun getFailDecodingButton(): String =
        context.getString(R.string.mystar_leafpage_damage_pictures_transmission_error_qr_scan_button)

    fun parseDateFromServer(timestamp: String): Date =
        TimeUtils.China.parseDateFromServer(context, timestamp)
}
