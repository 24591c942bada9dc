/*
 * Converts lock states, command results and timestamps into display text by resolving string
 * resources against the given context. Most methods return resolved strings, while the legal-info
 * methods return raw resource IDs that callers resolve later. A command error can replace a
 * generic warning with a more specific message.
 */
package com.ixtatia.mycar.screen.leafpage.vehiclelock

import android.content.Context
import com.ixtatia.mycar.R
import com.ixtatia.mycar.shared.helper.command.VagCommandError
import com.ixtatia.ris.enterprise.shared.utils.TimeUtils

class VehicleLockViewMapper(private val context: Context) {

    fun mapToDisplayNameLocked() = context.getString(R.string.mycar_leafpage_vehiclelock_statusline_islocked_title)

    fun mapToDisplayNameUnlocked() = context.getString(R.string.mycar_leafpage_vehiclelock_statusline_isunlocked_title)

    fun mapToStatusLineDoorsUnknown() = context.getString(R.string.mycar_leafpage_vehiclelock_statusline_disabled_title)

    fun mapToDisplayNameUnknown() = ""

    fun mapToDisplayNameOpened() = context.getString(R.string.mycar_leafpage_vehiclelock_opened_label)

    fun mapToDisplayNameClosed() = context.getString(R.string.mycar_leafpage_vehiclelock_closed_label)

    /**
     * Uses the shared placeholder string for states that carry no value.
     */
    fun mapToDisplayNameNoValue() = context.getString(R.string.placeholder_value)
    
    fun mapToLockWarningFailed() = context.getString(R.string.mycar_leafpage_vehiclelock_infopopup_error_lockfailed_text)

    fun mapToLockWarningOverWritten() = context.getString(R.string.mycar_leafpage_vehiclelock_infopopup_error_lockoverwritten_text)

    /**
     * Lock and unlock rejections resolve to the same rejected-command message, unlike the failed,
     * overwritten and timeout cases.
     */
    fun mapToLockWarningRejected() = context.getString(R.string.mystar_command_rejected_message)

    fun mapToLockWarningTimeout() = context.getString(R.string.mycar_leafpage_vehiclelock_infopopup_error_locktimeout_text)

    fun mapToUnlockWarningFailed() = context.getString(R.string.mycar_leafpage_vehiclelock_infopopup_error_unlockfailed_text)

    fun mapToUnlockWarningOverWritten() = context.getString(R.string.mycar_leafpage_vehiclelock_infopopup_error_unlockoverwritten_text)

    fun mapToUnlockWarningRejected() = context.getString(R.string.mystar_command_rejected_message)

    fun mapToUnlockWarningTimeout() = context.getString(R.string.mycar_leafpage_vehiclelock_infopopup_error_unlocktimeout_text)

    /**
     * Returns a resource ID rather than a string, matching the Int? that VehicleLockDialog takes
     * from its view model for getOverlayLegalInfoText.
     */
    fun mapToLegalInfoDoubleDoorLock() = R.string.mycar_leafpage_vehiclelock_infopopup_uk_double_doorlock_legal_text

    fun mapToLegalInfoDoubleDoorLockVan447() = R.string.mycar_leafpage_vehiclelock_infopopup_double_doorlock_v_class_447_legal_text

    fun mapToLegalInfoDoubleDoorLockVan448() = R.string.mycar_leafpage_vehiclelock_infopopup_double_doorlock_v_class_448_legal_text

    fun mapToLegalInfoVan447() = R.string.mycar_leafpage_vehiclelock_infopopup_v_class_447_legal_text

    fun mapToLegalInfoVan448() = R.string.mycar_leafpage_vehiclelock_infopopup_v_class_448_legal_text

    /**
     * Uses the error's own string resource when getSpecificErrorString yields one. A null result
     * falls back to the caller's text, so passing mapToLockWarningTimeout() shows the lock-timeout
     * message for such an error.
     */
    fun mapToAcpErrorTextIfPossible(vagCommandError: VagCommandError, defaultWarningText: String) =
        vagCommandError.getSpecificErrorString()?.let { context.getString(it) } ?: defaultWarningText

    /**
     * A null timestamp is passed straight to TimeUtils.LatestUpdate.format, which decides what to
     * display.
     */
    fun formatLastCheckedString(lastUpdateTimestamp: Long?) = TimeUtils.LatestUpdate.format(context, lastUpdateTimestamp)
}
