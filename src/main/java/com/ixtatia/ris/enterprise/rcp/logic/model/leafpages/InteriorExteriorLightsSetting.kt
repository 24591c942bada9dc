/*
 * Leaf page setting that combines the exterior and interior shut-off settings with a surround
 * lighting flag, all nullable, plus the last-modified time.
 */
package com.ixtatia.ris.enterprise.rcp.logic.model.leafpages

import java.util.Calendar

data class InteriorExteriorLightsSetting(
        val exteriorLightShutOff: ExteriorLightShutOffSetting?,
        val interiorLightShutOff: InteriorLightShutOffSetting?,
        var surroundLighting: Boolean?,
        override val lastModified: Calendar?) : LeafPageSetting()
