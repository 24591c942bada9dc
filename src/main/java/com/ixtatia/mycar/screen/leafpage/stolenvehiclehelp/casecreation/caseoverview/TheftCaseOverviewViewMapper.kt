/*
 * Turns raw case values into display strings for the theft case overview, resolving every string
 * resource through the held Context.
 */
package com.ixtatia.mycar.screen.leafpage.stolenvehiclehelp.casecreation.caseoverview

import android.content.Context
import androidx.annotation.StringRes
import com.ixtatia.mycar.R
import com.ixtatia.ris.enterprise.shared.utils.TimeUtils

class TheftCaseOverviewViewMapper(val context: Context) {

    fun getString(@StringRes stringRes: Int): String = context.getString(stringRes)
    fun getFurtherContactExpertsText() = getString(
        R.string.mystar_leafpage_svh_overview_further_assistance_with_cancel_title
    )

    fun getFurtherCallSupportText() = getString(
        R.string.mystar_leafpage_svh_overview_further_assistance_please_call_mb_support
    )

    /**
     * Returns null when no timestamp is given; otherwise passes the timestamp, the 12/24-hour
     * choice and a fixed true flag to TimeUtils.Format.dateAndTime.
     */
    fun formatUpdateTimeString(lastUpdateTimestamp: Long?, is24HourFormat: Boolean): String? {
        return lastUpdateTimestamp?.let {
            TimeUtils.Format.dateAndTime(
                context,
                is24HourFormat,
                lastUpdateTimestamp,
                true
            )
        }
    }
}
