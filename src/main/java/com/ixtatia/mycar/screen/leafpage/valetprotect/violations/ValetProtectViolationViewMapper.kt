/*
 * Loads the fixed user-facing texts for deleting valet-protect violations from Android string
 * resources through the held Context. These cover the error for a single or bulk delete, plus the
 * title, message and button labels of the delete-all confirmation popup.
 */
package com.ixtatia.mycar.screen.leafpage.valetprotect.violations

import android.content.Context

import com.ixtatia.mycar.R

/**
 * Each call reads the resource again, so texts come from the Context's current resources.
 */
class ValetProtectViolationViewMapper(private val context: Context) {

    /**
     * The view model shows this text as an error popup when deleting one violation fails.
     */
    fun mapToErrorDeletingViolation(): String =
        context.getString(R.string.mystar_leafpage_valet_protect_delete_violation_error)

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
