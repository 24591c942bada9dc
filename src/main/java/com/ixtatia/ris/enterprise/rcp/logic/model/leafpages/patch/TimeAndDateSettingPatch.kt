/*
 * Carries optional time and date format values, both null unless a caller passes them.
 */
package com.ixtatia.ris.enterprise.rcp.logic.model.leafpages.patch

import com.ixtatia.ris.enterprise.rcp.logic.model.DateFormatType
import com.ixtatia.ris.enterprise.rcp.logic.model.TimeFormatType

data class TimeAndDateSettingPatch(
        val timeFormatValue: TimeFormatType? = null,
        val dateFormatValue: DateFormatType? = null,
)
