package com.rallerio.mmcharge.backend.emsp2mic

import com.rallerio.mmcharge.backend.UserSpecificChargingApi
import com.rallerio.mmcharge.backend.emsp2mic.conversion.userSpecificChargingStation.asMicUserSpecificAddress
import com.rallerio.mmcharge.backend.emsp2mic.conversion.userSpecificChargingStation.asMicUserSpecificChargingStationVisibilityStatus
import com.rallerio.mmcharge.backend.emsp2mic.conversion.userSpecificChargingStation.asMicUserSpecificLocalizedTextList
import com.rallerio.mmcharge.backend.emsp2mic.conversion.userSpecificChargingStation.asUserSpecificChargingStation
import com.rallerio.mmcharge.backend.emsp2mic.conversion.userSpecificChargingStation.asDeleteUserSpecificStation
import com.rallerio.mmcharge.backend.emsp2mic.conversion.userSpecificChargingStation.asUpdateUserSpecificStation
import com.rallerio.mmcharge.backend.emspshared.conversion.asEMSPConnectorType
import com.rallerio.mmcharge.backend.emspshared.conversion.asEMSPGeoLocation
import com.rallerio.mmcharge.common.Address
import com.rallerio.mmcharge.common.Location
import com.rallerio.mmcharge.common.chargingStation.StationId
import com.rallerio.mmcharge.common.userSpecificChargingStation.DeleteUserSpecificChargingStationResult
import com.rallerio.mmcharge.common.userSpecificChargingStation.UpdateUserSpecificChargingStationResult
import com.rallerio.mmcharge.common.userSpecificChargingStation.UserSpecificChargingStation
import com.rallerio.mmcharge.common.userSpecificChargingStation.UserSpecificChargingStationVisibilityStatus
import com.rallerio.mmcharge.common.userSpecificChargingStation.UserSpecificConnectorOptions
import io.reactivex.Single

/**
 * The [MicBackendManager] is responsible for executing requests on resources required by CRUD operations on user specific stations, and provide the necessary mappings.
 *
 * @param backend [MicBackendProtocol] Responsible for executing requests on resources required for user specific stations, and provides the necessary interface
 */
class MicBackendManager(internal val backend: MicBackendProtocol) : UserSpecificChargingApi {

    /**
     * The user can add a named, custom charging station to his user data.
     * He may set the private visibility to visible or not.
     *
     * @param address [Address] The address information required to add a custom Charging Station
     * @param geoLocation [Location] The geo information required to add a custom Charging Station
     * @param name [Map]<[String], [String]> The name in multiple languages required to add a custom Charging Station
     * @param connector [UserSpecificConnectorOptions] The power rating required to add a custom Charging Station
     * @param visibility [UserSpecificChargingStationVisibilityStatus] The charging station private visibility required to add a custom Charging Station
     *
     * @return [Single]<[UserSpecificChargingStation]> The model for the added custom Charging Station
     */
    override fun addUserSpecificChargingStation(address: Address, geoLocation: Location, name: Map<String, String>, connector: UserSpecificConnectorOptions, visibility: UserSpecificChargingStationVisibilityStatus): Single<UserSpecificChargingStation> {
        // The argument conversions run eagerly while this call is built, so an exception thrown by
        // one of them escapes synchronously and is not passed through mapMicCommonErrors. Errors
        // from the backend Single and from asUserSpecificChargingStation inside map are both
        // mapped. The power level must stay at or below 2,147,483 so the scaled product fits in an
        // Int; for example 22 becomes 22000.
        return backend.addUserSpecificChargingStation(
            address = address.asMicUserSpecificAddress(),
            geoLocation = geoLocation.asEMSPGeoLocation(),
            name = name.asMicUserSpecificLocalizedTextList(),
            maxConnectorPowerLevel = connector.maxConnectorPowerLevel * 1000, // the backend takes the power level scaled by 1000
            connectorType = connector.connectorType.asEMSPConnectorType(),
            visibility = visibility.asMicUserSpecificChargingStationVisibilityStatus()
        ).map { micUserSpecificChargingStation ->
            micUserSpecificChargingStation.asUserSpecificChargingStation()
        }.onErrorResumeNext { error: Throwable ->
            Single.error(mapMicCommonErrors(error))
        }
    }

    /**
     * The app should fetch the already existing user specific charging stations list.
     *
     * @return [Single]<[List]<[UserSpecificChargingStation]>>  The fetched user specific Charging Stations
     */
    override fun fetchUserSpecificChargingStations(): Single<List<UserSpecificChargingStation>> {
        // An empty list maps to an empty list, and order is kept. If any single station fails to
        // convert, the whole Single errors through mapMicCommonErrors and no partial list is
        // emitted.
        return backend.fetchUserSpecificChargingStations().map { micUserSpecificChargingStationList ->
            micUserSpecificChargingStationList.map { station ->
                station.asUserSpecificChargingStation()
            }
        }.onErrorResumeNext { error: Throwable ->
            Single.error(mapMicCommonErrors(error))
        }
    }

    /**
     * The user can update the meta data of his custom charging station.
     * He may set the private visibility to visible or not.
     *
     * @param chargingStationId [StationId] The station id for specifying the custom Charging Station to update
     * @param address [Address] The new address information to update the custom Charging Station
     * @param geoLocation [Location] The new geo information to update the custom Charging Station
     * @param names [Map]<[String], [String]> The new localized names to update the custom Charging Station
     * @param connector [UserSpecificConnectorOptions] The new power rating to update the custom Charging Station
     * @param visibility [UserSpecificChargingStationVisibilityStatus] The new visibility to update the custom Charging Station
     *
     * @return [Single]<[UpdateUserSpecificChargingStationResult]> Represents whether the update was successful or not
     */
    override fun updateUserSpecificChargingStation(chargingStationId: StationId, address: Address, geoLocation: Location, names: Map<String, String>, connector: UserSpecificConnectorOptions, visibility: UserSpecificChargingStationVisibilityStatus): Single<UpdateUserSpecificChargingStationResult> {
        // The power level is scaled by 1000 here exactly as in addUserSpecificChargingStation, so
        // both paths send the same unit, and a change to one factor must be mirrored in the other.
        // The StationId is unwrapped to its raw id string. Eager argument conversions bypass the
        // error mapping here as well.
        return backend.updateUserSpecificChargingStation(
            chargingStationId = chargingStationId.id,
            address = address.asMicUserSpecificAddress(),
            geoLocation = geoLocation.asEMSPGeoLocation(),
            name = names.asMicUserSpecificLocalizedTextList(),
            maxConnectorPowerLevel = connector.maxConnectorPowerLevel * 1000,
            connectorType = connector.connectorType.asEMSPConnectorType(),
            visibility = visibility.asMicUserSpecificChargingStationVisibilityStatus()
        ).map { micUpdateUserSpecificChargingStationResult ->
            micUpdateUserSpecificChargingStationResult.asUpdateUserSpecificStation()
        }.onErrorResumeNext { error: Throwable ->
            Single.error(mapMicCommonErrors(error))
        }
    }

    /**
     * The user can delete his added, custom charging station from his user data.
     *
     * @param chargingStationId [StationId] The station id for specifying the custom Charging Station to delete
     *
     * @return [Single]<[DeleteUserSpecificChargingStationResult]> Represents whether the deletion was successful or not
     */
    override fun deleteUserSpecificChargingStation(chargingStationId: StationId): Single<DeleteUserSpecificChargingStationResult> {
        // Only the raw id string is sent, and a result object is emitted rather than the station.
        // Backend failures reach the caller already mapped by mapMicCommonErrors, like the other
        // operations.
        return backend.deleteUserSpecificChargingStation(chargingStationId.id).map { micDeleteUserSpecificChargingStationResult ->
            micDeleteUserSpecificChargingStationResult.asDeleteUserSpecificStation()
        }.onErrorResumeNext { error: Throwable ->
            Single.error(mapMicCommonErrors(error))
        }
    }

}
