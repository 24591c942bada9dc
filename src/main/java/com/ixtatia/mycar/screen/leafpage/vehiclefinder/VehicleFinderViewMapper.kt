/*
 * Turns vehicle-finder screen data into display text, reading strings from Android resources
 * through the Context passed in. Most methods return one fixed resource string each. A few format
 * values: a distance in a given unit, a last-update time, a distance-to-car title with an
 * unknown-distance fallback, and a command error text that falls back to a caller-supplied
 * default. The class keeps no state besides the Context, so its methods can be called in any
 * order.
 */
package com.ixtatia.mycar.screen.leafpage.vehiclefinder

import android.content.Context
import com.ixtatia.mbcarkit.business.model.vehicle.unit.DistanceUnit
import com.ixtatia.mycar.R
import com.ixtatia.mycar.shared.helper.command.VagCommandError
import com.ixtatia.ris.enterprise.shared.utils.TimeUtils
import com.ixtatia.ris.enterprise.shared.utils.getDistanceString

internal class VehicleFinderViewMapper(private val context: Context) {

    /**
     * Delegates formatting to getDistanceString with the stored Context; the result may be null,
     * which mapToDistanceToCarTitle replaces with the unknown-distance label.
     */
    fun mapToDistanceFormatted(distanceInMeters: Int, unit: DistanceUnit): String? {
        return getDistanceString(context, distanceInMeters, unit)
    }

    fun mapToHornCommandInProgressTitle(): String {
        return context.getString(R.string.mystar_leafpage_vehiclefinder_statusline_soundthehorn_title)
    }

    fun mapToFlashLightsCommandInProgressTitle(): String {
        return context.getString(R.string.mystar_leafpage_vehiclefinder_statusline_flashthelights_title)
    }

    /**
     * Inserts the formatted distance into the title template, using mapToUnknownDistance() in its
     * place when it is null, so the title always carries some distance text.
     */
    fun mapToDistanceToCarTitle(distanceToCarFormatted: String?): String {
        return context.getString(
                R.string.mystar_leafpage_vehiclefinder_statusline_distancetocar_title,
                distanceToCarFormatted ?: mapToUnknownDistance()
        )
    }

    fun mapToRequestSentSubtitle(): String {
        return context.getString(R.string.mycar_leafpage_general_statusline_requestsent_subtitle)
    }

    /**
     * Passes a possibly null timestamp straight to TimeUtils.LatestUpdate.format; the result is
     * nullable as declared.
     */
    fun mapToLastUpdatedSubtitle(timestamp: Long?): String? {
        return TimeUtils.LatestUpdate.format(context, timestamp)
    }

    /**
     * These four methods return fixed error texts for a failed, overwritten, rejected or timed-out
     * command, one text per method.
     */
    fun mapToCommandFailed(): String {
        return context.getString(R.string.mystar_leafpage_vehiclefinder_infopopup_error_sigposfailed_text)
    }

    fun mapToCommandOverwritten(): String {
        return context.getString(R.string.mystar_leafpage_vehiclefinder_infopopup_error_sigposoverwritten_text)
    }

    fun mapToCommandRejected(): String {
        return context.getString(R.string.mystar_command_rejected_message)
    }

    fun mapToCommandTimeout(): String {
        return context.getString(R.string.mystar_leafpage_vehiclefinder_infopopup_error_sigpostimeout_text)
    }

    /**
     * Starts from the caller's default text and replaces it only when the error supplies a
     * specific string resource id and the lookup yields text, so generic errors keep the default.
     */
    fun mapToAcpErrorTextIfPossible(vagCommandError: VagCommandError, defaultWarningText: String): String? {
        var warningText = defaultWarningText
        vagCommandError.getSpecificErrorString()?.let { stringId ->
            context.getString(stringId)?.let { errorString ->
                warningText = errorString
            }
        }
        return warningText
    }

    /**
     * These four methods return fallback labels for a location, address, distance or car position
     * that cannot be shown.
     */
    fun mapToUnknownLocation(): String {
        return context.getString(R.string.mystar_leafpage_vehiclefinder_locationdetails_unknown_label)
    }

    fun mapToUnknownAddress(): String {
        return context.getString(R.string.mystar_leafpage_vehiclefinder_locationdetails_unknownaddress_label)
    }

    fun mapToUnknownDistance(): String {
        return context.getString(R.string.mystar_leafpage_vehiclefinder_locationdetails_unknowndistance_label)
    }

    fun mapToUnknownCarPosition(): String {
        return context.getString(R.string.mystar_leafpage_vehiclefinder_statusline_unknowncarposition_title)
    }

    /**
     * The methods from here on give the status line, alert title and alert message for three
     * location problems: vehicle location missing, device location off and permission missing. The
     * permission case also supplies cancel and activate button labels.
     */
    fun statusLineVehicleLocationMissing(): String =
        context.getString(R.string.mystar_leafpage_vehiclefinder_vehicle_loaction_missing_statusline)

    fun infoTitleVehicleLocationMissing(): String =
        context.getString(R.string.mystar_leafpage_vehiclefinder_vehicle_loaction_missing_title)

    fun infoMessageVehicleLocationMissing(): String =
        context.getString(R.string.mystar_leafpage_vehiclefinder_vehicle_loaction_missing_message)

    fun statusLineLocationOff(): String =
        context.getString(R.string.mystar_leafpage_vehiclefinder_device_location_inactive_statusline)

    fun infoTitleLocationOff(): String =
        context.getString(R.string.mystar_leafpage_vehiclefinder_device_location_inactive_alert_title)

    fun infoMessageLocationOff(): String =
        context.getString(R.string.mystar_leafpage_vehiclefinder_device_location_inactive_alert_message)

    fun statusLinePermissionMissing(): String =
        context.getString(R.string.mystar_leafpage_vehiclefinder_permission_missing_statusline)

    fun infoTitlePermissionMissing(): String =
        context.getString(R.string.mystar_leafpage_vehiclefinder_permission_missing_alert_title)

    fun infoMessagePermissionMissing(): String =
        context.getString(R.string.mystar_leafpage_vehiclefinder_permission_missing_alert_message)

    fun infoNegativeButtonPermissionMissing(): String =
        context.getString(R.string.mystar_leafpage_vehiclefinder_permission_missing_alert_button_cancel)

    fun infoPositiveButtonPermissionMissing(): String =
        context.getString(R.string.mystar_leafpage_vehiclefinder_permission_missing_alert_button_activate)
}
