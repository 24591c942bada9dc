/*
 * Supplies the base speed-alert error messages plus the texts Ntg7SpeedAlertViewModel needs for
 * its sync flow. These are the retry snackbar message and button label, and the pending
 * status-line titles for activating and deactivating. Each call resolves a string resource anew.
 */
package com.ixtatia.mycar.screen.leafpage.speedalert.ntg7

import android.content.Context
import com.ixtatia.mycar.R
import com.ixtatia.mycar.screen.leafpage.speedalert.BaseSpeedAlertViewMapper

class Ntg7SpeedAlertViewMapper(private val context: Context): BaseSpeedAlertViewMapper(context){

    override fun mapToStartSpeedAlertFailed() =
        context.getString(R.string.mystar_leafpage_speed_alert_infopopup_error_start_speed_fence_failed_text)

    override fun mapToStopSpeedAlertFailed() =
        context.getString(R.string.mystar_leafpage_speed_alert_infopopup_error_stop_speed_fence_failed_text)

    override fun mapToErrorDeletingViolation() =
        context.getString(R.string.mystar_leafpage_speed_alert_delete_speed_fence_violation_error)

    fun mapToPopUpRetryButtonText() = context.getString(R.string.mystar_leafpage_speed_fence_popup_retry_button_text)

    fun mapToPopUpRetryText() = context.getString(R.string.mystar_leafpage_speed_fence_popup_retry_text)

    /**
     * Ntg7SpeedAlertViewModel picks this or the deactivating title from its activating flag.
     */
    fun mapToInProgressActivatingText() =
        context.getString(R.string.mystar_leafpage_speed_alert_statusline_inprogress_start_title)

    fun mapToInProgressDeactivatingText() =
        context.getString(R.string.mystar_leafpage_speed_alert_statusline_inprogress_stop_title)

}
