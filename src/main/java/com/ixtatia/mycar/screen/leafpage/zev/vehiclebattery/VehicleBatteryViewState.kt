/*
 * Holds the battery and charging values as one immutable value. Every field has a default:
 * nullable fields default to null and flags to false, so an instance built with no arguments is
 * valid. A changed state is made as a new instance through the data class copy function, not by
 * mutating fields.
 */
package com.ixtatia.mycar.screen.leafpage.zev.vehiclebattery

import android.graphics.drawable.Drawable
import com.ixtatia.mycar.screen.leafpage.shared.customview.dialog.PickerDialogConfig
import com.ixtatia.mycar.screen.leafpage.shared.customview.leafpagestatus.AdditionalControlConfig

/**
 * As a data class, equals and hashCode cover every constructor field, so two states with identical
 * values compare equal. chargingBreakContent packs two strings into an unnamed Pair, read through
 * first and second.
 */
data class VehicleBatteryViewState(
    val isCharging: Boolean = false,
    val maxSocAdditionalControl: AdditionalControlConfig? = null,
    val precondAdditionalControl: AdditionalControlConfig? = null,
    val chargingProgramsConfig: AdditionalControlConfig? = null,
    val maxSocLevel: Int? = null,
    val maxSoc: String? = null,
    val currentSocLevel: Int? = null,
    val currentSoc: String? = null,
    val electricRange: String? = null,
    val isChargingFailure: Boolean = false,
    val maxDistance: String? = null,
    val departTimeSoc: String? = null,
    val precondStatus: String? = null,
    val chargingPowerContent: String? = null,
    val endOfChargingDayTimeInfo: String? = null,
    val departureTimeContent: String? = null,
    val chargingBreakContent: Pair<String, String>? = null,
    val chargingFetchError: String? = null,
    val hideSocValueSelection: Boolean = false,
    val pickerDialogConfig: PickerDialogConfig? = null,
    val currentSocValue: String? = null,
    val isStarterBatteryRed: Boolean = false,
    val powerTitle: String? = null,
    val ecoCharging: Boolean = false,
    val currentChargingProgramText: String? = null,
    val currentChargingProgramIcon: Drawable? = null,
    val rangeAssistActivated: Boolean = false,
    val rangeAssistDriveOnTime: String? = null,
    val rangeAssistDriveOnSoc: String? = null,
    val rangeAssistDriveOnSocLevel: Int? = null
)
