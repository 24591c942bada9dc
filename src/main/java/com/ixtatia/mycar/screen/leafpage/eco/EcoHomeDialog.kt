/*
 * Shows the eco home dialog: it gets its EcoHomeViewModel from Koin and gives BaseDialogFragment
 * the layout and title resources to use.
 */
package com.ixtatia.mycar.screen.leafpage.eco

import com.ixtatia.mycar.R
import com.ixtatia.mycar.screen.leafpage.shared.view.BaseDialogFragment
import org.koin.android.viewmodel.ext.android.getViewModel

class EcoHomeDialog : BaseDialogFragment<EcoHomeViewModel>() {

    override fun createViewModel() = getViewModel<EcoHomeViewModel>()

    override val layoutRes = R.layout.dialog_eco_home

    override val titleRes = R.string.mycar_leafpage_eco_home_title
}
