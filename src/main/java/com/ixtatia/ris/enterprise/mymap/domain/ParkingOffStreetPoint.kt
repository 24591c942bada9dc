/*
 * Carries the details shown for one off-street parking site, mostly as nullable fields, and
 * implements Serializable so it can go through Java serialization.
 */
package com.ixtatia.ris.enterprise.mymap.domain

import android.text.SpannableString
import java.io.Serializable

data class ParkingOffStreetPoint
    (
    val autoEnabled: String?,
    val surface: String?,
    val brandName: String?,
    val brandImage: String?,
    val restriction: List<String>?,
    @Transient val contact: SpannableString?,
    val openNow: Boolean?,
    val infrastructure: List<String>?,
    val openAllDay: Boolean?,
    val openingTimes: List<ParkingSpotOpeningTimeData>,
    val vacancy: String?,
    val vacancyText: String?,
    val isBookingAllowed: Boolean?,
    val bookingProviderName: String?,
    val maxEntranceHeight: String?,
    val bookingProvidersDetails: BookingProvidersDetails?,
    val pricePerHourWithCurrency: String?,
    val paymentMethodsText: List<String>?,
    val isPaymentAllowed: Boolean?,
    var isAvpSupported: Boolean = false
) : Serializable
