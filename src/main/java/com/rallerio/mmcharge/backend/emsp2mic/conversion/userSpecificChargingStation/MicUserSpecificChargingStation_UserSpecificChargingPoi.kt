/*
 * Builds the common UserSpecificChargingStation from a MIC station by handing each part to its own
 * converter. Address and category stay null when the MIC values are absent, because both are
 * mapped through ?.; connector power is scaled down by 1_000 in asUserSpecificConnectorOptions.
 */
package com.rallerio.mmcharge.backend.emsp2mic.conversion.userSpecificChargingStation

import com.rallerio.mmcharge.backend.emsp2.conversion.pool.asPoiLocation
import com.rallerio.mmcharge.backend.emsp2mic.model.userSpecificChargingStation.MicUserSpecificChargingStation
import com.rallerio.mmcharge.common.chargingStation.StationId
import com.rallerio.mmcharge.common.userSpecificChargingStation.UserSpecificChargingStation

internal fun MicUserSpecificChargingStation.asUserSpecificChargingStation() =
    UserSpecificChargingStation(
        chargingStationId = StationId(id = chargingStationId),
        location = addressGeoLocation.geoLocation.asPoiLocation(),
        address = addressGeoLocation.address?.asAddress(),
        name = addressGeoLocation.namesList,
        userSpecificCategory = userSpecificCategory?.asUserSpecificCategoryType(),
        connectorOptions = connector.asUserSpecificConnectorOptions(),
        visibility = visibility.asUserSpecificVisibilityStatusType(),
        createdAt = createdAtDate,
        modifiedAt = modifiedAtDate
    )
