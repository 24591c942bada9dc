/*
 * Holds one snapshot of the charging-programs screen state: an observable holder for each charge
 * program setting, optional configurations for seven additional controls, picker configurations
 * for the max and min values, and a blocking-condition flag.
 */
package com.ixtatia.mycar.screen.leafpage.zev.chargingprograms

import androidx.lifecycle.MutableLiveData
import com.ixtatia.mycar.screen.leafpage.shared.customview.dialog.PickerDialogConfig
import com.ixtatia.mycar.screen.leafpage.shared.customview.leafpagestatus.AdditionalControlConfig
import com.ixtatia.mycar.screen.leafpage.zev.chargingprograms.model.ChargeProgramSetting

/**
 * Data-class equality compares each MutableLiveData by identity, so setting values can change
 * inside the holders without making two states unequal.
 */
data class ChargingProgramsViewState(
    val chargeProgramSettings: List<MutableLiveData<ChargeProgramSetting>>,
    val additionalControlMaxSocConfig: AdditionalControlConfig?,
    val additionalControlLocationBasedConfig: AdditionalControlConfig?,
    val additionalControlAutoUnlockConfig: AdditionalControlConfig?,
    val additionalControlEcoChargingConfig: AdditionalControlConfig?,
    val additionalControlBidirectionalConfig: AdditionalControlConfig?,
    val additionalControlMinSocConfig: AdditionalControlConfig?,
    val additionalControlAcChargingLimitConfig: AdditionalControlConfig?,
    val maxSocPickerDialogConfig: PickerDialogConfig,
    val minSocPickerDialogConfig: PickerDialogConfig,
    val hasBlockingCondition: Boolean,
)
