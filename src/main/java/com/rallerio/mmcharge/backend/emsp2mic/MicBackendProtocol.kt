package com.rallerio.mmcharge.backend.emsp2mic

import com.rallerio.mmcharge.backend.emsp2mic.model.userSpecificChargingStation.MicDeleteUserSpecificStation
import com.rallerio.mmcharge.backend.emsp2mic.model.userSpecificChargingStation.MicUpdateUserSpecificStation
import com.rallerio.mmcharge.backend.emsp2mic.model.userSpecificChargingStation.MicUserSpecificAddress
import com.rallerio.mmcharge.backend.emsp2mic.model.userSpecificChargingStation.MicUserSpecificChargingStation
import com.rallerio.mmcharge.backend.emsp2mic.model.userSpecificChargingStation.MicUserSpecificLocalizedText
import com.rallerio.mmcharge.backend.emsp2mic.model.userSpecificChargingStation.MicUserSpecificVisibilityStatusType
import com.rallerio.mmcharge.backend.emspshared.model.EMSPConnectorType
import com.rallerio.mmcharge.backend.emspshared.model.EMSPGeoLocation
import io.reactivex.Single

/**
 * Works only on MIC and EMSP model types; converting from app models happens in MicBackendManager.
 * That caller multiplies maxConnectorPowerLevel by 1000 first, so implementations receive the
 * already scaled value, for example 22000 for an input of 22. Station ids are plain strings here,
 * unwrapped from StationId by the caller. Add returns the created station, while update and delete
 * emit a result object instead. Each method returns a Single, so it yields exactly one value or
 * one error, and MicBackendManager passes any error through mapMicCommonErrors.
 */
interface MicBackendProtocol {
    /**
     * The [addUserSpecificChargingStation] emits the newly created user CS model
     *
     * @param address [MicUserSpecificAddress] The new address of the user CS
     * @param geoLocation [EMSPGeoLocation] The new geo location of the user CS
     * @param name [List]<[MicUserSpecificLocalizedText]> The new localized names for the user CS
     * @param maxConnectorPowerLevel [Int] The new maximum connector power level for the user CS
     * @param connectorType [EMSPConnectorType] The new connector type for the user CS
     * @param visibility [MicUserSpecificVisibilityStatusType] The new visibility for the user CS
     *
     * @return [Single]<[MicUserSpecificChargingStation]> The newly created user CS model
     */
    fun addUserSpecificChargingStation(
        address: MicUserSpecificAddress?,
        geoLocation: EMSPGeoLocation,
        name: List<MicUserSpecificLocalizedText>,
        maxConnectorPowerLevel: Int,
        connectorType: EMSPConnectorType,
        visibility: MicUserSpecificVisibilityStatusType
    ): Single<MicUserSpecificChargingStation>

    /**
     * The [fetchUserSpecificChargingStations] emits the existing user specific charging stations
     *
     * @return [Single]<[List]<[MicUserSpecificChargingStation]>> The existing user specific charging stations
     */
    fun fetchUserSpecificChargingStations(): Single<List<MicUserSpecificChargingStation>>

    /**
     * The [updateUserSpecificChargingStation] emits the result of the update
     *
     * @param chargingStationId [String] The existing stations id for specifying the user CS
     * @param address [MicUserSpecificAddress] The new address of the user CS
     * @param geoLocation [EMSPGeoLocation] The new geo location of the user CS
     * @param name [List]<[MicUserSpecificLocalizedText]> The new localized names for the user CS
     * @param maxConnectorPowerLevel [Int] The new maximum connector power level for the user CS
     * @param connectorType [EMSPConnectorType] The new connector type for the user CS
     * @param visibility [MicUserSpecificVisibilityStatusType] The new visibility for the user CS
     *
     * @return [Single]<[MicUpdateUserSpecificStation]> Whether the update was successful or not
     */
    fun updateUserSpecificChargingStation(
        chargingStationId: String,
        address: MicUserSpecificAddress?,
        geoLocation: EMSPGeoLocation,
        name: List<MicUserSpecificLocalizedText>,
        maxConnectorPowerLevel: Int,
        connectorType: EMSPConnectorType,
        visibility: MicUserSpecificVisibilityStatusType
    ): Single<MicUpdateUserSpecificStation>

    /**
     * The [deleteUserSpecificChargingStation] emits the result of deleting one specific charging station
     *
     * @param chargingStationId [String] The existing stations id for specifying the user CS to delete
     *
     * @return [Single]<[MicDeleteUserSpecificStation]> Whether the delete was successful or not
     */
    fun deleteUserSpecificChargingStation(chargingStationId: String): Single<MicDeleteUserSpecificStation>
}
