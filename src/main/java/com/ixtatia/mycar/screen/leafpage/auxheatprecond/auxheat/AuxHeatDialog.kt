/*
 * Supplies the shared aux-heat/precondition dialog base with the auxiliary-heating title, the
 * legal info-popup title and text resources, and its view model.
 */
package com.ixtatia.mycar.screen.leafpage.auxheatprecond.auxheat

import com.ixtatia.mycar.R
import com.ixtatia.mycar.screen.leafpage.auxheatprecond.BaseAuxheatPrecondDialog

import org.koin.android.viewmodel.ext.android.getViewModel

class AuxHeatDialog : BaseAuxheatPrecondDialog<AuxHeatViewModel>() {
    override fun getOverlayLegalInfoTitle(): Int? = R.string.mycar_leafpage_auxheat_infopopup_legal_title
    override fun getOverlayLegalInfoText(): Int? = R.string.mycar_leafpage_auxheat_infopopup_legal_text
    override val titleRes: Int = R.string.mycar_leafpage_auxheat_title
    /**
     * The view model is resolved through Koin's getViewModel, so AuxHeatViewModel must be declared
     * in a Koin module or this call fails.
     */
    override fun createViewModel(): AuxHeatViewModel = getViewModel()
}
