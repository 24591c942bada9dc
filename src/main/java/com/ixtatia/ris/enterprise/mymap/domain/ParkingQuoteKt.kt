/*
 * Maps a network quote response into the app's quote model, using its location_id as the
 * identifier.
 */
@file:JvmName("ParkingQuoteKt")

package com.ixtatia.ris.enterprise.mymap.domain

import com.ixtatia.mmparkinglib.offstreet.network.response.CreateQuoteResponse

fun CreateQuoteResponse.convertTo() = with(this) {
    ParkingQuote(price, priceText, currency, location_id, quoteReference)
}
