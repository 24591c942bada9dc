package com.ixtatia.mbrs.sendtocar.model

import android.location.Address

/** A place that another app shared: its coordinates and what is known of its address. */
data class SharedLocation(
    val latitude: Double?,
    val longitude: Double?,
    val title: String? = null,
    val country: String? = null,
    val city: String? = null,
    val district: String? = null,
    val postalCode: String? = null,
    val street: String? = null,
    val houseNumber: String? = null
)

/** The place a geocoder found. */
fun Address.toSharedLocation() = SharedLocation(
    latitude = if (hasLatitude()) latitude else null,
    longitude = if (hasLongitude()) longitude else null,
    title = featureName,
    country = countryName,
    city = locality,
    district = subLocality,
    postalCode = postalCode,
    street = thoroughfare,
    houseNumber = subThoroughfare
)
