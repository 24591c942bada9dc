/*
 * Contract for one driving mode info card: string resource ids for the headline, the setting and
 * the off and on state texts, plus a drawable icon.
 */
package com.ixtatia.mycar.screen.leafpage.drivingmode

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

interface DrivingModeInfo {
    @get:StringRes
    val headlineTextRes : Int
    @get:StringRes
    val settingTextRes : Int
    @get:StringRes
    val stateOffTextRes : Int
    @get:StringRes
    val stateOnTextRes : Int
    @get:DrawableRes
    val icon : Int
}
