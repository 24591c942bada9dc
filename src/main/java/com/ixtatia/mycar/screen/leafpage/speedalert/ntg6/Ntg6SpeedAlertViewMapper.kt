/*
 * Supplies the three error messages the base speed-alert view mapper asks for, each read from a
 * string resource through the context it was given. Starting and stopping reuse speed-fence texts.
 */
package com.ixtatia.mycar.screen.leafpage.speedalert.ntg6

import android.content.Context
import com.ixtatia.mycar.R
import com.ixtatia.mycar.screen.leafpage.speedalert.BaseSpeedAlertViewMapper

class Ntg6SpeedAlertViewMapper(private val context: Context): BaseSpeedAlertViewMapper(context){

    override fun mapToStartSpeedAlertFailed() =
        context.getString(R.string.mystar_leafpage_speed_alert_infopopup_error_start_speed_fence_failed_text)

    override fun mapToStopSpeedAlertFailed() =
        context.getString(R.string.mystar_leafpage_speed_alert_infopopup_error_stop_speed_fence_failed_text)

    /**
     * Uses a violation-deletion text that is not the speed-fence variant Ntg7SpeedAlertViewMapper
     * returns.
     */
    override fun mapToErrorDeletingViolation() =
        context.getString(R.string.mystar_leafpage_speed_alert_delete_violation_error)

}
