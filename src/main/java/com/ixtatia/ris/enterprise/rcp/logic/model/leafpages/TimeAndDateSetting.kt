/*
 * Pairs optional time and date format settings with a last-modified time as a LeafPageSetting.
 */
package com.ixtatia.ris.enterprise.rcp.logic.model.leafpages

import java.util.Calendar

data class TimeAndDateSetting (var timeFormatSetting: TimeFormatSetting?,
                               var dateFormatSetting: DateFormatSetting?,
                               override val lastModified: Calendar?) :
    LeafPageSetting()
