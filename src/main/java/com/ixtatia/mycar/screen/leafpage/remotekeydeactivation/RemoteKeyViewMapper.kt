/*
 * Turns fixed remote-key screen texts into localized strings by resolving string resources through
 * the held Android Context, so every call needs a Context whose resources contain these ids. Most
 * methods are one-line lookups grouped into status lines, popup texts and error texts.
 * getLastUpdated hands an optional timestamp to TimeUtils.LatestUpdate for formatting. The two
 * error mapping methods read a specific error string from a VagCommandError and parse it as a
 * resource id. They then return that resource's text in place of the default text the caller
 * supplied.
 */
package com.ixtatia.mycar.screen.leafpage.remotekeydeactivation

import android.content.Context
import com.ixtatia.mycar.R
import com.ixtatia.mycar.shared.helper.command.VagCommandError
import com.ixtatia.ris.enterprise.shared.utils.TimeUtils

/**
 * Mapper responsible for exposing remote key specific string logic
 *
 * @param context: Context
 */
class RemoteKeyViewMapper(val context: Context) {

//
//    remotekey statuslines
//

    fun mapToStatusLineKeysActivated(): String {
        return context.getString(R.string.mystar_leafpage_remotekey_statusline_activated_title)
    }

    fun mapToStatusLineKeysDeactivated(): String {
        return context.getString(R.string.mystar_leafpage_remotekey_statusline_deactivated_title)
    }

    fun mapToStatusLineKeysActivating(): String {
        return context.getString(R.string.mystar_leafpage_remotekey_statusline_inprogress_activate_title)
    }

    fun mapToStatusLineKeysDeactivating(): String {
        return context.getString(R.string.mystar_leafpage_remotekey_statusline_inprogress_deactivate_title)
    }

    fun mapToStatusLineKeysUnknown(): String {
        return context.getString(R.string.mystar_leafpage_remotekey_statusline_unkwon_title)
    }

    fun mapToStatusLineStarterBatteryLow(): String {
        return context.getString(R.string.mycar_leafpage_general_statusline_blockingcondition_starterbatterylow_title)
    }

    fun mapToStatusLineIgnitionOn(): String {
        return context.getString(R.string.mycar_leafpage_general_statusline_blockingcondition_ignitionon_title)
    }

    fun mapToStatusLineSecondaryIgnitionOn(): String {
        // Returns the same resource as the secondary parking brake and starter battery lines, so
        // editing that string changes all three secondary status lines.
        return context.getString(R.string.mycar_leafpage_general_statusline_blockingcondition_remotecontroldisabled_subtitle)
    }

    fun getLastUpdated(timestamp: Long?): String {
        val updatedDateTime = timestamp
        // The timestamp is passed on unchanged, including null; how a missing value is rendered
        // depends entirely on TimeUtils.LatestUpdate.format.
        return TimeUtils.LatestUpdate.format(context, updatedDateTime)
    }

    fun mapToSmallSunroofTitle(): String {
        // Uses the vehicle access controls sunroof resource rather than a remote-key one; the
        // panorama title below does the same.
        return context.getString(R.string.mycar_leafpage_vehicleaccess_controls_sunroof_small_title)
    }

    fun mapToPanoramaSunroofTitle(): String {
        return context.getString(R.string.mycar_leafpage_vehicleaccess_controls_sunroof_panorama_title)
    }

    fun mapToStatusLineParkingBrakeNotEngaged(): String {
        return context.getString(R.string.mystar_leafpage_general_statusline_blockingcondition_parkingbrake_title)
    }

    fun mapToStatusLineSecondaryParkingBrakeNotEngage(): String {
        return context.getString(R.string.mycar_leafpage_general_statusline_blockingcondition_remotecontroldisabled_subtitle)
    }

//
//   remotekey popups
//

    fun mapToStarterBatteryPartiallyChargedPopupTitle(): String {
        return context.getString(R.string.mystar_leafpage_remotekey_infopopup_partiallychargedbattery_title)
    }

    fun mapToStarterBatteryLowPopupContent(): String {
        return context.getString(R.string.mycar_leafpage_general_infopopup_starterbatterylow_text)
    }

    fun mapToStarterBatterySoftWarningPopupContent1(): String {
        // The starter battery soft warning text is split across two resources, description1 and
        // description2, which callers fetch separately.
        return context.getString(R.string.mystar_leafpage_remotekey_softwarnings_starterbattery_infopopup_description1)
    }

    fun mapToStarterBatterySoftWarningPopupContent2(): String {
        return context.getString(R.string.mystar_leafpage_remotekey_softwarnings_starterbattery_infopopup_description2)
    }

    fun mapToChargingStatusTitle(): String {
        return context.getString(R.string.mystar_leafpage_remotekey_softwarnings_chargingstatus_cell_title)
    }

    fun mapToChargingStatusSubtitle(): String {
        return context.getString(R.string.mystar_leafpage_remotekey_softwarnings_chargingstatus_cell_subtitle)
    }

    fun mapToStarterBatteryTitle(): String {
        return context.getString(R.string.mycar_leafpage_vehicleservice_starterbattery_label)
    }

    fun mapToStarterBatterySoftWarning(): String {
        return context.getString(R.string.mycar_leafpage_vehicleservice_starterbattery_status_partiallycharged_label)
    }

//
//   Remote key secondary statuslines
//

    fun mapToStatusLineSecondaryStarterBatteryLow(): String {
        // Shares the remote-control-disabled subtitle with the ignition and parking brake
        // secondary lines.
        return context.getString(R.string.mycar_leafpage_general_statusline_blockingcondition_remotecontroldisabled_subtitle)
    }

//
//      activate and deactivate errors
//

    fun mapToActivateErrorTextIfPossible(vagCommandError: VagCommandError, defaultWarningText: String): String {
        // Starts from the caller's fallback, which is returned unchanged when the error carries no
        // specific error string.
        var warningText = defaultWarningText
        // The specific error string must hold a decimal resource id; toInt throws
        // NumberFormatException otherwise, and that exception leaves this method instead of
        // falling back to the default.
        vagCommandError.getSpecificErrorString()?.let { errorCodeString ->
            val errorCode = errorCodeString.toInt()
            // An id with no matching string resource makes getString throw
            // Resources.NotFoundException, so the fallback covers only the case of a missing error
            // string.
            context.getString(errorCode)?.let {
                warningText = it
            }
        }
        return warningText
    }

    fun mapToActivateDefaultErrorFailure(): String {
        // Generic activation failure text, usable as the fallback for
        // mapToActivateErrorTextIfPossible.
        return context.getString(R.string.mystar_leafpage_remotekey_infopopup_error_activatekeys_failed_text)
    }

    fun mapToActivateErrorOverwritten(): String {
        return context.getString(R.string.mystar_leafpage_remotekey_infopopup_error_activatekeys_overwritten_text)
    }

    fun mapToActivateErrorReject(): String {
        return context.getString(R.string.mystar_leafpage_remotekey_infopopup_error_activatekeys_rejected_text)
    }

    fun mapToActivateErrorTimeout(): String {
        return context.getString(R.string.mystar_leafpage_remotekey_infopopup_error_activatekeys_timeout_text)
    }

    /**
     * Same lookup as mapToActivateErrorTextIfPossible, with the same parsing and missing-resource
     * exceptions; only the fallback the caller passes differs.
     */
    fun mapToDeactivateErrorTextIfPossible(vagCommandError: VagCommandError, defaultWarningText: String): String {
        var warningText = defaultWarningText
        vagCommandError.getSpecificErrorString()?.let { errorCodeString ->
            val errorCode = errorCodeString.toInt()
            context.getString(errorCode)?.let {
                warningText = it
            }
        }
        return warningText
    }

    fun mapToDeactivateDefaultErrorFailure(): String {
        // Generic deactivation failure text, usable as the fallback for
        // mapToDeactivateErrorTextIfPossible.
        return context.getString(R.string.mystar_leafpage_remotekey_infopopup_error_deactivatekeys_failed_text)
    }

    fun mapToDeactivateErrorOverwritten(): String {
        return context.getString(R.string.mystar_leafpage_remotekey_infopopup_error_deactivatekeys_overwritten_text)
    }

    fun mapToDeactivateErrorReject(): String {
        return context.getString(R.string.mystar_leafpage_remotekey_infopopup_error_deactivatekeys_rejected_text)
    }

    fun mapToDeactivateErrorTimeout(): String {
        return context.getString(R.string.mystar_leafpage_remotekey_infopopup_error_deactivatekeys_timeout_text)
    }
}
