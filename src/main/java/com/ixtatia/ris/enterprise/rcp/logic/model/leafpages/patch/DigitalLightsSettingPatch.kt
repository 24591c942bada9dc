/*
 * Immutable value for digital light settings: locking projection choice, custom image, dynamic
 * dipped beams and driving projections. Every field defaults to null, so callers can set only the
 * ones they name.
 */
package com.ixtatia.ris.enterprise.rcp.logic.model.leafpages.patch

import com.ixtatia.ris.enterprise.rcp.logic.model.leafpages.CustomScenarioImage
import com.ixtatia.ris.enterprise.rcp.logic.model.leafpages.DrivingProjection
import com.ixtatia.ris.enterprise.rcp.logic.model.leafpages.LockingProjection

data class DigitalLightsSettingPatch constructor(
    val isLockingProjectionOn: Boolean? = null,
    val selectedProjection: LockingProjection? = null,
    val selectedCustomImage: CustomScenarioImage? = null,
    val isDynamicDippedBeamsOn: Boolean? = null,
    val drivingProjections: List<DrivingProjection>? = null
)
