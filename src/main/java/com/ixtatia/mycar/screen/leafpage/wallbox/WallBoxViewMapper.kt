/*
 * Resolves the wall box page's localized texts, formatted times and icons from an Android Context
 * so that callers never touch resources directly. Nullable inputs to the message builders are
 * replaced by a shared placeholder string, so those methods always return a complete sentence.
 * Time values go through TimeUtils.China helpers: a server time string becomes epoch milliseconds,
 * and those milliseconds or a Date become display text. Status values map to drawable resource
 * ids, and the error icon is returned as a tinted drawable.
 */
package com.ixtatia.mycar.screen.leafpage.wallbox

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import com.ixtatia.mycar.R
import com.ixtatia.ris.enterprise.shared.utils.TimeUtils
import com.ixtatia.ris.enterprise.shared.utils.valueWithUnit
import java.util.Date

/**
 * The only state is the context, and every method reads resources through it, so each result comes
 * from that context's resources at the time of the call.
 */
class WallBoxViewMapper(private val context: Context) {

    /**
     * Fallback text that the subtitle and preset message builders use in place of any null
     * argument.
     */
    fun mapTextUnknown(): String = context.getString(R.string.placeholder_value)

    fun getDeregisterAdditionalControlTitle(): String = context.getString(R.string.mystar_leafpage_wallbox_home_menu_title_deregister_wallbox)

    fun getHistoryAdditionalControlTitle(): String = context.getString(R.string.mystar_leafpage_wallbox_home_menu_title_charging_history)

    fun getPresetAdditionalControlTitle(): String = context.getString(R.string.mystar_leafpage_wallbox_home_menu_title_present_charging)
    fun getPresetAdditionalControlCreate(): String = context.getString(R.string.mystar_leafpage_wallbox_home_menu_title_create)
    fun getPresetAdditionalControlDelete(): String = context.getString(R.string.mystar_leafpage_wallbox_home_menu_title_delete)

    fun getEnergyAdditionalControlTitle(): String = context.getString(R.string.mystar_leafpage_wallbox_home_menu_title_energy)

    fun getTimeAdditionalControlTitle(): String = context.getString(R.string.mystar_leafpage_wallbox_home_menu_title_start_time)

    fun getDurationAdditionalControlTitle(): String = context.getString(R.string.mystar_leafpage_wallbox_home_menu_title_duration)

    fun getStopChargingConfirm(): String = context.getString(R.string.mystar_leafpage_wallbox_home_end_charging_confirmation)
    fun statusInformationFreeValue(): String = context.getString(R.string.mystar_leafpage_wallbox_device_state_free)
    fun statusInformationErrorValue(): String = context.getString(R.string.mystar_leafpage_wallbox_device_state_error)

    fun statusInformationChargingValue(): String = context.getString(R.string.mystar_leafpage_wallbox_device_state_charging)
    fun statusInformationUpgradingValue(): String = context.getString(R.string.mystar_leafpage_wallbox_device_state_upgrading)

    /**
     * Each null is replaced on its own, so id "A1" with a null energy formats as "A1" plus the
     * placeholder. The arguments go through getString's format overload.
     */
    fun statusInformationSubtitle(id: String?, energy: String?): String = context.getString(
        R.string.mystar_leafpage_wallbox_home_device_description,
        id ?: mapTextUnknown(),
        energy ?: mapTextUnknown()
    )

    /**
     * Fills the raw template with String.format, which uses the JVM default format locale, not the
     * context's configuration. A null start or end time becomes the placeholder.
     */
    fun getPresetSuccessfulMessage(startTime: String?, endTime: String?) = String.format(
        context.getString(R.string.mystar_leafpage_wallbox_preset_charging_created_message_with_end_time),
        startTime ?: mapTextUnknown(),
        endTime ?: mapTextUnknown()
    )

    /**
     * Same null handling as getPresetSuccessfulMessage, with only the start time filled into the
     * template.
     */
    fun getPresetSuccessfulMessageFullyCharge(startTime: String?) =
        String.format(
            context.getString(R.string.mystar_leafpage_wallbox_preset_charging_created_message_with_fully_charged),
            startTime ?: mapTextUnknown()
        )

    fun getPresetFullyChargedMessage(): String = context.getString(R.string.mystar_leafpage_wallbox_preset_charging_stop_when_fully_charged_message)

    /**
     * Resolves the same resource as getPresetFullyChargedMessage.
     */
    fun getPresetEndTimeFullyCharged(): String = context.getString(R.string.mystar_leafpage_wallbox_preset_charging_stop_when_fully_charged_message)

    fun getErrorInfoDialogContentValue(): String = context.getString(R.string.mystar_leafpage_wallbox_errorpopup_service_not_available)

    fun mapToDialogConfirmButton(): String = context.getString(R.string.agreement_btn_confirm)

    fun mapToDialogCancelButton(): String = context.getString(R.string.agreement_btn_cancel)

    fun getDeregisterSuccessDialogContent(): String =
        context.getString(R.string.mystar_leafpage_wallbox_home_infopopup_deregistered_successfully)

    fun getRemindDialogTitle(): String = context.getString(R.string.mystar_leafpage_wallbox_infopopup_remind_title)

    fun getInfoDialogNegativeButton(): String = context.getString(R.string.mystar_leafpage_wallbox_dialogue_ok_title)

    /**
     * Delegates to the shared valueWithUnit helper and accepts a constant of any enum type as the
     * unit.
     */
    fun mapValueWithUnit(value: String, unit: Enum<*>): String =
        valueWithUnit(context, value, unit)

    /**
     * A null duration is handed unchanged to the helper.
     */
    fun mapToDurationDisplayValue(duration: Int?): String =
        TimeUtils.China.formatTimeInMinutes(context, duration)

    /**
     * Parses the server string into a Date, then returns its epoch milliseconds, the Long form
     * that getPresetTimeToday accepts.
     */
    fun parseServerTimeToLong(value: String) = TimeUtils.China.parseDateFromServer(context, value).time

    fun formatDateForYearMonthDayHourMinute(date: Date) = TimeUtils.China.formatDateForYearMonthDayHourMinute(context, date)

    /**
     * Joins the localized "today" label and the hour and minute of the epoch millis with one
     * space, so the result is the label, a space, then the formatted time.
     */
    fun getPresetTimeToday(time: Long) = "${getPresetTodayText()} ${formatDateForHourMinute(time)}"

    /**
     * Formats the same Date twice, month and day first and then hour and minute, joined by one
     * space.
     */
    fun getPresetDate(date: Date) = "${TimeUtils.China.formatDateForMonthDay(context, date)} ${TimeUtils.China.formatDateForHourMinute(context, date)}"

    fun getPresetNoRecord(): String = context.getString(R.string.mystar_leafpage_wallbox_home_menu_title_no_record)

    fun getHomeNotificationChargingHasStarted(): String = context.getString(R.string.mystar_leafpage_wallbox_home_notification_charging_has_started)

    fun getPresetTodayText(): String = context.getString(R.string.mystar_leafpage_wallbox_preset_time_today)

    /**
     * Wraps the epoch millis in a Date because the helper takes a Date.
     */
    private fun formatDateForHourMinute(time: Long) = TimeUtils.China.formatDateForHourMinute(context, Date(time))

    fun getCommonErrorMessage(): String = context.getString(R.string.mystar_leafpage_wallbox_errorpopup_service_not_available)

    fun getPresetModifyLimitMessage(): String = context.getString(R.string.mystar_leafpage_wallbox_preset_modifying_popup_message)

    fun getPresetDeleteConfirmDialogContent(): String =
        context.getString(R.string.mystar_leafpage_wallbox_home_remove_preset_comformation_message)

    fun getPresetDeleteSuccessfullyMessage(): String =
        context.getString(R.string.mystar_leafpage_wallbox_home_preset_deleted_successfully_message)

    /**
     * Maps a status to a drawable resource id. Every branch, including the else fallback to the
     * free icon, yields a non-null id, so the nullable return type never carries null.
     */
    fun getWallBoxIndicatorDrawable(status: WallBoxState): Int? =
        when (status) {
            WallBoxState.FREE -> R.drawable.ic_wallbox_free
            WallBoxState.CHARGING -> R.drawable.ic_wallbox_charging
            WallBoxState.UPGRADING -> R.drawable.ic_wallbox_upgrade
            WallBoxState.FAULT -> R.drawable.ic_wallbox_error
            else -> R.drawable.ic_wallbox_free
        }

    /**
     * Returns null only when the icon cannot be loaded. Otherwise the tint is set on the
     * DrawableCompat wrapper, so the returned wrapper carries the warning color.
     */
    fun getErrorIconDrawable(): Drawable? {
        val drawable = ContextCompat.getDrawable(context, R.drawable.ic_error)
        return drawable?.let { wrapped ->
            val errorDrawable = DrawableCompat.wrap(wrapped)
            DrawableCompat.setTint(errorDrawable, ContextCompat.getColor(context, R.color.svg_warning))
            errorDrawable
        }
    }

    /**
     * Returned untinted, so it keeps the colors defined in the resource.
     */
    fun getDefaultButtonInfoIcon(): Drawable? = ContextCompat.getDrawable(context, R.drawable.ic_info_blue_24dp)
}
