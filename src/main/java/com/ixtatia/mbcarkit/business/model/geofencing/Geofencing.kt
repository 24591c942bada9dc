package com.ixtatia.mbcarkit.business.model.geofencing

import com.ixtatia.mbcarkit.business.model.merchants.GeoCoordinates

/** An area (geofence) of a vehicle, and when entering or leaving it is reported. */
data class Fence(
    val id: Int?,
    val name: String?,
    val isActive: Boolean?,
    val activeTimes: ActiveTimes?,
    val violationType: GeofenceViolationType?,
    val shape: Shape?
)

/** The days (1 Monday .. 7 Sunday) and minutes of the day between which a fence is watched. */
data class ActiveTimes(val days: List<Int>, val begin: Int, val end: Int)

/** The outline of a fence: a circle, or a polygon of points. */
data class Shape(val circle: Circle?, val geometry: List<GeoCoordinates>?)

/** A circle of [radius] metres. */
data class Circle(val center: GeoCoordinates, val radius: Int)

/** A time the vehicle entered or left a fence. */
data class GeofenceViolation(
    val id: Int,
    val fenceId: Int?,
    val name: String?,
    val type: GeofenceViolationType?,
    val time: Long?,
    val coordinate: GeoCoordinates?
)

enum class GeofenceViolationType { ENTER, LEAVE, LEAVE_AND_ENTER }
