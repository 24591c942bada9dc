package com.ixtatia.ris.enterprise.rcp.logic.model.leafpages

import com.ixtatia.ris.enterprise.rcp.logic.model.DisplayStyleSettingType
import java.util.Calendar

/**
 * Model for current display style selection
 *
 * @property availableOptions list of available options to select from
 * @property selectedOption selected option from available options
 * @property matchAmbientLighting whether match ambient lighting is on
 * @property lastModified last time setting is updated
 */
data class DisplayStyleSetting(val availableOptions: List<DisplayStyleSettingType>?,
                               var selectedOption: DisplayStyleSettingType?,
                               var matchAmbientLighting: Boolean?,
                               override val lastModified: Calendar?) : LeafPageSetting()
