/*
 * Value with unit and currency; any of the three may be null.
 */
package com.rallerio.mmcharge.common.pricing.residualVolume

import com.rallerio.mmcharge.common.Currency

data class ResidualVolume(
    val currency: Currency?,
    val unit: ResidualVolumeUnit?,
    val value: Float?
)
