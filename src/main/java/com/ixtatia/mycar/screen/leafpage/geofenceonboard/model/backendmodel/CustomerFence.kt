/*
 * Mirrors a customer fence record in which every field is nullable, including its active flag, day
 * list and begin and end values.
 */
package com.ixtatia.mycar.screen.leafpage.geofenceonboard.model.backendmodel

data class CustomerFence(
    val customerfenceid: Int?,
    val geofenceid: Int?,
    val isActive: Boolean?,
    val violationtype: String?,
    val days: List<Int>?,
    val begin: Int?,
    val end: Int?,
    val name: String?,
    val ts: Int?
)
