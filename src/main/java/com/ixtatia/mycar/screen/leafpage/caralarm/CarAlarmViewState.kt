/*
 * Bundles everything the car alarm screen shows: a CarAlarmState.Status, whether the alarm has
 * fired, an optional drawable resource for the animation, and optional AdditionalControlConfig
 * entries for event rows, sensor toggles and theft-warning details.
 */
package com.ixtatia.mycar.screen.leafpage.caralarm

import androidx.annotation.DrawableRes
import com.ixtatia.mycar.screen.leafpage.shared.customview.leafpagestatus.AdditionalControlConfig

/**
 * Every field defaults to null or false, so an empty instance shows nothing. The two theft-warning
 * fields are var and can be changed in place, while the rest change only by making a copy.
 */
data class CarAlarmViewState(
    val carAlarmStatus: CarAlarmState.Status? = null,
    val isAlarmActivated: Boolean = false,
    @DrawableRes val alarmAnimation: Int? = null,
    val lastEventsFirst: AdditionalControlConfig? = null,
    val lastEventsSecond: AdditionalControlConfig? = null,
    val interiorMotionToggle: AdditionalControlConfig? = null,
    val towingToggle: AdditionalControlConfig? = null,
    val collisionToggle: AdditionalControlConfig? = null,
    //alarm warning variables
    var alarmActiveTheftWarningSource: AdditionalControlConfig? = null,
    var alarmActiveTheftWarningDetected: AdditionalControlConfig? = null,
    val isBottomInfoVisible: Boolean = false
)
