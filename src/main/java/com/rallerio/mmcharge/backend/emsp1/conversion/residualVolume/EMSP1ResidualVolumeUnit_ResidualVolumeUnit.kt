/*
 * Converts an EMSP1 residual volume unit, wrapped in a GenericEnum, into the common
 * ResidualVolumeUnit, and throws a BackendError when the wrapper holds no usable value.
 */
package com.rallerio.mmcharge.backend.emsp1.conversion.residualVolume

import com.rallerio.mmcharge.backend.emsp1.model.residualVolume.EMSP1ResidualVolumeUnit
import com.rallerio.mmcharge.backend.error.BackendError
import com.rallerio.mmcharge.backend.json.GenericEnum
import com.rallerio.mmcharge.common.pricing.residualVolume.ResidualVolumeUnit

fun GenericEnum<out EMSP1ResidualVolumeUnit>.asResidualVolumeUnit(): ResidualVolumeUnit {
  // Only Some carries a value. Each other wrapper state throws its matching BackendError, and
  // Unmapped also passes along the raw string that failed to map.
  val emsp1Unit = when (this) {
    is GenericEnum.Some -> value
    is GenericEnum.Missing -> throw BackendError.createMissingError(EMSP1ResidualVolumeUnit::class.java)
    is GenericEnum.Unmapped -> throw BackendError.createUnmappedError(EMSP1ResidualVolumeUnit::class.java, rawString)
    is GenericEnum.Unparseable -> throw BackendError.createUnparseableError(EMSP1ResidualVolumeUnit::class.java)
  }

  // This is a one-to-one mapping used as an expression with no else branch, so a new EMSP1 unit
  // needs its own branch here.
  return when (emsp1Unit) {
    EMSP1ResidualVolumeUnit.Minute -> ResidualVolumeUnit.Minute
    EMSP1ResidualVolumeUnit.Kwh -> ResidualVolumeUnit.Kwh
    EMSP1ResidualVolumeUnit.Currency -> ResidualVolumeUnit.Currency
    EMSP1ResidualVolumeUnit.Days -> ResidualVolumeUnit.Days
  }
}
