package com.ixtatia.ris.enterprise.mymap.domain

import com.ixtatia.ris.enterprise.mymap.map.abstraction.GeoCoordinate
import java.io.Serializable

/**
 * A model object which indicates Parking spot.
 */
data class ParkingPoint(
        /**
         * Indicating type of current parking spot
         */
        val type: ParkingSpotsType,
        /**
         * parking spot name
         */
        val name: String? = null,
        /**
         * ID of this parking point
         */
        val identifier: String?,
        /**
         * Parking Spot Provider Name
         */
        val providerData: String? = null,
        /**
         * Location of this parking point
         */
        val coordinate: GeoCoordinate,
        /**
         * Address of this parking point, if available
         */
        val address: Address?,
        /**
         * Number of available spots at this parking point
         */
        val availableParkingSpots: Int,
        /**
         * Total Number off parking spots available
         */
        val totalParkingSpots: Int?,
        /**
         * External merchantTocURL url if available
         */
        val merchantTocURL: String? = null,
        /**
         * Parking payment provider
         */
        val paymentProvider: String? = null,
        /**
         * Off-street payment method.
         */
        val paymentMethods: List<ParkingMethodTypes>? = null,
        /**
         * Parking Cost details
         */
        val parkingCostText: List<String>? = null,
        /**
         * the parking Off Street point
         */
        val offStreetPoint: ParkingOffStreetPoint? = null,
        /**
         * the parking On Street point
         */
        val onStreetPoint: ParkingOnStreetPoint? = null,
        /**
         * Defines the real time availability of parking with pois
         */
        val realTimeParkingPoint: RealTimeParkingPoint? = null,

        var paymentDuration: String? = null,
        var stopPayment: Boolean = false,
        var startPayment: Boolean = false
) : Serializable
