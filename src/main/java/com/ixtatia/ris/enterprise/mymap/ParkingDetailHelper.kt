/*
 * Declares how parking-point detail rows are built as recycler items. Implementations return a
 * single footer item, a list of detail items and an optional payment item. The detail list is
 * built with a feature-visibility checker, a payment callback and a spot-availability helper.
 */
package com.ixtatia.ris.enterprise.mymap

import android.content.Context

import com.ixtatia.ris.enterprise.mymap.domain.ParkingPoint
import com.ixtatia.ris.enterprise.mymap.features.FeatureVisibilityCheckerAbstraction
import com.ixtatia.ris.enterprise.mymap.features.categorysearch.mapobjects.parking.SpotAvailabilityHelper
import com.ixtatia.ris.enterprise.mymap.recyclerview.MultipleRecyclerItem
import com.ixtatia.ris.enterprise.mymap.ui.parking.ParkingPaymentCallback
import com.ixtatia.ris.enterprise.mymap.ui.parking.items.ParkingPaymentItem

interface ParkingDetailHelper {
    fun getParkingFooterItems(context: Context, parkingPoint: ParkingPoint): MultipleRecyclerItem

    fun getParkingDetailItems(context: Context, parkingPoint: ParkingPoint,
                              feature: FeatureVisibilityCheckerAbstraction,
                              listener: ParkingPaymentCallback, spotAvailabilityHelper: SpotAvailabilityHelper): List<MultipleRecyclerItem>

    /**
     * The return type is nullable, so callers must handle the case where no payment item exists.
     */
    fun getParkingPaymentItem(): ParkingPaymentItem?
}
