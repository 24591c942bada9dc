package com.ixtatia.ris.enterprise.mymap.domain

import java.io.Serializable

/**
 * The provider that takes a garage's bookings: its restrictions, terms (linkToC) and cancellation
 * notice.
 */
data class BookingProvidersDetails(
    val id: String?,
    val provider: String?,
    val name: String?,
    val restrictionText: String?,
    val restrictionDays: Int?,
    val merchantTocLink: String?,
    val cancellationNotice: String?
) : Serializable {
    val linkToC: String?
        get() = merchantTocLink
}
