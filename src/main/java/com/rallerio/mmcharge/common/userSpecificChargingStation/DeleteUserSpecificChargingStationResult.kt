/*
 * Enumerates delete outcomes, with Successful as its one declared constant.
 */
package com.rallerio.mmcharge.common.userSpecificChargingStation

enum class DeleteUserSpecificChargingStationResult {
    Successful,
}
