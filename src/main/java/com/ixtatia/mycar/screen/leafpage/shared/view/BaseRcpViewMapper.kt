/*
 * Turns string resources into the display text for a status line and for the info,
 * synchronization-error and general-error popups of a leaf page. Most methods return a single
 * localized string. The only branching logic is in the secondary status text, which uses the
 * private isYesterday helper to choose a format from an optional sent timestamp. The class is open
 * so that screen-specific mappers can extend it and reuse these texts.
 */
package com.ixtatia.mycar.screen.leafpage.shared.view

import android.content.Context
import android.text.format.DateUtils
import com.ixtatia.mycar.R
import com.ixtatia.ris.enterprise.shared.utils.TimeUtils
import java.util.Calendar

/**
 * A common base view mapper
 */
open class BaseRcpViewMapper(val context: Context) {

    fun mapToStatusChangesSentPrimary() =
        context.getString(R.string.mystar_leafpage_rcp_status_changes_sent_to_vehicle_primary)

    /**
     * A null timestamp gives the "not available" text. Today gives the "today" template filled
     * with a time, yesterday gives the "yesterday" template filled with a time, and any other
     * moment, including a future one, gives a full date and time.
     */
    fun mapToStatusChangesSentSecondary(sentTimeStampCalendar: Calendar?): String {
        return if (sentTimeStampCalendar == null) {
            context.getString(R.string.mystar_leafpage_rcp_status_not_available_secondary)
        } else when {
            // The today check comes before the yesterday check, so a timestamp from today never
            // reaches the one-day-shift test.
            DateUtils.isToday(sentTimeStampCalendar.timeInMillis) -> {
                val statusChangesSentSecondaryText =
                    context.getString(R.string.mystar_leafpage_rcp_status_changes_sent_to_vehicle_today)
                // The formatted time string is the single argument, and it fills the placeholder
                // in the localized template.
                String.format(
                    statusChangesSentSecondaryText, TimeUtils.Format.time(
                        context, true, sentTimeStampCalendar.timeInMillis, true
                    )
                )
            }
            // isYesterday shifts the timestamp forward one day and asks whether the result falls
            // today. For example, 23:00 yesterday plus one day is 23:00 today, which counts as
            // yesterday.
            isYesterday(sentTimeStampCalendar.timeInMillis) -> {
                val statusChangesSentSecondaryText =
                    context.getString(R.string.mystar_leafpage_rcp_status_changes_sent_to_vehicle_yesterday)
                String.format(
                    statusChangesSentSecondaryText, TimeUtils.Format.time(
                        context, true, sentTimeStampCalendar.timeInMillis, true
                    )
                )
            }
            else -> {
                // Beyond yesterday there is no relative wording, and the full date and time string
                // is returned as it is, without a template.
                TimeUtils.Format.dateAndTime(
                    context, true, sentTimeStampCalendar.timeInMillis, true
                )
            }
        }
    }

    fun mapToStatusDataSavedPrimary() =
        context.getString(R.string.mystar_leafpage_rcp_status_last_saved_data_primary)

    fun mapToStatusChangesNotSentPrimary() =
        context.getString(R.string.mystar_leafpage_rcp_status_changes_not_sent_to_vehicle_primary)

    fun mapToStatusChangesNotSentSecondary() =
        context.getString(R.string.mystar_leafpage_rcp_status_changes_not_sent_to_vehicle_secondary)

    fun mapToStatusInfoPopupTitle() =
        context.getString(R.string.mystar_leafpage_rcp_status_changes_not_sent_info_popup_title)

    fun mapToStatusInfoPopupContent() =
        context.getString(R.string.mystar_leafpage_rcp_status_changes_not_sent_info_popup_content)

    fun mapToStatusInfoPopupButton() =
        context.getString(R.string.mystar_leafpage_rcp_status_changes_not_sent_info_popup_button_label)

    /**
     * The close label is taken from the legal-info popup's string rather than an RCP-specific one.
     */
    fun mapToStatusInfoPopupCloseButton() =
        context.getString(R.string.mystar_popup_legal_info_close_button)

    /**
     * Private method to check Yesterday
     */
    private fun isYesterday(d: Long) = DateUtils.isToday(d + DateUtils.DAY_IN_MILLIS)

    fun mapToSynchronizationErrorPopUpTitle() =
        context.getString(R.string.mystar_rcp_synchronization_error_popup_title)

    fun mapToSynchronizationErrorPopUpMessage() =
        context.getString(R.string.mystar_rcp_synchronization_error_popup_message)

    fun mapToSynchronizationErrorPopUpButton() =
        context.getString(R.string.mystar_rcp_synchronization_error_popup_button_label)

    /**
     * The network-error message reuses the general app string, so it has no RCP-specific wording.
     */
    fun mapToNetworkErrorPopUpMessage() =
        context.getString(R.string.general_error_network_msg)

    fun mapToGeneralErrorPopUpTitle() =
        context.getString(R.string.general_error_title)

    fun mapToGeneralErrorPopUpMessage() =
        context.getString(R.string.general_error_msg)

    /**
     * The general error popup's button uses the general OK label.
     */
    fun mapToGeneralErrorPopUpButton() =
        context.getString(R.string.general_ok)
}
