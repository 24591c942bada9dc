/*
 * Turns charging-program screen state into display text by reading Android string resources
 * through the Context given to ChargingProgramsViewMapper. Most methods take no input and return
 * one fixed localized text: titles, on/off labels, warnings, dialog labels and legal info.
 * mapToAcChargingCurrentLimitation picks a text from an AcChargingCurrentLimitation value, while
 * formatLastCheckedString, getValueWithUnit and mapPercentage pass formatting on to TimeUtils and
 * valueWithUnit. The context is the only state, so the methods can be called in any order.
 */
package com.ixtatia.mycar.screen.leafpage.zev.chargingprograms

import android.content.Context
import com.ixtatia.mbcarkit.business.model.vehicle.AcChargingCurrentLimitation
import com.ixtatia.mbcarkit.business.model.vehicle.unit.RatioUnit
import com.ixtatia.mycar.R
import com.ixtatia.ris.enterprise.shared.utils.TimeUtils
import com.ixtatia.ris.enterprise.shared.utils.valueWithUnit

/**
 * The context is the only field and nothing is cached, so every call reads the resources again and
 * reflects the configuration in force at that moment.
 */
class ChargingProgramsViewMapper(val context: Context) {
    fun mapToMaxSocTitle(): String {
        return context.getString(R.string.mystar_leafpage_charging_programs_additional_control_maxsoc_title)
    }

    fun mapToLocationBasedTitle(): String {
        return context.getString(R.string.mystar_leafpage_charging_programs_additional_control_location_based_title)
    }

    fun mapToAutoUnlockTitle(): String {
        return context.getString(R.string.mystar_leafpage_charging_programs_additional_control_auto_unlock_title)
    }

    /**
     * The on and off texts come in pairs, here and for auto unlock below, so the caller picks one
     * of the two by the current setting.
     */
    fun mapToLocationBasedOn(): String {
        return context.getString(R.string.mystar_leafpage_charging_programs_additional_control_location_based_on)
    }

    fun mapToLocationBasedOff(): String {
        return context.getString(R.string.mystar_leafpage_charging_programs_additional_control_location_based_off)
    }

    fun mapToAutoUnlockOn(): String {
        return context.getString(R.string.mystar_leafpage_charging_programs_additional_control_auto_unlock_on)
    }

    fun mapToAutoUnlockOff(): String {
        return context.getString(R.string.mystar_leafpage_charging_programs_additional_control_auto_unlock_off)
    }

    fun mapToEcoChargingTitle(): String {
        return context.getString(R.string.mystar_leafpage_charging_programs_additional_control_ecocharging_title)
    }

    fun mapToBidirectionalChargingTitle(): String {
        return context.getString(R.string.mystar_leafpage_charging_programs_additional_control_bidirectionalcharging_title)
    }

    fun mapToMinSocTitle(): String {
        return context.getString(R.string.mystar_leafpage_charging_programs_additional_control_minsoc_title)
    }

    /**
     * This title belongs to the limit texts produced by mapToAcChargingCurrentLimitation, and its
     * resource key uses the household-socket naming rather than the enum's name.
     */
    fun mapToAcChargingCurrentLimitationTitle(): String {
        return context.getString(R.string.mystar_leafpage_charging_programs_additional_control_householdsocketslimit_title)
    }

    /**
     * Each listed limit has its own text. For example LIMIT_TO_6A gives the 6Amp text, and
     * NOT_DEFINED gives its own not-defined text, distinct from the unknown one.
     */
    fun mapToAcChargingCurrentLimitation(acChargingCurrentLimitation: AcChargingCurrentLimitation?): String {
        return when (acChargingCurrentLimitation) {
            AcChargingCurrentLimitation.LIMIT_TO_8A -> {
                context.getString(R.string.mystar_leafpage_charging_programs_additional_control_householdsocketslimit_8Amp)
            }
            AcChargingCurrentLimitation.LIMIT_TO_6A -> {
                context.getString(R.string.mystar_leafpage_charging_programs_additional_control_householdsocketslimit_6Amp)
            }
            AcChargingCurrentLimitation.NO_LIMIT -> {
                context.getString(R.string.mystar_leafpage_charging_programs_additional_control_householdsocketslimit_nolimit)
            }
            AcChargingCurrentLimitation.NOT_DEFINED -> {
                context.getString(R.string.mystar_leafpage_charging_programs_additional_control_householdsocketslimit_notdefined)
            }
            else -> {
                // Reached for null input and for any enum entry not listed above, so a new limit
                // value shows the unknown text instead of failing.
                context.getString(R.string.mystar_leafpage_charging_programs_additional_control_householdsocketslimit_unknown)
            }
        }
    }

    /**
     * The nullable timestamp is passed through unchanged, so what appears for null is decided by
     * TimeUtils.LatestUpdate.format, not here.
     */
    fun formatLastCheckedString(lastUpdateTimestamp: Long?): String {
        return TimeUtils.LatestUpdate.format(context, lastUpdateTimestamp)
    }

    /**
     * The unit is typed as Enum<*>, so any unit enum is accepted. The value string is used as
     * given, so the caller must format the number beforehand.
     */
    fun getValueWithUnit(value: String, unit: Enum<*>): String {
        return valueWithUnit(context, value, unit)
    }

    /**
     * Shown in place of a value that is absent.
     */
    fun mapToNoValue(): String {
        return context.getString(R.string.placeholder_value)
    }

    fun mapToDefaultChargingProgramActivated(): String {
        return context.getString(R.string.mystar_leafpage_zev_charge_program_default_statusline_activated_title)
    }

    fun mapToHomeChargingProgramActivated(): String {
        return context.getString(R.string.mystar_leafpage_zev_charge_program_home_statusline_activated_title)
    }

    fun mapToWorkChargingProgramActivated(): String {
        return context.getString(R.string.mystar_leafpage_zev_charge_program_work_statusline_activated_title)
    }

    fun mapToChargeProgramWarningFailed(): String {
        return context.getString(R.string.mystar_leafpage_charging_programs_infopopup_error_updating_default_text)
    }

    fun mapToChargeProgramWarningOverwritten(): String {
        return context.getString(R.string.mystar_leafpage_charging_programs_infopopup_error_updating_overwritten_text)
    }

    /**
     * Unlike the other three warnings, the rejected text uses a general command-rejected resource
     * rather than a charging-program one.
     */
    fun mapToChargeProgramWarningRejected(): String {
        return context.getString(R.string.mystar_command_rejected_message)
    }

    fun mapToChargeProgramWarningTimeout(): String {
        return context.getString(R.string.mystar_leafpage_charging_programs_infopopup_error_updating_timeout_text)
    }

    fun mapToMaxSocDialogTitle(): String {
        return context.getString(R.string.mystar_leafpage_charging_programs_maxsoc_alert_title)
    }

    fun mapToMinSocDialogTitle(): String {
        return context.getString(R.string.mystar_leafpage_charging_programs_minsoc_picker_title)
    }

    /**
     * The cancel and done labels are shared by both the max and min SOC dialogs, even though their
     * keys name only the max one.
     */
    fun mapToSocDialogNegativeLabel(): String {
        return context.getString(R.string.mystar_leafpage_charging_programs_maxsoc_alert_cancel_title)
    }

    fun mapToSocDialogPositiveLabel(): String {
        return context.getString(R.string.mystar_leafpage_charging_programs_maxsoc_alert_done_title)
    }

    fun mapToLegalInfoLocationBasedHome(): String {
        return context.getString(R.string.mystar_leafpage_chargingprograms_infopopup_legal_locationbased_text)
    }

    fun mapToLegalInfoLocationBasedWork(): String {
        return context.getString(R.string.mystar_leafpage_chargingprograms_infopopup_legal_locationbased_work_text)
    }

    /**
     * One subtitle serves both the home and the work location-based legal texts above.
     */
    fun mapToLegalInfoLocationBasedSubtitle(): String {
        return context.getString(R.string.mystar_leafpage_chargingprograms_infopopup_legal_locationbased_subtitle)
    }

    fun mapToLegalInfoAutoUnlockSubtitle(): String {
        return context.getString(R.string.mystar_leafpage_chargingprograms_infopopup_legal_unlocksocket_subtitle)
    }

    fun mapToLegalInfoAutoUnlock(): String {
        return context.getString(R.string.mystar_leafpage_chargingprograms_infopopup_legal_unlocksocket_text)
    }

    /**
     * This does the same as getValueWithUnit, but its unit is restricted to RatioUnit and it is
     * visible only inside this module.
     */
    internal fun mapPercentage(value: String, displayUnit: RatioUnit): String = valueWithUnit(context, value, displayUnit)
}
