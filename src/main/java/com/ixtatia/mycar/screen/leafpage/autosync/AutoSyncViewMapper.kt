/*
 * Resolves the error and success popup titles and messages for automatic synchronization from
 * string resources, using the injected Context. errorPopupTitleResId exposes the error title's
 * resource id, for callers that need the id rather than the resolved string.
 */
package com.ixtatia.mycar.screen.leafpage.autosync

import android.content.Context
import com.ixtatia.mycar.R

class AutoSyncViewMapper(private val context: Context) {
    val errorPopupTitleResId = R.string.mystar_leafpage_automatic_synchronization_error_popup_title

    fun mapToErrorPopupTitle(): String = context.getString(
        R.string.mystar_leafpage_automatic_synchronization_error_popup_title
    )

    fun mapToErrorPopupMessage(): String = context.getString(
        R.string.mystar_leafpage_automatic_synchronization_error_popup_message
    )

    fun mapToSuccessPopupTitle(): String = context.getString(
        R.string.mystar_leafpage_automatic_synchronization_success_popup_title
    )
    fun mapToSuccessPopupMessage(): String = context.getString(
        R.string.mystar_leafpage_automatic_synchronization_success_popup_message
    )
}
