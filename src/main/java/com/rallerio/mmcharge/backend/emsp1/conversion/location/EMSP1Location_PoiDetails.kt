package com.rallerio.mmcharge.backend.emsp1.conversion.location

import com.rallerio.mmcharge.backend.extensions.asChargingSpeed
import com.rallerio.mmcharge.backend.emsp1.model.location.EMSP1Location
import com.rallerio.mmcharge.common.PoiDetails
import com.rallerio.mmcharge.common.chargingStation.ChargingStationPool
import com.rallerio.mmcharge.common.chargingStation.CustomerFeedback

/**
 * Requires at least one address geo location, because address uses first(); asPoi checks this
 * before calling. Maximum speed is the highest connector power level divided by 1000 (22000
 * becomes 22.0), or null without connectors.
 */
fun EMSP1Location.asPoiDetails(): PoiDetails = ChargingStationPool(
    chargingState = asChargingStationState(),
    chargingStations = stations.mapNotNull {
        // Stations that convert to null are dropped, so this list can be shorter than stations.
        it.asChargingStation(
            paymentMethods = paymentMethods,
            statistics = availabilityStatistics,
            surroundings = surroundings
        )
    },
    openingTime = null,
    emergencyHotline = contact.map { it.asChargingStationContact() },
    contentProvider = contentProvider?.asContentProvider(),
    address = addressGeoLocations.first().names.asLocalizedString(),
    specialRemarks = descriptions.asLocalizedString(),
    evseAvailability = if (availabilitySummary.isNotEmpty()) {
        // EVSE counting from stations is the fallback, used only when the summary is empty.
        availabilitySummary.asChargingStationEvseSummary()
    } else {
        asChargingStationEvseSummary()
    },
    images = images.mapNotNull { it.asImage() },
    maximumChargingSpeed = stations.flatMap { it.EVSEs }.flatMap { it.connectors }
        .map { it.maxConnectorPowerLevel }
        .maxOrNull()
        ?.let { it / 1000.0 }
        ?.asChargingSpeed,
    chargingStationPool = emptyList(),
    centerOfOperationContact = contact.asChargingStationOperator(),
    customerFeedback = customerFeedback?.asCustomerFeedback() ?: CustomerFeedback(),
    isRecommended = eqRecommended == true,
    chargingStationSummary = asChargingStationSummary()
)
