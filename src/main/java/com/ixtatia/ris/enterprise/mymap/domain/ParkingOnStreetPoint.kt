package com.ixtatia.ris.enterprise.mymap.domain

import com.ixtatia.ris.enterprise.mymap.map.abstraction.GeoCoordinate
import java.io.Serializable

/**
 * Holds the information about a road near by that can be used for parking.
 *
 * @param polyLine the polyline to the calculated point on the road
 * @param probability the probability that free parking spots are available
 * @param pricePerHour price per hour for parking services.
 * @param isPaymentAllowed whether parking service allows payment.
 * @param openingHours opening hours of the parking service.
 */
data class ParkingOnStreetPoint(
        /**
         * Coordinates of the polyline to the calculated point on the road.
         */
        val polyLine: List<GeoCoordinate>,
        /**
         * Probability that free parking spots are available.
         */
        val probability: ParkingOnStreetAvailability,
        /**
         * price per hour for parking services.
         */
        val pricePerHour: String?,
        /**
         * whether parking service allows payment.
         */
        val isPaymentAllowed: Boolean?,
        /**
         * OpeningHours for parking poi
         */
        val openingHours: List<String>?
) : Serializable
