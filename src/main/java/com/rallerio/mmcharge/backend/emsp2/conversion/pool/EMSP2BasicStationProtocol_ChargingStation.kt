/*
 * Converts an EMSP2 station into the app's ChargingStation by merging two sources. The basic
 * station supplies identity, names, location, EVSEs, driver groups and capability flags. The
 * advanced station supplies contacts, authentication, payment, access, opening times, images,
 * statistics and surroundings. Each small private list helper wraps one element converter. Helpers
 * built on mapNotNull drop entries whose converter returns null, while those built on map keep one
 * output per input.
 */
package com.rallerio.mmcharge.backend.emsp2.conversion.pool

import com.rallerio.mmcharge.backend.emsp2.model.pool.EMSP2AuthenticationMethod
import com.rallerio.mmcharge.backend.emsp2.model.pool.EMSP2Contact
import com.rallerio.mmcharge.backend.emsp2.model.pool.EMSP2DriverGroup
import com.rallerio.mmcharge.backend.emsp2.model.pool.EMSP2EVSE
import com.rallerio.mmcharge.backend.emsp2.model.pool.EMSP2EmspCapability
import com.rallerio.mmcharge.backend.emsp2.model.pool.EMSP2LocalizedText
import com.rallerio.mmcharge.backend.emsp2.model.pool.EMSP2OtherCapability
import com.rallerio.mmcharge.backend.emsp2.model.pool.EMSP2PaymentMethod
import com.rallerio.mmcharge.backend.emspshared.conversion.asChargingStationSurrounding
import com.rallerio.mmcharge.backend.json.GenericEnum
import com.rallerio.mmcharge.common.chargingStation.ChargingStation
import com.rallerio.mmcharge.common.chargingStation.StationId

/**
 * The caller must pair the basic and advanced views of the same station, because their identifiers
 * are not compared here. A null address stays null, while the geolocation is always converted.
 */
internal fun EMSP2BasicStationProtocol.asChargingStation(
    additionalStation: EMSP2AdvancedStationProtocol
) = ChargingStation(
    identifier = StationId(identifier),
    name = localizedNames.asLocalizedString(),
    description = localizedDescriptions.asLocalizedString(),
    address = addressGeoLocation.address?.asAddress(),
    location = addressGeoLocation.geoLocation.asPoiLocation(),
    evses = evses.asChargingStationEvse(),
    emspCapabilities = emspCapabilities.asChargingStationEmspCapabilities(),
    driverGroups = driverGroups.asChargingStationDriverGroup(),
    pluginDependency = pluginDependency.asPluginDependency(),
    contacts = additionalStation.contacts.asChargingStationContacts(),
    authenticationMethods = additionalStation.authenticationMethods.asAuthenticationMethods(),
    openingTimes = additionalStation.asChargingStationOpeningTimes(),
    paymentMethods = additionalStation.paymentMethods.asPaymentMethods(),
    capabilities = additionalStation.otherCapabilities.asChargingStationCapability(),
    accessType = additionalStation.accessType.asChargingStationAccessType(),
    images = additionalStation.images.map { it.asImage() },
    availabilityStatistics = additionalStation.availabilityStatistics.map { it.asAvailabilityStatistics() },
    surroundings = additionalStation.surroundings.mapNotNull { it.asChargingStationSurrounding() }
)

/**
 * Authentication methods whose conversion yields null are left out, so the result can be shorter
 * than the input.
 */
private fun List<GenericEnum<out EMSP2AuthenticationMethod>>.asAuthenticationMethods() =
    mapNotNull { it.asAuthenticationMethod() }

private fun List<GenericEnum<out EMSP2PaymentMethod>>.asPaymentMethods() =
    mapNotNull { it.asPaymentMethod() }

/**
 * Also used by asPoi for titles. If a language appears twice, the later text replaces the earlier
 * one in the map.
 */
internal fun List<EMSP2LocalizedText>.asLocalizedString() = map {
    it.asLanguageTextPair()
}.toMap()

private fun List<GenericEnum<out EMSP2OtherCapability>>.asChargingStationCapability() =
    mapNotNull { it.asChargingStationCapability() }

private fun List<GenericEnum<out EMSP2EmspCapability>>.asChargingStationEmspCapabilities() =
    mapNotNull { it.asChargingStationEmspCapability() }

/**
 * Unlike the capability helpers, every driver group yields exactly one entry.
 */
private fun List<EMSP2DriverGroup>.asChargingStationDriverGroup() =
    map { it.asDriverGroup() }

private fun List<EMSP2Contact>.asChargingStationContacts() =
    map { it.asChargingStationContact() }

private fun List<EMSP2EVSE>.asChargingStationEvse() =
    map { it.asChargingStationEvse() }
