/*
 * Entry point of the PoI details feature: it supplies the Koin module with the feature's
 * definitions and builds the feature's screens for callers that only know the PoIDetails
 * interface. Each screen method passes its arguments unchanged to the newInstance factory of one
 * fragment or leaf page and returns it as a plain Fragment or LeafPage, so callers stay
 * independent of the concrete screen classes.
 */
package com.ixtatia.ris.enterprise.mymap

import androidx.fragment.app.Fragment
import com.ixtatia.ris.enterprise.mymap.domain.ChargingPoint
import com.ixtatia.ris.enterprise.mymap.domain.ParkingPoint
import com.ixtatia.ris.enterprise.mymap.domain.PoiDetail
import com.ixtatia.ris.enterprise.mymap.features.FeatureModule
import com.ixtatia.ris.enterprise.mymap.features.PoIDetails
import com.ixtatia.ris.enterprise.mymap.features.charging.ChargingCustomerFeedback
import com.ixtatia.ris.enterprise.mymap.features.charging.ChargingEvseData
import com.ixtatia.ris.enterprise.mymap.map.abstraction.GeoCoordinate
import com.ixtatia.ris.enterprise.mymap.ui.allreview.AllReviewLeafPage
import com.ixtatia.ris.enterprise.mymap.ui.charging2.ChargingDetailFragment
import com.ixtatia.ris.enterprise.mymap.ui.createreview.CreateReviewLeafPage
import com.ixtatia.ris.enterprise.mymap.ui.device.DeviceAddressFragment
import com.ixtatia.ris.enterprise.mymap.ui.leafpage.LeafPage
import com.ixtatia.ris.enterprise.mymap.ui.parking.RealTimeParkingDetailFragment
import com.ixtatia.ris.enterprise.mymap.ui.parking.StreetParkingDetailFragment
import com.ixtatia.ris.enterprise.mymap.ui.poi.PoiDetailFragment
import com.ixtatia.ris.enterprise.mymap.ui.vehicle.VehicleAddressFragment
import org.koin.core.module.Module
import org.koin.dsl.module

/**
 * The PoI details feature: the detail screens of charging and parking points, places, the device
 * and the vehicle, with their repositories and view models (DependencyInjectionModuleInit).
 */
class PoIDetailsModule : FeatureModule(), PoIDetails {

    /**
     * Builds a fresh Koin Module on each call; inside module { }, this is the new Module, and
     * DependencyInjectionModuleInit receives this feature object, the same type
     * poIDetailsDefinition takes.
     */
    override fun getDependencyInjectionModule(): Module =
        module { DependencyInjectionModuleInit(this@PoIDetailsModule).invoke(this) }

    override fun getAllReviewLeafPage(
        poolId: String,
        customerFeedback: ChargingCustomerFeedback,
        isRatingEnabled: Boolean,
    ): LeafPage = AllReviewLeafPage.newInstance(poolId, customerFeedback, isRatingEnabled)

    /**
     * All four existing-review values may be null and are forwarded as given, together with
     * reviewChangedListener, to CreateReviewLeafPage.newInstance.
     */
    override fun getCreateReviewLeafPage(
        poolId: String,
        currentComment: String?,
        commentId: String?,
        currentRating: Int?,
        ratingId: String?,
        reviewChangedListener: (updatedComment: Boolean?) -> Unit,
    ): LeafPage = CreateReviewLeafPage.newInstance(poolId, currentComment, commentId, currentRating, ratingId, reviewChangedListener)

    override fun getChargingDetailFragment(
        chargingPoint: ChargingPoint,
        preSelectedEvse: ChargingEvseData?,
        clearMarkersOnRemove: Boolean,
    ): Fragment = ChargingDetailFragment.newInstance(chargingPoint, preSelectedEvse, clearMarkersOnRemove)

    override fun getRealTimeParkingDetailFragment(parkingPoint: ParkingPoint): Fragment =
        RealTimeParkingDetailFragment.newInstance(parkingPoint)

    override fun getStreetParkingDetailFragment(parkingPoint: ParkingPoint): Fragment =
        StreetParkingDetailFragment.newInstance(parkingPoint)

    override fun getPoiDetailFragment(poiDetail: PoiDetail, showBackButton: Boolean): Fragment =
        PoiDetailFragment.newInstance(poiDetail, showBackButton)

    override fun getDeviceAddressFragment(coordinate: GeoCoordinate): Fragment =
        DeviceAddressFragment.newInstance(coordinate)

    /**
     * updatedAt may be null and is forwarded as is.
     */
    override fun getVehicleAddressFragment(coordinate: GeoCoordinate, updatedAt: Long?): Fragment =
        VehicleAddressFragment.newInstance(coordinate, updatedAt)
}
