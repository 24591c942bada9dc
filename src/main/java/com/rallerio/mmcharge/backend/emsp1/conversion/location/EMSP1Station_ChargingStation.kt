/*
 * Builds the shared ChargingStation model from an EMSP1 station and from payment-method,
 * availability and surroundings lists supplied by the caller, passing each field to its own
 * converter. The name, location and address come from the station's address/geo block, and
 * location and address stay null when that block lacks them. Contacts, EVSEs and availability
 * statistics are mapped one to one, while payment methods, capabilities and surroundings go
 * through mapNotNull.
 */
package com.rallerio.mmcharge.backend.emsp1.conversion.location

import com.rallerio.mmcharge.backend.emsp1.model.location.EMSP1AvailabilityStatistics
import com.rallerio.mmcharge.backend.emsp1.model.location.EMSP1PaymentMethod
import com.rallerio.mmcharge.backend.emsp1.model.location.EMSP1Station
import com.rallerio.mmcharge.backend.emspshared.conversion.asChargingStationSurrounding
import com.rallerio.mmcharge.backend.emspshared.model.EMSPSurrounding
import com.rallerio.mmcharge.backend.json.GenericEnum
import com.rallerio.mmcharge.common.chargingStation.ChargingStation
import com.rallerio.mmcharge.common.chargingStation.ChargingStationOpeningTime
import com.rallerio.mmcharge.common.chargingStation.StationId

/**
 * Converts an EMSP1 station to a charging station.
 * @param paymentMethods list of payment methods at this charging location.
 * @param surroundings list of surroundings.
 * @param availabilityStatistics list of availability statistics.
 */
@Suppress("CyclomaticComplexMethod")
internal fun EMSP1Station.asChargingStation(
    paymentMethods: List<GenericEnum<EMSP1PaymentMethod>>,
    availabilityStatistics: List<EMSP1AvailabilityStatistics>,
    surroundings: List<GenericEnum<EMSPSurrounding>>
): ChargingStation =
    ChargingStation(
        identifier = StationId(stationId),
        name = addressGeoLocation.names.asLocalizedString(),
        location = addressGeoLocation.geoLocation?.asLocation(),
        address = addressGeoLocation.address?.asAddress(),
        openingTimes = when {
            // Detailed opening times take precedence, and the 24/7 flag is passed to their
            // converter as well.
            openingTimes != null -> openingTimes.asChargingStationOpeningTime(twentyfourseven)
            // Without detailed times, the 24/7 flag alone builds the opening time. With neither,
            // openingTimes is null.
            twentyfourseven != null -> ChargingStationOpeningTime(twentyfourseven)
            else -> null
        },
        contacts = contact.map { contact -> contact.asChargingStationContact() },
        evses = EVSEs.map { evse -> evse.asChargingStationEvse() },
        paymentMethods = paymentMethods.mapNotNull { paymentMethod ->
            paymentMethod.asPaymentMethod()
        },
        authenticationMethods =
            capabilities.mapNotNull {
                // Capabilities that do not translate to an authentication method are dropped, so
                // this list can be shorter than the input instead of the conversion failing.
                it.asAuthenticationMethod()
            },
        availabilityStatistics = availabilityStatistics.map { it.asAvailabilityStatistics() },
        surroundings = surroundings.mapNotNull { surrounding -> surrounding.asChargingStationSurrounding() },
    )
