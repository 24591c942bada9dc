/*
 * Holds one backend speed-fence violation, with every field nullable so incomplete records can be
 * rejected during mapping.
 */
package com.ixtatia.mycar.screen.leafpage.geofenceonboard.model.backendmodel

import com.ixtatia.mbcarkit.business.model.speedfence.SpeedFence

data class SpeedFenceViolation(
    val violationid: Int?,
    val time: Int?,
    val coordinates: Coordinates?,
    val speedfence: SpeedFence?
)
