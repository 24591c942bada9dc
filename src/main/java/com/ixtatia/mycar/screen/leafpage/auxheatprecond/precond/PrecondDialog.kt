/*
 * Gives the preconditioning dialog its view model and texts; the title and the legal overlay title
 * and text all depend on isPrecondAuxheat48VActive, and both overlay resources are null when it is
 * false.
 */
package com.ixtatia.mycar.screen.leafpage.auxheatprecond.precond

import com.ixtatia.mycar.R
import com.ixtatia.mycar.screen.leafpage.auxheatprecond.BaseAuxheatPrecondDialog
import org.koin.android.viewmodel.ext.android.getViewModel

class PrecondDialog : BaseAuxheatPrecondDialog<PrecondViewModel>() {
    override fun createViewModel() = getViewModel(PrecondViewModel::class)

    /**
     * JvmName keeps this getter's JVM name apart from the overriding getOverlayLegalInfoTitle()
     * below, and the text property does the same. lazy asks the view model once, on first access,
     * so later changes of the flag are ignored.
     */
    @get:JvmName("overlayLegalInfoTitleValue")
    private val overlayLegalInfoTitle: Int? by lazy {
        if (viewModel.isPrecondAuxheat48VActive()) R.string.mycar_leafpage_auxheat_infopopup_legal_title else null
    }

    @get:JvmName("overlayLegalInfoTextValue")
    private val overlayLegalInfoText: Int? by lazy {
        if (viewModel.isPrecondAuxheat48VActive()) R.string.mycar_leafpage_auxheat_infopopup_legal_text else null
    }

    override fun getOverlayLegalInfoTitle() = overlayLegalInfoTitle

    override fun getOverlayLegalInfoText() = overlayLegalInfoText

    override val titleRes: Int by lazy {
        if (viewModel.isPrecondAuxheat48VActive()) {
            R.string.mystar_leafpage_precond_and_auxheat_title
        } else {
            R.string.mycar_leafpage_precond_title
        }
    }

}
