/*
 * Declares factories for the detail screens: fragments for charging, parking, POI and address
 * views, and leaf pages for listing and writing charging-pool reviews. Callers depend only on
 * these signatures, and every method returns a new screen object rather than showing it.
 */
package com.ixtatia.ris.enterprise.mymap.features

import androidx.fragment.app.Fragment
import com.ixtatia.ris.enterprise.mymap.domain.ChargingPoint
import com.ixtatia.ris.enterprise.mymap.domain.ParkingPoint
import com.ixtatia.ris.enterprise.mymap.domain.PoiDetail
import com.ixtatia.ris.enterprise.mymap.features.charging.ChargingCustomerFeedback
import com.ixtatia.ris.enterprise.mymap.features.charging.ChargingEvseData
import com.ixtatia.ris.enterprise.mymap.map.abstraction.GeoCoordinate
import com.ixtatia.ris.enterprise.mymap.ui.leafpage.LeafPage

interface PoIDetails {
    fun getAllReviewLeafPage(
        poolId: String,
        customerFeedback: ChargingCustomerFeedback,
        isRatingEnabled: Boolean,
    ): LeafPage

    /**
     * Each current value and its ID is nullable. The listener receives a nullable Boolean, so
     * handlers must cope with null as well as true and false.
     */
    fun getCreateReviewLeafPage(
        poolId: String,
        currentComment: String?,
        commentId: String?,
        currentRating: Int?,
        ratingId: String?,
        reviewChangedListener: (updatedComment: Boolean?) -> Unit,
    ): LeafPage

    /**
     * Kotlin overrides cannot redeclare default values, so these defaults apply to every
     * implementation and callers may omit both arguments.
     */
    fun getChargingDetailFragment(
        chargingPoint: ChargingPoint,
        preSelectedEvse: ChargingEvseData? = null,
        clearMarkersOnRemove: Boolean = false,
    ): Fragment

    fun getRealTimeParkingDetailFragment(parkingPoint: ParkingPoint): Fragment

    fun getStreetParkingDetailFragment(parkingPoint: ParkingPoint): Fragment

    fun getPoiDetailFragment(
        poiDetail: PoiDetail,
        showBackButton: Boolean
    ): Fragment

    fun getDeviceAddressFragment(coordinate: GeoCoordinate): Fragment

    fun getVehicleAddressFragment(
        coordinate: GeoCoordinate,
        updatedAt: Long?,
    ): Fragment
}
