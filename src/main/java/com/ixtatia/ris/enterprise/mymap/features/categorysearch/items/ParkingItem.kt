/*
 * Adapts one ParkingPoint into a category-search list row. The constructor maps the point into
 * CategorySearchDetails for the base item. The row then exposes the title, address, availability
 * text, color and icon for data binding through BR.item and the item_parking_spots layout. Each
 * availability value depends on the parking type: on-street points read the on-street probability,
 * and off-street points go to a SpotAvailabilityHelper with the point converted by convertTo.
 */
package com.ixtatia.ris.enterprise.mymap.features.categorysearch.items

import android.content.Context

import androidx.core.content.ContextCompat
import androidx.lifecycle.MutableLiveData

import com.ixtatia.ris.enterprise.mymap.domain.ParkingPoint
import com.ixtatia.ris.enterprise.mymap.domain.ParkingSpotsType
import com.ixtatia.ris.enterprise.mymap.domain.convertTo
import com.ixtatia.ris.enterprise.mymap.features.FeatureVisibilityCheckerAbstraction
import com.ixtatia.ris.enterprise.mymap.features.categorysearch.mapobjects.parking.SpotAvailabilityHelper
import com.ixtatia.ris.enterprise.mymap.features.parking.isAutomatedValetParkingEnabled
import com.ixtatia.ris.enterprise.mymap.map.abstraction.GeoCoordinate
import com.ixtatia.ris.enterprise.mymap.shared.BR
import com.ixtatia.ris.enterprise.mymap.shared.R

import org.koin.core.KoinComponent
import org.koin.core.inject

open class ParkingItem(
    private val context: Context,
    private val parkingPoint: ParkingPoint,
    private val spotHelper: SpotAvailabilityHelper,
    carCoordinate: GeoCoordinate?,
    mapCenterCoordinate: GeoCoordinate,
    clicked: () -> Unit
) : CategorySearchDetailsItem(
    context,
    CategorySearchDetails(
        carCoordinate,
        parkingPoint.coordinate,
        parkingPoint.name,
        parkingPoint.address,
        parkingPoint.availableParkingSpots,
        parkingPoint.totalParkingSpots,
        mapCenterCoordinate
    ),
    clicked = clicked,
), KoinComponent {

    private val helper: SpotAvailabilityHelper by inject()
    private val featureVisibility: FeatureVisibilityCheckerAbstraction by inject()
    private val isOnStreet = ParkingSpotsType.ONSTREET == parkingPoint.type
    /**
     * Snapshot of the base item's totalPois, taken once during construction and set to 0.0 when it
     * holds no value, so later changes to totalPois do not affect isAvailabilityInvisible.
     */
    private val totalSpots: Double = totalPois.value?.toDouble() ?: 0.0

    val title = MutableLiveData(parkingPoint.name)
    val address = MutableLiveData(parkingPoint.address?.shortText)

    /**
     * Built on first access and never recomputed; for an on-street point the text is null when
     * onStreetPoint or its probability is missing.
     */
    val availableSpotText by lazy {
        val text = if (isOnStreet) {
            parkingPoint.onStreetPoint?.probability?.getDisplayText(context)
        } else {
            helper.getOffStreetAvailabilityText(context, parkingPoint.convertTo())
        }
        MutableLiveData(text)
    }

    private val availableVacancyText by lazy {
        val text = if (isOnStreet) {
            parkingPoint.onStreetPoint?.probability?.getDisplayText(context)
        } else {
            helper.getOffStreetParkingVacancy(parkingPoint.convertTo())
        }
        MutableLiveData(text)
    }


    /**
     * An on-street point with no probability falls back to the eq_route_low_charge color resource;
     * off-street colors come from the helper.
     */
    fun getSpotColor() = if (isOnStreet) {
        ContextCompat.getColor(
            context,
            parkingPoint.onStreetPoint?.probability?.textColor
                ?: R.color.eq_route_low_charge
        )
    } else {
        helper.getOffStreetSpotColor(context, parkingPoint.convertTo())
    }

    fun getIcon(): Int {
        return spotHelper.getIconResource(parkingPoint.convertTo(featureVisibility.isAutomatedValetParkingEnabled()))
    }

    /**
     * True when there are no total spots, or when the off-street vacancy equals unknown in any
     * letter case, such as UNKNOWN; a missing offStreetPoint alone does not hide availability.
     */
    fun isAvailabilityInvisible() =
        totalSpots == 0.0 || parkingPoint.offStreetPoint?.vacancy.equals("unknown", true)

    override fun getModelId() = BR.item
    override fun getLayoutRes() = R.layout.item_parking_spots

}
