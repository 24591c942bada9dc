/*
 * Bundles what the speed alert screen renders: activation, command progress, speed text, expiry
 * message, violations, picker dialog settings and selection indices.
 */
package com.ixtatia.mycar.screen.leafpage.speedalert

import com.ixtatia.mycar.screen.leafpage.shared.customview.dialog.PickerDialogConfig

/**
 * runningCommand, currentIndex and currentSpinnerIndex are var, so they can change without copying
 * the state.
 */
data class SpeedAlertViewState(
        val activated: Boolean,
        var runningCommand: Boolean,
        val speedLimitText: String? = null,
        val expireMessage: ExpireMessage = ExpireMessage(),
        val speedAlertViolationList: List<SpeedAlertUiModel> = arrayListOf(),
        val allSpeedViolationsCount: Int = 0,
        val pickerDialogConfig: PickerDialogConfig,
        var currentIndex: Int,
        var currentSpinnerIndex: Int,
        val hasBlockingCondition: Boolean = false
)
