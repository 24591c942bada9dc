/*
 * Builds the case-id footnote by inserting the localized confirmation-back string into the
 * footnote format string.
 */
package com.ixtatia.mycar.screen.leafpage.stolenvehiclehelp.casecreation.policecontact

import android.content.Context

import com.ixtatia.mycar.R

class PoliceContactEnterCaseViewMapper(
    private val context: Context
) {

    fun getFootnoteText() =
        context.getString(
            R.string.mystar_leafpage_svh_case_id_footnote,
            context.getString(R.string.mystar_leafpage_svh_confirmation_back)
        )
}
