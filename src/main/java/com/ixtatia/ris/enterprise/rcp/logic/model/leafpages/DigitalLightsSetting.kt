package com.ixtatia.ris.enterprise.rcp.logic.model.leafpages

import java.util.Calendar

/**
 * Model for DigitalLights settings
 *
 * @property isLockingProjectionOn whether locking projection is enabled
 * @property lockingProjectionSetting setting for locking projection
 * @property customScenarioSetting setting for custom scenario
 * @property isDynamicDippedBeamsOn whether dynamic dipped beams is enabled
 * @property drivingProjections list of driving projection settings
 * @property lastModified last time setting is updated
 */
data class DigitalLightsSetting(
        var isLockingProjectionOn: Boolean?,
        var lockingProjectionSetting: LockingProjectionSetting?,
        val customScenarioSetting: CustomScenarioSetting?,
        var isDynamicDippedBeamsOn: Boolean?,
        val drivingProjections: List<DrivingProjection>?,
        override val lastModified: Calendar?) : LeafPageSetting()
