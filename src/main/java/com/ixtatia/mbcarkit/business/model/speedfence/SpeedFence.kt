package com.ixtatia.mbcarkit.business.model.speedfence

import com.ixtatia.mbcarkit.business.model.merchants.GeoCoordinates
import com.ixtatia.mbcarkit.business.model.onboardfence.SyncStatus

/**
 * A speed limit watched by the vehicle inside an onboard fence ([geoFenceId]), or everywhere.
 */
data class SpeedFence(
    val geoFenceId: Int? = null,
    val name: String?,
    val isActive: Boolean?,
    val endTime: Long?,
    val threshold: Int?,
    val allowedVariationTime: Int?,
    val violationType: List<SpeedFenceViolationType>,
    val creationMethod: String?,
    val speedFenceId: Int?,
    val syncStatus: SyncStatus?,
    val timestamp: Long? = null
)

/** A time the vehicle broke a speed fence. */
data class SpeedFenceViolation(
    val violationId: Int,
    val time: Long,
    val coordinates: GeoCoordinates?,
    val speedFence: SpeedFence?
)

enum class SpeedFenceViolationType { ENTER, LEAVE }
