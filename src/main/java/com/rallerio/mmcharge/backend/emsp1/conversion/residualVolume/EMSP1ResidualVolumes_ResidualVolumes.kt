/*
 * Maps a list of EMSP1 residual volumes to common ResidualVolume objects one element at a time,
 * keeping their order, and converts each currency and unit through their own conversion functions.
 */
package com.rallerio.mmcharge.backend.emsp1.conversion.residualVolume

import com.rallerio.mmcharge.backend.emsp1.conversion.asCurrency
import com.rallerio.mmcharge.backend.emsp1.model.residualVolume.EMSP1ResidualVolume
import com.rallerio.mmcharge.backend.error.BackendError
import com.rallerio.mmcharge.common.pricing.residualVolume.ResidualVolume

fun List<EMSP1ResidualVolume>.asResidualVolumes(): List<ResidualVolume> =
    map { asResidualVolume(it) }

private fun asResidualVolume(emsp1Volume: EMSP1ResidualVolume): ResidualVolume {
  // An unparseable currency is tolerated and mapped to null
  val volumeCurrency = try {
    emsp1Volume.currency.asCurrency()
  } catch (e: BackendError.General.Parse) {
    null
  }

  return ResidualVolume(
      currency = volumeCurrency,
      unit = emsp1Volume.unit.asResidualVolumeUnit(),
      value = emsp1Volume.value
  )
}
