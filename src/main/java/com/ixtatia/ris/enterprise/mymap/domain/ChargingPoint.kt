/*
 * Holds one charging location as an immutable, serializable value: its position, address and
 * contact, the stations it groups with counts of available and total ones, ratings, images, nearby
 * types, speed and restriction flags, plus the apiModel wrapper. Apart from what the data class
 * generates, it adds no behavior. Its only other content is two numeric marks in the companion
 * object.
 */
package com.ixtatia.ris.enterprise.mymap.domain

import com.ixtatia.ris.enterprise.mymap.features.charging.ChargingCustomerFeedback
import com.ixtatia.ris.enterprise.mymap.features.charging.ChargingStationData
import com.ixtatia.ris.enterprise.mymap.features.charging.ChargingStationImage
import com.ixtatia.ris.enterprise.mymap.features.charging.ChargingStationNearByType
import com.ixtatia.ris.enterprise.mymap.features.charging.ChargingStationSpeed
import com.ixtatia.ris.enterprise.mymap.map.abstraction.GeoCoordinate
import java.io.Serializable

/**
 * Generated equals, hashCode and copy cover all 24 constructor properties, so two points with the
 * same identifier but a different rating are unequal. Java serialization succeeds only if every
 * referenced object, including list elements and apiModel, is serializable at runtime.
 */
data class ChargingPoint(val identifier: String,
                         val poolName: String?,
                         val coordinate: GeoCoordinate,
                         val address: Address?,
                         val description: String?,
                         val contact: ChargingPointContact?,
                         val amountOfAvailableChargingStations: Int,
                         val isUnknown: Boolean,
                         val totalOfChargingStations: Int,
                         val stations: List<ChargingStationData>,
                         val contentProvider: String?,
                         val maxPossiblePower: Int,
                         val rating: Double,
                         val amountOfComments: Int,
                         val isRecommended: Boolean,
                         val images: List<ChargingStationImage>,
                         val isOpen24Hours: Boolean,
                         val contactPhoneNumber: String?,
                         val cpoName: String?,
                         val apiModel: LibPoiWrapper,
                         val nearBy: Set<ChargingStationNearByType>,
                         val chargingSpeed: ChargingStationSpeed,
                         val isRestricted: Boolean,
                         val customerFeedback: ChargingCustomerFeedback) : Serializable {

    companion object {
        /**
         * HIGH_CHARGING_MARK is three times MEDIUM_CHARGING_MARK (150000 against 50000). Both are
         * compile-time constants, inlined where they are used.
         */
        const val HIGH_CHARGING_MARK = 150000
        const val MEDIUM_CHARGING_MARK = 50000
    }
}
