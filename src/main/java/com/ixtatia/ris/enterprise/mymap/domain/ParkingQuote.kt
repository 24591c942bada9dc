/*
 * Plain value for a priced parking quote; every field may be null.
 */
package com.ixtatia.ris.enterprise.mymap.domain

data class ParkingQuote(
    val price: Float?,
    val priceText: String?,
    val currency: String?,
    val identifier: Int?,
    val quoteReference: String?
)
