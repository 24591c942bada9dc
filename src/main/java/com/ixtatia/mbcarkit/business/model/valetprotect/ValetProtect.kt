package com.ixtatia.mbcarkit.business.model.valetprotect

import com.ixtatia.mbcarkit.business.model.merchants.GeoCoordinates

/** The valet protection of a vehicle: the area it may not leave and what else is reported. */
data class ValetprotectItem(
    val id: Int? = null,
    val displayName: String,
    val violationtypes: List<ValetprotectViolationType>,
    val center: GeoCoordinates,
    val radius: ValetprotectRadius
)

data class ValetprotectRadius(val value: Double, val unit: DistanceUnit)

enum class DistanceUnit { KM, MI }

/** A time the vehicle broke its valet protection. */
data class ValetprotectViolation(
    val id: Int,
    val time: Long,
    val violationtype: ValetprotectViolationType,
    val coordinate: GeoCoordinates,
    val snapshot: ValetprotectItem
)

enum class ValetprotectViolationType { FENCE, IGNITION_ON, IGNITION_OFF }
