/*
 * Turns a stolen vehicle error into display text. It uses the error's own combined text when an
 * error is given and that text is not null, and otherwise the generic error message resource. The
 * generic text is also what a call without an argument returns.
 */
package com.ixtatia.mycar.screen.leafpage.stolenvehiclehelp

import android.content.Context
import com.ixtatia.mycar.R
import com.ixtatia.mycar.screen.leafpage.stolenvehiclehelp.rest.model.business.StolenVehicleError

open class StolenVehicleErrorViewMapper(
    val context: Context
) {

    fun mapToErrorMessage(error: StolenVehicleError? = null): String =
            error?.getCombinedErrorText(context) ?: mapToBaseErrorMessage()

    private fun mapToBaseErrorMessage(): String =
            context.getString(R.string.mystar_leafpage_svh_error_generic_message)
}
