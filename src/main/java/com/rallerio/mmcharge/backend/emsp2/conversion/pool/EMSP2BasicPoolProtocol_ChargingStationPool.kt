/*
 * Builds the app's ChargingStationPool from an EMSP2 pool and a list of stations the caller has
 * already converted. Each member goes through its own converter, and defaults are filled in for
 * absent parts.
 */
package com.rallerio.mmcharge.backend.emsp2.conversion.pool

import com.rallerio.mmcharge.backend.extensions.asChargingSpeed
import com.rallerio.mmcharge.common.chargingStation.ChargingStation
import com.rallerio.mmcharge.common.chargingStation.ChargingStationPool
import com.rallerio.mmcharge.common.chargingStation.CustomerFeedback

/**
 * The pool identifier is not carried over, and the stations are used as passed. Names and
 * descriptions become maps keyed by language, where a repeated key keeps the later text. A
 * non-empty chargingSpeeds list is used even if every entry maps to null, which gives a null
 * speed. maxPower is consulted only when that list is empty, and the greatest converted value by
 * the speed type's ordering wins. For example, an empty chargingSpeeds and maxPower [22, 150] give
 * the greater of the speeds for 22.0 and 150.0.
 */
internal fun EMSP2BasicPoolProtocol.asChargingStationPool(
    stations: List<ChargingStation>
) = ChargingStationPool(
    state = availability.asChargingState(),
    stations = stations,
    type = poolType.asChargingStationPoolType(),
    taxes = taxes.map { it.asChargingStationTax() },
    contacts = contacts.map { it.asChargingStationContact() },
    operator = operator?.asChargingStationOperator(),
    names = localizedNames.map { it.asLanguageTextPair() }.toMap(),
    description = localizedDescriptions.map { it.asLanguageTextPair() }.toMap(),
    customerFeedback = customerFeedback?.asCustomerFeedback() ?: CustomerFeedback(),
    recommended = eqRecommended,
    stationSummary = stationCount.asAvailabilitySummary(),
    evseSummary = evseCount.asAvailabilitySummary(),
    contentProvider = contentProvider.asContentProvider(),
    images = images.map { it.asImage() },
    // Falls back to the max power values when no charging speeds are given
    chargingSpeed = (
        if (chargingSpeeds.isNotEmpty())
            chargingSpeeds.map { it.asChargingSpeed() }
        else
            maxPower.map { it.toDouble().asChargingSpeed }

        ).filterNotNull().maxOrNull()
)
