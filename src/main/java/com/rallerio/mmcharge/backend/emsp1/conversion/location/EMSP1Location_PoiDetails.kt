/*
 * Assembles a location's ChargingStationPool details from its stations, contacts, texts, images
 * and feedback. Charging speed is the highest connector power divided by 1000 (150000 becomes
 * 150.0) before asChargingSpeed. Recommended is true only when eqRecommended is true.
 */
package com.rallerio.mmcharge.backend.emsp1.conversion.location

import com.rallerio.mmcharge.backend.extensions.asChargingSpeed
import com.rallerio.mmcharge.backend.emsp1.model.location.EMSP1Location
import com.rallerio.mmcharge.common.PoiDetails
import com.rallerio.mmcharge.common.chargingStation.ChargingStationPool
import com.rallerio.mmcharge.common.chargingStation.CustomerFeedback

fun EMSP1Location.asPoiDetails(): PoiDetails = ChargingStationPool(
    state = asChargingStationState(),
    stations = stations.mapNotNull {
        // Stations whose conversion returns null are dropped; each station receives the
        // location-wide payment methods, statistics and surroundings.
        it.asChargingStation(
            paymentMethods = paymentMethods,
            availabilityStatistics = availabilityStatistics,
            surroundings = surroundings
        )
    },
    type = null,
    taxes = emptyList(),
    contacts = contact.map { it.asChargingStationContact() },
    contentProvider = contentProvider?.asContentProvider(),
    names = addressGeoLocations.first().names.asLocalizedString(),
    description = descriptions.asLocalizedString(),
    evseSummary = if (availabilitySummary.isNotEmpty()) {
        // Uses the availability summary entries when any exist, otherwise counts the stations'
        // EVSEs.
        availabilitySummary.asChargingStationEvseSummary()
    } else {
        asChargingStationEvseSummary()
    },
    images = images.mapNotNull { it.asImage() },
    chargingSpeed = stations.flatMap { it.EVSEs }.flatMap { it.connectors }
        .map { it.maxConnectorPowerLevel }
        .maxOrNull()
        ?.let { it / 1000.0 }
        ?.asChargingSpeed,
    operator = contact.asChargingStationOperator(),
    customerFeedback = customerFeedback?.asCustomerFeedback() ?: CustomerFeedback(),
    recommended = eqRecommended == true,
    stationSummary = asChargingStationSummary()
)
