/*
 * Looks up the user-facing strings for deleting speed alert violations from Android string
 * resources through the injected context. These are the error texts for a failed single or bulk
 * delete, and the title, message and button labels of the confirmation popup shown before all
 * violations are deleted. Each method is a stateless lookup, so calls may come in any order.
 */
package com.ixtatia.mycar.screen.leafpage.speedalert.violations

import android.content.Context
import com.ixtatia.mycar.R

/**
 * Speedalert view mapper for violation details.
 */
class SpeedAlertViolationViewMapper(private val context: Context) {

    fun mapToErrorDeletingViolation(): String =
            context.getString(R.string.mystar_leafpage_speed_alert_delete_violation_error)

    /**
     * The bulk-delete error is a single title string, and no separate message text is looked up
     * for it.
     */
    fun mapToErrorDeletingAllViolations(): String =
            context.getString(R.string.mystar_leafpage_violation_list_delete_all_error_title)

    fun mapToDeleteAllViolationsPopupTitle(): String =
            context.getString(R.string.mystar_leafpage_violation_list_delete_verification_popup_title)

    fun mapToDeleteAllViolationsPopupMessage(): String =
            context.getString(R.string.mystar_leafpage_violation_list_delete_verification_popup_text)

    fun mapToDeleteAllViolationsPopupPositiveLabel(): String =
            context.getString(R.string.mystar_leafpage_violation_list_delete_verification_popup_delete_button_label)

    fun mapToDeleteAllViolationsPopupNegativeLabel(): String =
            context.getString(R.string.mystar_leafpage_violation_list_delete_verification_popup_cancel_button_label)
}
