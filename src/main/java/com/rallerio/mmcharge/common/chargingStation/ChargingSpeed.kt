/*
 * Enumerates three charging speed tiers, Level1 through Level3.
 */
package com.rallerio.mmcharge.common.chargingStation

enum class ChargingSpeed {
    Level1,
    Level2,
    Level3
}
