package com.ixtatia.mycar.screen.leafpage.wallbox

import com.ixtatia.mycar.screen.leafpage.shared.customview.leafpagestatus.AdditionalControlConfig
import com.ixtatia.mycar.screen.leafpage.wallbox.WallBoxConstants.STRING_NULL

/**
 * To save a whole view state
 * @param isGeTuiRegistered the flag value if clientId can be fetched from getui or not
 * @param clientId the clientId value returned from the getui service
 * @param energyControlConfig view state for the config of the energy selection single selected button group
 * @param timeControlConfig view state for the config of the time selection single selected button group
 * @param durationControlConfig view state for the config of the duration selection single selected button group
 * @param bundleStatus view state for the wall box binding status
 * @param message view state for the error message string
 * @param wallBoxData view state for the wall box charging raw data
 * @param isWallBoxCharging flag indicating the wall box charging or idle status
 * @param isChargingStarted the flag value to check whether charging has started or not
 */
data class WallBoxChargingViewState(
    var isGeTuiRegistered: Boolean = false,
    var clientId: String = STRING_NULL,
    val energyControlConfig: AdditionalControlConfig? = null,
    val timeControlConfig: AdditionalControlConfig? = null,
    val durationControlConfig: AdditionalControlConfig? = null,
    var bundleStatus: Int? = 0,
    var message: String? = null,
    val wallBoxData: WallBoxData? = null,
    var isWallBoxCharging: Boolean = false,
    var isChargingStarted: Boolean = false
)
