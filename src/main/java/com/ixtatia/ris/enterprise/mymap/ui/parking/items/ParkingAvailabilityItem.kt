/*
 * Builds a recycler row showing how many spots a parking point has free. Every displayed value is
 * computed once, at construction, from the point, the context's strings and the helper's icon. A
 * changed point therefore needs a new item.
 */
package com.ixtatia.ris.enterprise.mymap.ui.parking.items

import android.content.Context
import android.graphics.drawable.Drawable

import androidx.lifecycle.MutableLiveData

import com.ixtatia.ris.enterprise.mymap.BR
import com.ixtatia.ris.enterprise.mymap.R
import com.ixtatia.ris.enterprise.mymap.domain.ParkingPoint
import com.ixtatia.ris.enterprise.mymap.domain.convertTo
import com.ixtatia.ris.enterprise.mymap.features.FeatureVisibilityCheckerAbstraction
import com.ixtatia.ris.enterprise.mymap.features.categorysearch.mapobjects.parking.SpotAvailabilityHelper
import com.ixtatia.ris.enterprise.mymap.recyclerview.MultipleRecyclerItem

open class ParkingAvailabilityItem(
    val context: Context,
    val parkingPoint: ParkingPoint,
    val helper: SpotAvailabilityHelper,
    val isFreeSpacesAvailable: Boolean,
    val featureVisibility: FeatureVisibilityCheckerAbstraction
) : MultipleRecyclerItem() {

    val totalParkingSpots = MutableLiveData<String>(String.format("${parkingPoint.totalParkingSpots}"))
    /**
     * The format string receives available spots first and total spots second. A space and the
     * localized "available" string are then appended to the formatted count.
     */
    val freeParkingSpots = MutableLiveData<String>(
        String.format(
            context.getString(R.string.charging_availability_format),
            parkingPoint.availableParkingSpots,
            parkingPoint.totalParkingSpots
        ) +
                " " + context.getString(R.string.mystar_map_search_categories_charging_station_available)
    )
    val parkingSpotIcon =
        MutableLiveData<Drawable?>(helper.getIconDrawable(context, parkingPoint.convertTo(false)))

    override fun getLayoutRes(): Int = R.layout.item_parking_spot_availability
    override fun getModelId(): Int = BR.item

}
