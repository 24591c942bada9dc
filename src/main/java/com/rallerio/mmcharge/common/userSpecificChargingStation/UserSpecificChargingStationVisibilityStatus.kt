/*
 * Gives a user-specific station's visibility as Visible, Hidden or As_Is.
 */
package com.rallerio.mmcharge.common.userSpecificChargingStation

enum class UserSpecificChargingStationVisibilityStatus {
    Visible,
    Hidden,
    As_Is,
}
