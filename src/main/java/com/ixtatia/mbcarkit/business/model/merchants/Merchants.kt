package com.ixtatia.mbcarkit.business.model.merchants

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** Merchants (dealers, outlets) found by a search. */
data class Merchants(val merchants: List<Merchant>)

@Parcelize
data class Merchant(
    val id: String,
    val legalName: String?,
    val street: String?,
    val zipCode: String?,
    val city: String?,
    val countryIsoCode: String?,
    val phone: String?,
    val coordinate: GeoCoordinates?,
    val openingHours: OpeningHours?
) : Parcelable

/** A position; either value may be missing. */
@Parcelize
data class GeoCoordinates(val latitude: Double?, val longitude: Double?) : Parcelable

/** The opening hours of a merchant, day by day. */
@Parcelize
data class OpeningHours(
    val monday: Day?,
    val tuesday: Day?,
    val wednesday: Day?,
    val thursday: Day?,
    val friday: Day?,
    val saturday: Day?,
    val sunday: Day?
) : Parcelable

/** One day of the opening hours: its status ("OPEN", "CLOSED") and its periods. */
@Parcelize
data class Day(val status: String?, val periods: List<Period>?) : Parcelable

/** A period of a day, from and until as "HH:mm". */
@Parcelize
data class Period(val from: String?, val until: String?) : Parcelable

/** The radius of a merchant search, in [unit] ("km", "mi"). */
data class Radius(val value: Int, val unit: String)
