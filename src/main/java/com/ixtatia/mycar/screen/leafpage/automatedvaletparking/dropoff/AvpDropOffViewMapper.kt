/*
 * Supplies the texts, string ids and icons that the drop-off screen shows. Errors come in two
 * families: resolvable ones, where a retry is possible, and unresolvable ones, which are critical.
 * Each family has a title, a default message and an icon. Titles and the command error text are
 * returned as resolved strings through the context, while messages, icons, the button text and the
 * status line are returned as resource ids for the caller to resolve.
 */
package com.ixtatia.mycar.screen.leafpage.automatedvaletparking.dropoff

import android.content.Context
import com.ixtatia.mycar.R
import com.ixtatia.ris.enterprise.shared.utils.TimeUtils

/**
 * Mapper for the drop-off screen.
 */
open class AvpDropOffViewMapper(private val context: Context) {

    @Suppress("FunctionOnlyReturningConstant")
    fun getResolvableErrorTitle(): String {
        return context.getString(R.string.mystar_leafpage_avp_infopopup_retry_possible_error_title)
    }

    fun getResolvableErrorDefaultMessage(): Int {
        return R.string.mystar_leafpage_avp_infopopup_technical_error_text
    }

    fun getResolvableErrorIcon(): Int {
        return R.drawable.ic_avp_alert_black
    }

    @Suppress("FunctionOnlyReturningConstant")
    fun getUnResolvableErrorTitle(): String {
        return context.getString(R.string.mystar_leafpage_avp_infopopup_critical_error_title)
    }

    fun getUnResolvableErrorDefaultMessage(): Int {
        return R.string.mystar_leafpage_avp_infopopup_severe_technical_error_text
    }

    fun getUnResolvableErrorIcon(): Int {
        return R.drawable.ic_warning_red_32
    }

    /**
     * The nullable timestamp is passed unchanged to TimeUtils.LatestUpdate.format together with
     * the context.
     */
    fun formatLastCheckedString(lastUpdateTimestamp: Long?): String = TimeUtils.LatestUpdate.format(
        context,
        lastUpdateTimestamp
    )

    /**
     * Takes no input and returns the same text for every command error.
     */
    fun mapToCommandErrorText(): String =
        context.getString(R.string.mystar_leafpage_avp_infopopup_no_user_acceptance_error_text)

    fun dropOffStartButtonText(): Int = R.string.mystar_avp_start_drop_off_start_button_title

    fun getStatusLine() = R.string.mystar_avp_leaf_ready_for_dropOff_status_line_title
}
