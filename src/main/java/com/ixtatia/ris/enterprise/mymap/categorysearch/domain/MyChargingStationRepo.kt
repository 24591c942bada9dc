/*
 * Declares suspending operations to list, save or update, and delete MyChargingStation entries;
 * saving returns a MyChargingStation result.
 */
package com.ixtatia.ris.enterprise.mymap.categorysearch.domain

import com.ixtatia.ris.enterprise.mymap.features.mychargingstations.MyChargingStation

interface MyChargingStationRepo {
    suspend fun getMyChargingStations(): List<MyChargingStation>
    suspend fun saveOrUpdateNewChargingStation(newStation: MyChargingStation): MyChargingStation
    suspend fun deleteMyChargingStation(removeStation: MyChargingStation)
}
