/*
 * Holds two optional display style fields, both defaulting to null, so either may be set alone.
 */
package com.ixtatia.ris.enterprise.rcp.logic.model.leafpages.patch

import com.ixtatia.ris.enterprise.rcp.logic.model.DisplayStyleSettingType

data class DisplayAndStyleSettingPatch constructor(
    val selectedOption: DisplayStyleSettingType? = null,
    val matchAmbientLighting: Boolean? = null
)
