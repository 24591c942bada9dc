/*
 * Turns the parking library's transaction response into the app's booking model. Only automated
 * valet parking bookings are kept, and each is tagged with the list it came from. A missing list
 * stays null; a present list becomes a new mutable list, which may be empty after filtering.
 */
package com.ixtatia.ris.enterprise.mymap.domain

import com.ixtatia.mmparkinglib.transaction.response.ParkingTransactionResponse
import com.ixtatia.mmparkinglib.transaction.response.ParkingTransactions
import com.ixtatia.ris.enterprise.mymap.map.abstraction.GeoCoordinate

/**
 * A user's automated valet parking bookings: current, upcoming and past; a list is null when the
 * back end sent none.
 */
data class AVPTransactionResponse(
    val currentTransactions: MutableList<AVPTransactions>?,
    val upcomingTransactions: MutableList<AVPTransactions>?,
    val pastTransactions: MutableList<AVPTransactions>?
)

/**
 * Only the automated valet parking bookings of each list are kept.
 */
fun ParkingTransactionResponse.convertTo() = AVPTransactionResponse(
    currentTransactions?.convertTo(AVPBookingType.CURRENT),
    upcomingTransactions?.convertTo(AVPBookingType.UPCOMING),
    pastTransactions?.convertTo(AVPBookingType.PAST)
)

/**
 * Example: three bookings of which one has isAvpBooking set yield a one-element list.
 */
private fun List<ParkingTransactions>.convertTo(type: AVPBookingType) =
    filter { it.isAvpBooking }.map { it.convertTo(type) }.toMutableList()

/**
 * Missing start or end times become empty strings; a coordinate is made only when latitude and
 * longitude are both present.
 */
private fun ParkingTransactions.convertTo(type: AVPBookingType) = AVPTransactions(
    externalBookingId = externalBookingId,
    startTime = startTime.orEmpty(),
    endTime = endTime.orEmpty(),
    parkingSpace = parkingSpace?.let { space ->
        AVPTransactions.ParkingSpace(
            garageId = space.parkingLotId,
            name = space.parkingLotName,
            address = space.address?.let {
                // Address.create picks the subtype from the country code; district, house number
                // and state are not passed, so they stay null.
                Address.create(city = it.city, countryCode = it.countryCode, countryName = it.country,
                    postalCode = it.postalCode, street = it.street)
            },
            coordinate = space.address?.let { address ->
                address.latitude?.let { latitude -> address.longitude?.let { GeoCoordinate(latitude, it) } }
            }
        )
    },
    avpBookingType = type
)
