/*
 * Converts a parking information response from the on-street parking library into a
 * StreetParkingPayment, copying fields in constructor order and building its address through
 * Address.create with state passed by name.
 */
package com.ixtatia.ris.enterprise.mymap.domain

import com.ixtatia.mmparkinglib.onstreet.network.response.ParkingInformationResponse

fun ParkingInformationResponse.convertTo(): StreetParkingPayment {
    return StreetParkingPayment(
        parkingTypeEnum,
        startTimeUtc,
        stopTimeUtc,
        price,
        priceText,
        locationId,
        paymentStatus,
        maxParkingDurationInMinutes,
        Address.create(
            city,
            countryCode,
            country,
            region,
            streetNo,
            postcode,
            street,
            state = state
        )
    )
}
