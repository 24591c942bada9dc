/*
 * Holds the optional uniform-control config and the front and rear roller blind configs; each
 * defaults to null, so callers set only what applies.
 */
package com.ixtatia.mycar.screen.leafpage.sunroof

import com.ixtatia.mycar.screen.leafpage.shared.customview.leafpagestatus.AdditionalControlConfig
import com.ixtatia.mycar.screen.leafpage.sunroof.rollerblinds.SunroofRollerBlindConfig

data class RollerBlindsViewState(
    val rollerBlindsControlAllUniformly: AdditionalControlConfig? = null,
    val frontRollerBlindConfig: SunroofRollerBlindConfig? = null,
    val rearRollerBlindConfig: SunroofRollerBlindConfig? = null
)
