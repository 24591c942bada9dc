/*
 * Builds ChargingStationItem objects with the Context it was constructed with. It passes the
 * vehicle's current coordinate and a click action that selects the matching map marker.
 */
package com.ixtatia.ris.enterprise.mymap.features.categorysearch

import android.content.Context
import com.ixtatia.ris.enterprise.mymap.data.remote.VehicleDataProvider
import com.ixtatia.ris.enterprise.mymap.domain.ChargingPoint
import com.ixtatia.ris.enterprise.mymap.features.categorysearch.items.ChargingStationItem

class CategorySearchItemCreatorImpl(private val context: Context) :
    CategorySearchItemCreator {


    override fun createChargingStationItem(
        chargingPoint: ChargingPoint,
        vehicleDataProvider: VehicleDataProvider,
        chargingMapManager: ChargingMapManager,
        sortCriteria: Int?
    ): ChargingStationItem {
        // This is null when no vehicle data has been published yet, and the null location is
        // passed through to the item unchanged.
        val location = vehicleDataProvider.vehicleData.value?.coordinate
        return ChargingStationItem(context, chargingPoint, location, sortCriteria){
            // The marker is looked up by the point's identifier when the click happens, not when
            // the item is built. If no marker exists for that identifier at that moment, the click
            // does nothing.
            chargingMapManager.chargingStationMarkers[chargingPoint.identifier]?.onChargingMarkerClicked()
        }
    }
}
