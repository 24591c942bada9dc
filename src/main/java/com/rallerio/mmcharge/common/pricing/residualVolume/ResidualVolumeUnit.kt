/*
 * Units for a ResidualVolume value: minutes, energy, money or days.
 */
package com.rallerio.mmcharge.common.pricing.residualVolume

enum class ResidualVolumeUnit {
    Minute,
    Kwh,
    Currency,
    Days
}
