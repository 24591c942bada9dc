package com.ixtatia.mycar.screen.leafpage.zev.chargingprograms.model

import com.ixtatia.mbcarkit.business.model.vehicle.AcChargingCurrentLimitation
import com.ixtatia.mbcarkit.business.model.vehicle.ChargingProgram
import com.ixtatia.mbcarkit.business.model.vehicle.VehicleChargingProgramParameter

/**
 * One charging program of the vehicle as the page edits it: the values the vehicle reports
 * ("activated") beside the user's unsaved choices ("selected"). A setting that the vehicle does not
 * offer for this program reads null.
 */
data class ChargeProgramSetting(
    val type: ChargingProgram,
    var isActivated: Boolean = false,
    val commandsRunning: Boolean = false,
    var chargingProgramParameter: VehicleChargingProgramParameter? = null,
    var currentActivatedMaxSocSpinnerIndex: Int = 0,
    var currentSelectedMaxSocSpinnerIndex: Int = 0,
    var currentActivatedMinSocSpinnerIndex: Int = 0,
    var currentSelectedMinSocSpinnerIndex: Int = 0,
    var currentSelectedAutoUnlockToggle: Boolean? = null,
    var currentSelectedEcoChargingToggle: Boolean? = null,
    var currentActivatedBidirectionalToggle: Boolean? = null,
    var currentSelectedBidirectionalToggle: Boolean? = null,
    var currentActivatedAcChargingCurrentLimitation: AcChargingCurrentLimitation? = null,
    var autoUnlockChangeable: Boolean = false,
    var hasAutoUnlock: Boolean = false,
    var hasLocationBased: Boolean = false,
    var hasMinSoc: Boolean = false,
    var hasBidirectionalCharging: Boolean = false,
    var hasAcChargingCurrentLimitation: Boolean = false
) {

    /** A command for this program is running, so its card waits. */
    val isLoading: Boolean
        get() = commandsRunning

    val locationBased: Boolean?
        get() = if (hasLocationBased) chargingProgramParameter?.locationBasedCharging else null

    val autoUnlock: Boolean?
        get() = if (hasAutoUnlock) currentSelectedAutoUnlockToggle else null

    val ecoCharging: Boolean?
        get() = currentSelectedEcoChargingToggle ?: chargingProgramParameter?.ecoCharging

    val bidirectionalCharging: Boolean?
        get() = if (hasBidirectionalCharging) currentSelectedBidirectionalToggle else null

    val acChargingCurrentLimitation: AcChargingCurrentLimitation?
        get() = if (hasAcChargingCurrentLimitation) currentActivatedAcChargingCurrentLimitation else null

    fun toggleSelectedAutoUnlockFlag() {
        currentSelectedAutoUnlockToggle = currentSelectedAutoUnlockToggle != true
    }

    fun toggleSelectedEcoChargingFlag() {
        currentSelectedEcoChargingToggle = ecoCharging != true
    }

    fun toggleSelectedBidirectionalChargingFlag() {
        currentSelectedBidirectionalToggle = currentSelectedBidirectionalToggle != true
    }

    /** Drops the unsaved choices: every selected value is the vehicle's again. */
    fun reset() {
        currentSelectedMaxSocSpinnerIndex = currentActivatedMaxSocSpinnerIndex
        currentSelectedMinSocSpinnerIndex = currentActivatedMinSocSpinnerIndex
        currentSelectedAutoUnlockToggle = chargingProgramParameter?.autoUnlock
        currentSelectedEcoChargingToggle = null
        currentSelectedBidirectionalToggle = currentActivatedBidirectionalToggle
    }

    /** True when any choice differs from the vehicle's value. */
    fun canBeSaved(): Boolean =
        currentSelectedMaxSocSpinnerIndex != currentActivatedMaxSocSpinnerIndex ||
            (hasMinSoc && currentSelectedMinSocSpinnerIndex != currentActivatedMinSocSpinnerIndex) ||
            (hasAutoUnlock && currentSelectedAutoUnlockToggle != chargingProgramParameter?.autoUnlock) ||
            (currentSelectedEcoChargingToggle != null && currentSelectedEcoChargingToggle != chargingProgramParameter?.ecoCharging) ||
            (hasBidirectionalCharging && currentSelectedBidirectionalToggle != currentActivatedBidirectionalToggle)
}
