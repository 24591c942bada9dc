/*
 * Bundles optional light shut-off values and a surround-lighting flag, each defaulting to null.
 */
package com.ixtatia.ris.enterprise.rcp.logic.model.leafpages.patch

data class InteriorExteriorLightsSettingPatch(
        val exteriorLightShutOff: Int? = null,
        val interiorLightShutOff: Int? = null,
        val surroundLighting: Boolean? = null,
)
