/*
 * Turns park-damage data and fixed interface texts into display strings for the park damage
 * detection leaf page, reading localized resources through the given Context. Most methods return
 * a single string resource. mapSource combines a side label and a severity label into one
 * formatted source value, using unknown labels for null or unmatched inputs. Time texts are
 * delegated to TimeUtils, and closeAnimationDuration supplies the delay that QrScanSavedCallback
 * waits before showing its snackbar.
 */
package com.ixtatia.mycar.screen.leafpage.parkdamage

import android.content.Context
import com.ixtatia.mbcarkit.business.model.vehicle.ParkEventLevel
import com.ixtatia.mbcarkit.business.model.vehicle.ParkEventType
import com.ixtatia.mycar.R
import com.ixtatia.ris.enterprise.shared.utils.TimeUtils

/**
 * Holds no state besides the Context, so every call reads the resources again, and results follow
 * that Context's configuration, such as its locale.
 */
internal class ParkDamageDetectionViewMapper(
    private val context: Context
) {

    fun mapSourceTitle(): String =
        context.getString(R.string.mycar_leafpage_parkdamagedetection_additionalcontrol_source_title)

    fun mapDetectedTitle(): String =
        context.getString(R.string.mycar_leafpage_parkdamagedetection_additionalcontrol_detected_title)

    /**
     * Builds the source text by filling the source_value format string with the direction label
     * first and the damage label second. Either argument may be null, and each falls back to its
     * own unknown label independently, so a known side with a null level still shows the side. For
     * example, FRONT_LEFT with HIGH fills the format with the front-left label and the severe
     * label.
     */
    fun mapSource(level: ParkEventLevel?, type: ParkEventType?): String {
        val direction = mapDirection(type)
        val damage = mapLevel(level)
        return context.getString(
            R.string.mycar_leafpage_parkdamagedetection_additionalcontrol_source_value, direction, damage
        )
    }

    /**
     * Maps each of the eight ParkEventType sides to its label; null or any value not listed yields
     * the unknown side label, so this when always returns a string.
     */
    private fun mapDirection(type: ParkEventType?) =
        when (type) {
            ParkEventType.LEFT -> context.getString(R.string.mycar_leafpage_parkdamagedetection_additionalcontrol_source_side_left_label)
            ParkEventType.FRONT_LEFT -> context.getString(R.string.mycar_leafpage_parkdamagedetection_additionalcontrol_source_side_frontleft_label)
            ParkEventType.FRONT_MIDDLE -> context.getString(R.string.mycar_leafpage_parkdamagedetection_additionalcontrol_source_side_frontmiddle_label)
            ParkEventType.FRONT_RIGHT -> context.getString(R.string.mycar_leafpage_parkdamagedetection_additionalcontrol_source_side_frontright_label)
            ParkEventType.RIGHT -> context.getString(R.string.mycar_leafpage_parkdamagedetection_additionalcontrol_source_side_right_label)
            ParkEventType.REAR_RIGHT -> context.getString(R.string.mycar_leafpage_parkdamagedetection_additionalcontrol_source_side_rearright_label)
            ParkEventType.REAR_MIDDLE -> context.getString(R.string.mycar_leafpage_parkdamagedetection_additionalcontrol_source_side_rearmiddle_label)
            ParkEventType.REAR_LEFT -> context.getString(R.string.mycar_leafpage_parkdamagedetection_additionalcontrol_source_side_rearleft_label)
            else -> context.getString(R.string.mycar_leafpage_parkdamagedetection_additionalcontrol_source_side_unknown_label)
        }

    /**
     * Maps the three levels to labels, with HIGH using the severe label; null or any other level
     * yields the unknown damage label.
     */
    private fun mapLevel(level: ParkEventLevel?) =
        when (level) {
            ParkEventLevel.LOW -> context.getString(R.string.mycar_leafpage_parkdamagedetection_additionalcontrol_source_damage_low_label)
            ParkEventLevel.MEDIUM -> context.getString(R.string.mycar_leafpage_parkdamagedetection_additionalcontrol_source_damage_medium_label)
            ParkEventLevel.HIGH -> context.getString(R.string.mycar_leafpage_parkdamagedetection_additionalcontrol_source_damage_severe_label)
            else -> context.getString(R.string.mycar_leafpage_parkdamagedetection_additionalcontrol_source_damage_unknown_label)
        }

    fun mapToDeletingDamageDetection() =
        context.getString(R.string.mystar_leafpage_parkdamagedetection_statusline_deleting_detection)

    fun mapToDeletingDamageDetectionError() =
        context.getString(R.string.mystar_leafpage_parkdamagedetection_delete_popup_failed_text)

    /**
     * Reuses mapSource with both inputs null, which yields the source format filled with the
     * unknown side and unknown damage labels.
     */
    fun mapToUnknownDamage(): String = mapSource(null, null)

    fun mapToUnknownTimestamp() =
        context.getString(R.string.mycar_leafpage_parkdamagedetection_additionalcontrol_detected_unknown_label)

    /**
     * Title, content and button texts for the delete confirmation popup, where the negative button
     * cancels and the positive one deletes.
     */
    fun getDeleteDamagePopupTitle() =
        context.getString(R.string.mystar_leafpage_parkdamagedetection_delete_event_popup_title)

    fun getDeleteDamagePopupContent() =
        context.getString(R.string.mystar_leafpage_parkdamagedetection_delete_event_popup_description)

    fun getDeleteDamagePopupNegativeButton() =
        context.getString(R.string.mystar_leafpage_parkdamagedetection_delete_event_popup_cancel_button)

    fun getDeleteDamagePopupPositiveButton() =
        context.getString(R.string.mystar_leafpage_parkdamagedetection_delete_event_popup_delete_button)

    /**
     * Status line titles for three states: collision available, no collision detected and unknown.
     */
    fun getStatusLineTitleForCollision() =
        context.getString(R.string.mycar_leafpage_parkdamagedetection_statusline_collisionavailable_title)

    fun getStatusLineTitleForNoCollision() =
        context.getString(R.string.mycar_leafpage_parkdamagedetection_statusline_nocollisiondetected_title)

    /**
     * Passes the possibly null timestamp straight to TimeUtils.LatestUpdate.format, which produces
     * the last-update subtitle.
     */
    fun getStatusLineSubtitleForLastUpdate(timestamp: Long?) =
        TimeUtils.LatestUpdate.format(context, timestamp)

    fun getStatusLineTitleForUnknownCollision() =
        context.getString(R.string.mycar_leafpage_parkdamagedetection_statusline_unknown_title)

    /**
     * Formats a UTC timestamp in milliseconds as date and time through TimeUtils, with the caller
     * choosing 12- or 24-hour style.
     */
    fun formatRecentEventsTimeString(utcTimestamp: Long, is24HourFormat: Boolean): String {
        return TimeUtils.Format.dateAndTime(
            context = context,
            is24HourFormat = is24HourFormat,
            timestampInMillis = utcTimestamp
        )
    }

    fun mapToHeadUnitPopupTitle() =
        context.getString(R.string.mystar_leafpage_parkdamagedetection_confirmation_title)

    fun mapToHeadUnitPopupText() =
        context.getString(R.string.mystar_leafpage_parkdamagedetection_confirmation_text)

    fun mapToHeadUnitPopupConfirm() =
        context.getString(R.string.mystar_leafpage_parkdamagedetection_confirmation_button_confirm)

    fun mapToHeadUnitPopupAgain() =
        context.getString(R.string.mystar_leafpage_parkdamagedetection_confirmation_button_see_again)

    fun mapToConfirmAlarmDamageDetectionErrorText() =
        context.getString(R.string.mystar_leafpage_parkdamagedetection_infopopup_error_confirmation_failed)

    fun getParkingDamagePicturesLabel() =
        context.getString(R.string.mystar_leafpage_parkdamage_cells_collision_images_title)

    fun getParkingDamagePicturesUnavailableLabel() =
        context.getString(R.string.mystar_leafpage_parkdamage_cells_collision_images_unavailable)

    fun dialogQrScanTitle() = context.getString(R.string.mystar_leafpage_picture_transmission_qr_alert_title)

    /**
     * Joins three resource texts, the QR explanation, the steps and the head-unit steps, in that
     * order, separated by a blank line (two newline characters), into one dialog message.
     */
    fun dialogQrScanMessage() = "${context.getString(R.string.mystar_leafpage_picture_transmission_qr_alert_explanation_qr)}\n\n${
        context.getString(R.string.mystar_leafpage_picture_transmission_qr_alert_explanation_steps)
    }\n\n${
        context.getString(R.string.mystar_leafpage_picture_transmission_qr_hu_steps)
    }"

    fun qrCodeScannedAndSaved(): String =
        context.getString(R.string.mystar_leafpage_damage_pictures_transmission_snack_qr_success)

    fun dialogQrScanButtonNegative() = context.getString(R.string.mystar_leafpage_picture_transmission_qr_alert_button_later)

    fun dialogQrScanButtonPositive() = context.getString(R.string.mystar_leafpage_picture_transmission_qr_alert_button_scan)

    fun dialogDownloadTitle() = "Download information"

    fun dialogStorageInformationTitle() =
        context.getString(R.string.mystar_leafpage_parkdamage_pictures_download_reminder_alert_title)

    fun dialogStorageInformationMessage() =
        context.getString(R.string.mystar_leafpage_parkdamage_pictures_download_reminder_alert_message)

    fun dialogDownloadMessage(sizeInMB: Double) =
        context.getString(R.string.mystar_leafpage_parkdamage_pictures_download_wifi_alert_message)

    fun dialogDownloadButtonNegative() =
        context.getString(R.string.mystar_leafpage_parkdamage_pictures_download_wifi_alert_cancel)

    fun dialogDownloadButtonPositive() =
        context.getString(R.string.mystar_leafpage_parkdamage_pictures_download_wifi_alert_confirm)

    fun dialogUnavailableImagesTitle() =
        context.getString(R.string.mystar_leafpage_parkdamage_pictures_unavailable_alert_title)

    fun dialogUnavailableImagesMessage() =
        context.getString(R.string.mystar_leafpage_parkdamage_pictures_unavailable_alert_text)

    /**
     * Reads the slide-out duration integer resource and widens it to Long, the type
     * Handler.postDelayed expects; QrScanSavedCallback uses it as the delay in milliseconds before
     * its snackbar.
     */
    fun closeAnimationDuration() = context.resources.getInteger(R.integer.leaf_page_slide_out_duration).toLong()
}
