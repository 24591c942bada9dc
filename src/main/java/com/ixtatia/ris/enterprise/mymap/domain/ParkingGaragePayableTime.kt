package com.ixtatia.ris.enterprise.mymap.domain

import java.io.Serializable

/**
 * Stays serializable only while every field value is serializable.
 */
data class ParkingGaragePayableTime(val locationId: String?,
                                    val payableHours: MutableList<String>?,
                                    val payableNow: Boolean
) : Serializable
