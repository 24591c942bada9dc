/*
 * Builds charging-station list items from a ChargingPoint. The caller supplies the vehicle data
 * and the ChargingMapManager, which the item needs for its location and marker.
 */
package com.ixtatia.ris.enterprise.mymap.features.categorysearch

import com.ixtatia.ris.enterprise.mymap.data.remote.VehicleDataProvider
import com.ixtatia.ris.enterprise.mymap.domain.ChargingPoint
import com.ixtatia.ris.enterprise.mymap.features.categorysearch.items.ChargingStationItem

interface CategorySearchItemCreator {
    fun createChargingStationItem(
        chargingPoint: ChargingPoint,
        vehicleDataProvider: VehicleDataProvider,
        chargingMapManager: ChargingMapManager,
        sortCriteria: Int?
    ) : ChargingStationItem
}
