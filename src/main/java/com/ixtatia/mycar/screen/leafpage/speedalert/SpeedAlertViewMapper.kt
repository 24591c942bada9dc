/*
 * Supplies the user-visible texts for the speed alert screen: state labels, failure, overwrite,
 * timeout and rejection messages for start and stop, dialog texts, and duration and date
 * formatting.
 */
package com.ixtatia.mycar.screen.leafpage.speedalert

interface SpeedAlertViewMapper {
    /**
     * The timestamp may be null, yet a non-null String must always come back.
     */
    fun mapLastUpdated(timestamp: Long?): String
    fun mapToInactiveState(): String
    fun mapToActiveState(): String

    fun mapToStartSpeedAlertFailed(): String
    fun mapToStopSpeedAlertFailed(): String
    fun mapToStartSpeedAlertOverWritten(): String
    fun mapToStopSpeedAlertOverWritten(): String
    fun mapToStartSpeedAlertTimeout(): String
    fun mapToStopSpeedAlertTimeout(): String
    fun mapToStartSpeedAlertRejected(): String
    fun mapToStopSpeedAlertRejected(): String
    fun mapToDialogTitle(): String
    fun mapToDialogSaveButton(): String
    fun mapToDialogCancelButton(): String
    fun mapToNoValue(): String

    fun mapDeactivatedLessThanMinute(): String
    /**
     * These take a numeric count so the wording can follow its plural form.
     */
    fun mapHoursPlural(hours: Int): String
    fun mapMinutesPlural(minutes: Int): String

    /**
     * Combines hours and minutes for details message part in expiration label.
     */
    fun mapBothHourAndMinute(hours: String, minutes: String): String

    fun mapToErrorDeletingViolation(): String

    /**
     * Resolves an Android string resource id passed as an Int.
     */
    fun getString(stringRes: Int): String

    /*
    * returns {value}{unit}
    * */
    fun mapValueWithUnit(value: String, unit: Enum<*>): String

    fun mapExpireExplanationLabel(): String

    fun mapExpireOnLabel(): String

    fun mapExpireInLabel(): String

    /**
     * Formats a time given in milliseconds; is24HourFormat chooses the clock style.
     */
    fun formatDateAndTime(milliseconds: Long, is24HourFormat: Boolean): String
}
