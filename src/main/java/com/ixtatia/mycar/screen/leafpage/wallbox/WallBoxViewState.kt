/*
 * Holds one snapshot of the wall box screen's state: optional configurations for six control
 * entries and four info dialogs, the charging and wall box data, and the registration, message and
 * indicator values.
 */
package com.ixtatia.mycar.screen.leafpage.wallbox

import android.graphics.drawable.Drawable
import com.ixtatia.mycar.screen.leafpage.shared.customview.leafpagestatus.AdditionalControlConfig
import com.ixtatia.ris.enterprise.shared.ui.dialog.InfoDialogConfig

/**
 * Because this is a data class, equals and hashCode cover every constructor property, so setting
 * one of the var fields in place changes how the instance compares. buttonInfoDrawable is compared
 * through Drawable's equals, which is identity unless a subclass overrides it. bundleStatus starts
 * at 0 but also accepts null.
 */
data class WallBoxViewState(
    var isGeTuiRegistered : Boolean = false,
    var clientId: String = "",
    val energyControlConfig: AdditionalControlConfig? = null,
    val timeControlConfig: AdditionalControlConfig? = null,
    val durationControlConfig: AdditionalControlConfig? = null,
    val presetControlConfig: AdditionalControlConfig? = null,
    val historyControlConfig: AdditionalControlConfig? = null,
    val deregisterControlConfig: AdditionalControlConfig? = null,
    //for stop charging dialog
    val stopChargingInfoDialogConfig: InfoDialogConfig? = null,
    //for delete device dialog
    val deregisterInfoDialogConfig: InfoDialogConfig? = null,
    //for delete reservation dialog
    val deleteReservationInfoDialogConfig: InfoDialogConfig? = null,
    //for error info dialog
    val errorInfoDialogConfig: InfoDialogConfig? = null,
    var bundleStatus: Int?=  0,
    var message: String? = null,
    val wallBoxData: WallBoxData? = null,
    var isWallBoxChargingActive: Boolean = false,
    var needCloseWallBoxDialog: Boolean = false,
    var presetInfoText: String? = null,
    var buttonInfoDrawable: Drawable? = null,
    //drawable resource id for the wall box indicator
    val wallBoxIndicatorDrawable: Int? = null
)
