/*
 * Converts charging-library POI data into the app's ChargingPoint model. convertToChargingPoint
 * casts the POI details to a ChargingStationPool and collects name, address, contact, counts,
 * power and access flags, delegating sub-objects to the convertTo overloads. Localized text is
 * chosen from language-keyed maps by getLocalizedString, or by the Chinese-aware variant for the
 * operator name. The bounding-box converter goes the other way, turning a map area into a library
 * query box.
 */
package com.ixtatia.ris.enterprise.mymap.extensions

import com.ixtatia.ris.enterprise.mymap.domain.ChargingPoint
import com.ixtatia.ris.enterprise.mymap.domain.ChargingPointContact
import com.ixtatia.ris.enterprise.mymap.domain.LibPoiWrapper
import com.ixtatia.ris.enterprise.mymap.features.charging.convertTo
import com.ixtatia.ris.enterprise.mymap.map.abstraction.GeoCoordinate
import com.rallerio.mmcharge.common.Address
import com.rallerio.mmcharge.common.BoundingBox
import com.rallerio.mmcharge.common.Coordinate2D
import com.rallerio.mmcharge.common.Poi
import com.rallerio.mmcharge.common.chargingStation.ChargingStationAccessType
import com.rallerio.mmcharge.common.chargingStation.ChargingStationContact
import com.rallerio.mmcharge.common.chargingStation.ChargingStationPool
import com.rallerio.mmcharge.common.chargingStation.ChargingStationState
import com.rallerio.mmcharge.common.chargingStation.ContactType

import java.util.Locale

const val DIGITAL_CHARGING_SOLUTIONS = "DCS"

// Ratings are supported only when the second segment of the identifier names the DCS operator
fun ChargingPoint.isRatingSupportedByEMPS(): Boolean {
    // Example: "a:DCS:b" splits into three parts with "DCS" at index 1, so the result is true; an
    // identifier without a colon gives one part and false.
    val operator = identifier.split(":")
    return if (operator.size > 1) {
        operator[1] == DIGITAL_CHARGING_SOLUTIONS
    } else false
}

fun Poi.convertToChargingPoint(): ChargingPoint {

    // Unchecked cast: a Poi whose details are not a ChargingStationPool throws ClassCastException
    // here.
    val pool: ChargingStationPool = details as ChargingStationPool
    val name = pool.names.getLocalizedString() ?: title.getLocalizedString()

    val location = this.location.convertTo()
    val address = this.address?.convertTo()
    val description = pool.description.getLocalizedString()
            ?: pool.stations.firstOrNull()?.description?.getLocalizedString()

    // A Hotline contact on the pool wins, then one on the first station; the result is null if
    // neither exists.
    val contact = (pool.contacts.firstOrNull { it.contactType == ContactType.Hotline }
            ?: pool.stations.firstOrNull()?.contacts?.firstOrNull { it.contactType == ContactType.Hotline })?.convertTo()

    /* if charging pool has charging points use them else stations */
    val available: Int
    val unknown: Int
    val total: Int

    // A zero EVSE total falls back to station counts.
    if (pool.evseSummary.total > 0) {
        available = pool.evseSummary.available
        unknown = pool.evseSummary.unknown
        total = pool.evseSummary.total
    } else {
        available = pool.stationSummary.available
        unknown = pool.stationSummary.unknown
        total = pool.stationSummary.total
    }

    val open24Hours = pool.stations.firstOrNull()?.openingTimes?.open24Hours
    // Unlike contact above, this phone comes from the first pool contact of any type.
    val phone = pool.contacts.firstOrNull()?.phone?.id
    // Restricted if any station, or any EVSE of any station, has Restricted access.
    val restricted = pool.stations.any { it.accessType == ChargingStationAccessType.Restricted }
            || pool.stations.flatMap { it.evses }
            .any { it.accessType == ChargingStationAccessType.Restricted }


    // The unknown flag is also true when every counted unit is unknown, including when both
    // unknown and total are 0.
    return ChargingPoint(
        identifier,
        name,
        location,
        address,
        description,
        contact,
        available,
        pool.state == ChargingStationState.Unknown || unknown == total,
        total,
        pool.stations.map { it.convertTo() },
        contentProvider = pool.contentProvider?.name?.getLocalizedString(),
        maxPossiblePower = pool.maxPossiblePower(),
        rating = pool.customerFeedback.rating,
        amountOfComments = pool.customerFeedback.numberOfComments,
        isRecommended = pool.recommended,
        images = pool.images.map { it.convertTo() },
        isOpen24Hours = open24Hours ?: false,
        contactPhoneNumber = phone,
        cpoName = title.getLocalizedStringIgnoreCaseZh(),
        apiModel = LibPoiWrapper(this),
        nearBy = pool.stations.flatMap { it.surroundings }.mapNotNull { it.convertTo() }.toSet(),
        chargingSpeed = pool.chargingSpeed.convertTo(),
        isRestricted = restricted,
        customerFeedback = pool.customerFeedback.convertTo()
    )
}

fun com.rallerio.mmcharge.common.Location.convertTo(): GeoCoordinate {
    return GeoCoordinate(coordinate.latitude, coordinate.longitude)
}

fun Address.convertTo(): com.ixtatia.ris.enterprise.mymap.domain.Address {
    return com.ixtatia.ris.enterprise.mymap.domain.Address.Factory.create(
            city,
            countrycode,
            null,
            null,
            housenumber,
            zipcode,
            street,
            state = state
    )
}

fun ChargingStationContact.convertTo(): ChargingPointContact {
    return ChargingPointContact(name, phone?.id, mail, website)
}


fun com.ixtatia.ris.enterprise.mymap.map.abstraction.BoundingBox.convertTo(): BoundingBox {
    val coordinates = listOf(
            Coordinate2D(topLeft.latitude, topLeft.longitude),
            Coordinate2D(bottomRight.latitude, bottomRight.longitude)
    )
    return BoundingBox(coordinates)
}

fun com.rallerio.mmcharge.common.chargingStation.ChargingStationPool.maxPossiblePower(): Int {
    // A missing maxPower counts as 0, and a pool with no connectors returns 0.
    return this.stations.flatMap { it.evses }.flatMap { it.connectors }.map {it.maxPower ?: 0}.maxOrNull() ?: 0
}

private fun String.notEmptyOrNull(): String? =
    if (this.isNotEmpty()) {
        this
    } else null

fun Map<String, String>.getLocalizedString(): String? {
    val locale = Locale.getDefault()
    // Tries the language as is, its upper-case form, then "en" and "EN", skipping empty values;
    // with locale de and {de: "", en: "Hi"} the result is "Hi".
    val value = get(locale.language)?.notEmptyOrNull()
            ?: get(locale.language.toUpperCase(locale))?.notEmptyOrNull()
            ?: get("en")?.notEmptyOrNull()
            ?: get("EN")?.notEmptyOrNull()

    // The last resort is the map's first value in iteration order; an empty map or an empty first
    // value gives null.
    return value ?: this.values.firstOrNull()?.notEmptyOrNull()
}

/**
 * Looks up the value for the default locale's language, using the upper-case key
 * for Chinese ('zh' becomes 'ZH'), then falls back to 'ZH', 'en' and 'EN'.
 */
fun Map<String, String>.getLocalizedStringIgnoreCaseZh(): String? {
    val locale = Locale.getDefault()
    val localeCountryCode = locale.language
    // Unlike getLocalizedString, empty values are returned as found, and there is no first-value
    // fallback.
    val countryCode = if (localeCountryCode.equals("zh", true)) {
        localeCountryCode.uppercase(Locale.getDefault())
    } else {
        localeCountryCode
    }
    return get(countryCode)
        ?: get("ZH")
        ?: get("en")
        ?: get("EN")
}
