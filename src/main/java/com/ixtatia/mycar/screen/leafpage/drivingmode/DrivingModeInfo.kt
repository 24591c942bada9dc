package com.ixtatia.mycar.screen.leafpage.drivingmode

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

/**
 * Gives resource ids for one driving-mode info entry, with separate texts for the on and off
 * states.
 */
interface DrivingModeInfo {
    @StringRes
    fun getHeadlineTextRes() : Int
    @StringRes
    fun getSettingTextRes() : Int
    @StringRes
    fun getStateOffTextRes() : Int
    @StringRes
    fun getStateOnTextRes() : Int
    @DrawableRes
    fun getIcon() : Int
}
