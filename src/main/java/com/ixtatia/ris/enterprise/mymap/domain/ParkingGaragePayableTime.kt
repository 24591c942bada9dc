/*
 * Maps a PayableGarageInformation into a Serializable domain data class through convertTo, copying
 * payableHours into a new mutable list, or keeping null when it is absent.
 */
package com.ixtatia.ris.enterprise.mymap.domain

import java.io.Serializable
import com.ixtatia.mmparkinglib.onstreet.network.response.PayableGarageInformation

data class ParkingGaragePayableTime(val locationId: String?,
                                    val payableHours: MutableList<String>?,
                                    val payableNow: Boolean
) : Serializable

fun PayableGarageInformation.convertTo(): ParkingGaragePayableTime = ParkingGaragePayableTime(
    locationId,
    payableHours?.toMutableList(),
    payableNow

)
