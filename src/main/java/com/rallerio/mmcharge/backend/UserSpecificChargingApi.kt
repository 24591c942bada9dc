/*
 * Declares create, list, update and delete requests for charging stations the user defines, each
 * returning an RxJava Single. Add and update take the same address, location, string-to-string
 * names map, connector options and visibility. Update and delete also identify the station by its
 * StationId.
 */
package com.rallerio.mmcharge.backend

import com.rallerio.mmcharge.common.Address
import com.rallerio.mmcharge.common.Location
import com.rallerio.mmcharge.common.chargingStation.StationId
import com.rallerio.mmcharge.common.userSpecificChargingStation.DeleteUserSpecificChargingStationResult
import com.rallerio.mmcharge.common.userSpecificChargingStation.UpdateUserSpecificChargingStationResult
import com.rallerio.mmcharge.common.userSpecificChargingStation.UserSpecificChargingStation
import com.rallerio.mmcharge.common.userSpecificChargingStation.UserSpecificChargingStationVisibilityStatus
import com.rallerio.mmcharge.common.userSpecificChargingStation.UserSpecificConnectorOptions
import io.reactivex.Single

interface UserSpecificChargingApi {

    /**
     * The names map defaults to empty. Because this default is declared on the interface,
     * implementations inherit it and cannot redeclare it.
     */
    fun addUserSpecificChargingStation(
        address: Address,
        geoLocation: Location,
        name: Map<String, String> = mapOf(),
        connector: UserSpecificConnectorOptions,
        visibility: UserSpecificChargingStationVisibilityStatus
    ): Single<UserSpecificChargingStation>

    fun fetchUserSpecificChargingStations(): Single<List<UserSpecificChargingStation>>

    /**
     * Callers using named arguments must write names here but name when adding.
     */
    fun updateUserSpecificChargingStation(
        chargingStationId: StationId,
        address: Address,
        geoLocation: Location,
        names: Map<String, String> = mapOf(),
        connector: UserSpecificConnectorOptions,
        visibility: UserSpecificChargingStationVisibilityStatus
    ): Single<UpdateUserSpecificChargingStationResult>

    fun deleteUserSpecificChargingStation(chargingStationId: StationId):
            Single<DeleteUserSpecificChargingStationResult>

}
