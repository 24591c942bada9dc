/*
 * Supplies the pick-up screen's display values from the given Context: the two error titles are
 * resolved to strings on each read, while the default messages, icons and status line stay
 * resource ids for the caller to resolve.
 */
package com.ixtatia.mycar.screen.leafpage.automatedvaletparking.pickup

import android.content.Context
import com.ixtatia.mycar.R
import com.ixtatia.ris.enterprise.shared.utils.TimeUtils

class AvpPickUpDriveViewMapper(private val context: Context) {

    /**
     * Delegates to TimeUtils.LatestUpdate with the timestamp passed through unchanged, null
     * included.
     */
    fun formatLastCheckedString(lastUpdateTimestamp: Long?) = TimeUtils.LatestUpdate.format(context, lastUpdateTimestamp)

    val resolvableErrorTitle: String
        get() = context.getString(R.string.mystar_leafpage_avp_infopopup_retry_possible_error_title)

    val unResolvableErrorTitle: String
        get() = context.getString(R.string.mystar_leafpage_avp_infopopup_critical_error_title)

    val resolvableErrorDefaultMessage: Int
        get() = R.string.mystar_leafpage_avp_infopopup_technical_error_text

    val unResolvableErrorDefaultMessage: Int
        get() = R.string.mystar_leafpage_avp_infopopup_severe_technical_error_text

    val resolvableErrorIcon: Int
        get() = R.drawable.ic_avp_alert_black

    val unResolvableErrorIcon
        get() = R.drawable.ic_warning_red_32

    val statusLine
        get() = R.string.mystar_avp_pickup_car_button_title
}
