/*
 * Holds one user-specific charging station record: its station id, location, connector options and
 * visibility are required, while address, name, category and timestamps may be null.
 */
package com.rallerio.mmcharge.common.userSpecificChargingStation

import com.rallerio.mmcharge.common.Address
import com.rallerio.mmcharge.common.Location
import com.rallerio.mmcharge.common.chargingStation.StationId
import java.util.Date

data class UserSpecificChargingStation(
    val chargingStationId: StationId,
    val location: Location,
    val address: Address?,
    val name: String?,
    val userSpecificCategory: UserSpecificCategoryType?,
    val connectorOptions: UserSpecificConnectorOptions,
    val visibility: UserSpecificChargingStationVisibilityStatus,
    val createdAt: Date?,
    val modifiedAt: Date?,
)
