/*
 * Holds a required operator name with a nullable website and image.
 */
package com.rallerio.mmcharge.common.chargingStation

import com.rallerio.mmcharge.common.Image

data class ChargingStationOperator(
    val name: String,
    val website: String?,
    val image: Image?
)
