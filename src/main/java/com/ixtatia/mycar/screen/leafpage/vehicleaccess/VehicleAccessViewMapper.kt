/*
 * Turns vehicle access data into user-facing text by resolving Android string resources through
 * the Context given to the constructor. Most methods look up one fixed resource. The two
 * mapToDisplayName overloads pick a resource by door or window state, and
 * mapToAcpErrorTextIfPossible prefers a message specific to a command error over a fallback the
 * caller supplies. The mapToAction methods return resource IDs rather than text, so the caller
 * resolves them later, for example through getString. The class keeps no state besides the
 * Context, so its methods need no particular call order.
 */
package com.ixtatia.mycar.screen.leafpage.vehicleaccess

import android.content.Context
import androidx.annotation.StringRes
import com.ixtatia.mycar.R
import com.ixtatia.mycar.screen.leafpage.vehiclelock.DoorState
import com.ixtatia.mycar.screen.leafpage.window.WindowState
import com.ixtatia.mycar.shared.helper.command.VagCommandError
import com.ixtatia.ris.enterprise.shared.utils.TimeUtils

/**
 * Every lookup goes through context, so returned text follows that Context's current locale and
 * configuration.
 */
class VehicleAccessViewMapper(private val context: Context) {

    /**
     * The four listed states and NO_VALUE each get their own text, and NO_VALUE shows the shared
     * placeholder. Any DoorState not listed here reaches else and yields an empty string, so it
     * renders blank rather than as a placeholder.
     */
    fun mapToDisplayName(doorState: DoorState): String = when (doorState) {
        DoorState.LOCKED -> context.getString(R.string.mycar_leafpage_vehiclelock_locked_label)
        DoorState.UNLOCKED -> context.getString(R.string.mycar_leafpage_vehiclelock_unlocked_label)
        DoorState.OPENED -> context.getString(R.string.mycar_leafpage_vehiclelock_opened_label)
        DoorState.CLOSED -> context.getString(R.string.mycar_leafpage_vehiclelock_closed_label)
        DoorState.NO_VALUE -> context.getString(R.string.placeholder_value)
        else -> ""
    }

    /**
     * The parameter is nullable, and null matches none of the branches, so a missing state returns
     * "" instead of the placeholder that NO_VALUE produces. For example, mapToDisplayName(null as
     * WindowState?) gives "", while mapToDisplayName(WindowState.NO_VALUE) gives the placeholder
     * text.
     */
    fun mapToDisplayName(state: WindowState?): String = when (state) {
        WindowState.CLOSED -> context.getString(R.string.mycar_leafpage_windows_closed_label)
        WindowState.OPENED -> context.getString(R.string.mycar_leafpage_windows_opened_label)
        WindowState.NO_VALUE -> context.getString(R.string.placeholder_value)
        else -> ""
    }

    fun mapToClosingSunroofWarningFailed(): String {
        return context.getString(R.string.mycar_leafpage_sunroof_infopopup_error_closefailed_text)
    }

    fun mapToClosingSunroofWarningOverwritten(): String {
        return context.getString(R.string.mycar_leafpage_sunroof_infopopup_error_closeoverwritten_text)
    }

    /**
     * The rejected case uses one generic command-rejected resource, and the windows and lock
     * variants below use the same one, so all three return identical text.
     */
    fun mapToClosingSunroofWarningRejected(): String {
        return context.getString(R.string.mystar_command_rejected_message)
    }

    fun mapToClosingSunroofWarningTimeout(): String {
        return context.getString(R.string.mycar_leafpage_sunroof_infopopup_error_closetimeout_text)
    }

    fun mapToClosingWindowsWarningFailed(): String {
        return context.getString(R.string.mycar_leafpage_windows_infopopup_error_closefailed_text)
    }

    fun mapToClosingWindowsWarningOverwritten(): String {
        return context.getString(R.string.mycar_leafpage_windows_infopopup_error_closeoverwritten_text)
    }

    fun mapToClosingWindowsWarningRejected(): String {
        return context.getString(R.string.mystar_command_rejected_message)
    }

    fun mapToClosingWindowsWarningTimeout(): String {
        return context.getString(R.string.mycar_leafpage_windows_infopopup_error_closetimeout_text)
    }

    fun mapToLockWarningFailed(): String {
        return context.getString(R.string.mycar_leafpage_vehiclelock_infopopup_error_lockfailed_text)
    }

    fun mapToLockWarningOverWritten(): String {
        return context.getString(R.string.mycar_leafpage_vehiclelock_infopopup_error_lockoverwritten_text)
    }

    fun mapToLockWarningRejected(): String {
        return context.getString(R.string.mystar_command_rejected_message)
    }

    fun mapToLockWarningTimeout(): String {
        return context.getString(R.string.mycar_leafpage_vehiclelock_infopopup_error_locktimeout_text)
    }

    /**
     * getSpecificErrorString yields a nullable resource ID. A non-null ID is resolved to text, and
     * null falls through to defaultWarningText unchanged. For example, an error without a specific
     * string combined with mapToLockWarningFailed() as the default returns the lock-failed text.
     */
    fun mapToAcpErrorTextIfPossible(vagCommandError: VagCommandError, defaultWarningText: String): String {
        return vagCommandError.getSpecificErrorString()?.let {
            getString(it)
        } ?: defaultWarningText
    }

    /**
     * The timestamp is passed on as is, including null, so TimeUtils.LatestUpdate.format alone
     * decides how a missing value appears.
     */
    fun formatLastCheckedString(lastUpdateTimestamp: Long?): String {
        return TimeUtils.LatestUpdate.format(context, lastUpdateTimestamp)
    }

    /**
     * Public so that callers holding a resource ID, such as one from the mapToAction methods, can
     * resolve it with the same Context.
     */
    fun getString(@StringRes stringRes: Int): String {
        return context.getString(stringRes)
    }

    /**
     * The argument resource is resolved to text first and then inserted as the single format
     * argument of stringRes. The argument appears only if stringRes contains a matching format
     * specifier such as %1$s; otherwise the format call ignores it.
     */
    fun getStringWithArgument(@StringRes stringRes: Int, @StringRes stringResArgument: Int): String {
        return context.getString(stringRes, getString(stringResArgument))
    }

    fun mapToSmallSunroofTitle(): String {
        return context.getString(R.string.mycar_leafpage_vehicleaccess_controls_sunroof_small_title)
    }

    fun mapToPanoramaSunroofTitle(): String {
        return context.getString(R.string.mycar_leafpage_vehicleaccess_controls_sunroof_panorama_title)
    }

    /**
     * Nothing in this class ties a legal subtitle to its text, so the caller must choose matching
     * pairs.
     */
    fun mapToLegalInfoDoorsSubtitle(): String {
        return context.getString(R.string.mystar_leafpage_vehicleaccess_infopopup_legal_doors_subtitle)
    }

    fun mapToLegalInfoWindowsSubtitle(): String {
        return context.getString(R.string.mystar_leafpage_vehicleaccess_infopopup_legal_windows_subtitle)
    }

    fun mapToLegalInfoWindowsSunroofSubtitle(): String {
        return context.getString(R.string.mystar_leafpage_vehicleaccess_infopopup_legal_windows_and_sunroof_subtitle)
    }

    fun mapToLegalinfoWindows(): String {
        return context.getString(R.string.mystar_leafpage_vehicleaccess_infopopup_legal_windows_text)
    }

    fun mapToLegalinfoWindowsSunroof(): String {
        return context.getString(R.string.mystar_leafpage_vehicleaccess_infopopup_legal_windows_and_sunroof_text)
    }

    fun mapToLegalinfoDoubleDoorLock(): String {
        return context.getString(R.string.mystar_leafpage_vehicleaccess_infopopup_legal_double_doorlock_text)
    }

    fun mapToLegalinfoVan447(): String {
        return context.getString(R.string.mystar_leafpage_vehicleaccess_infopopup_legal_van_447_text)
    }

    fun mapToLegalinfoVan448(): String {
        return context.getString(R.string.mystar_leafpage_vehicleaccess_infopopup_legal_van_448_text)
    }

    fun mapToLegalinfoDoubleDoorLockVan447(): String {
        return context.getString(R.string.mystar_leafpage_vehicleaccess_infopopup_legal_double_doorlock_van_447_text)
    }

    fun mapToLegalinfoDoubleDoorLockVan448(): String {
        return context.getString(R.string.mystar_leafpage_vehicleaccess_infopopup_legal_double_doorlock_van_448_text)
    }

    fun mapToParkingBrakeTitle(): String {
        return context.getString(R.string.mystar_leafpage_vehicleaccess_controls_parking_brake_title)
    }

    fun mapToParkingBrakeEngaged(): String {
        return context.getString(R.string.mystar_leafpage_vehicleservice_parking_brake_status_engaged_label)
    }

    fun mapToParkingBrakeDisEngaged(): String {
        return context.getString(R.string.mystar_leafpage_vehicleservice_parking_brake_status_disengaged_label)
    }

    fun mapToActionCloseAll(): Int {
        return R.string.mycar_leafpage_vehicleaccess_actionbutton_closeall
    }

    fun mapToActionCloseSunroof(): Int {
        return R.string.mycar_leafpage_vehicleaccess_actionbutton_closesunroof
    }

    fun mapToActionCloseWindows(): Int {
        return R.string.mycar_leafpage_vehicleaccess_actionbutton_closewindows
    }

    fun mapToActionLockAndCloseAll(): Int {
        return R.string.mycar_leafpage_vehicleaccess_actionbutton_lock_and_close_all
    }

    fun mapToActionLockDoors(): Int {
        return R.string.mycar_leafpage_vehicleaccess_actionbutton_lockdoors
    }

    fun mapToActionLockDoorsAndCloseSunroof(): Int {
        return R.string.mycar_leafpage_vehicleaccess_actionbutton_lockdoorsandclosesunroof
    }

    fun mapToActionLockDoorsAndCloseWindows(): Int {
        return R.string.mycar_leafpage_vehicleaccess_actionbutton_lockdoorsandclosewindows
    }
}
