/*
 * Copies a CheckBookingPrerequisitesResponse field by field into a domain data class through
 * convertTo. The response's isAvpEnabled becomes isAvpSupported, and the other fields keep their
 * names.
 */
package com.ixtatia.ris.enterprise.mymap.domain

import com.ixtatia.mmparkinglib.offstreet.network.response.CheckBookingPrerequisitesResponse

data class ParkingBookingPrerequisiteResult(
    val linkToC: String?,
    val provider: String?,
    val restrictionDays: Int?,
    val restrictionText: String?,
    val result: String?,
    val isAvpSupported: Boolean)

fun CheckBookingPrerequisitesResponse.convertTo() = ParkingBookingPrerequisiteResult(
    this.linkToC,
    this.provider,
    this.restrictionDays,
    this.restrictionText,
    this.result,
    this.isAvpEnabled
)
