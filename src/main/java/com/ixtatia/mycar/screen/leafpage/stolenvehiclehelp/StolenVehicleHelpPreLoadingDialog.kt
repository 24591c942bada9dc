/*
 * Shows a short loading dialog that fetches theft case data and then forwards to the matching
 * stolen vehicle help screen. Loading starts only once the base dialog reports that it has loaded.
 * The view model then emits either a theft case start event, which opens the help page, or a
 * loaded status carrying an index, which opens the case builder at that index. After navigating,
 * the dialog dismisses itself once the leaf page slide-in duration has passed.
 */
package com.ixtatia.mycar.screen.leafpage.stolenvehiclehelp

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import com.ixtatia.mycar.R
import com.ixtatia.mycar.screen.leafpage.shared.view.BaseDialogFragment
import com.ixtatia.mycar.screen.leafpage.stolenvehiclehelp.casecreation.StolenVehicleHelpCaseBuilderDialog
import com.ixtatia.mycar.shared.extension.observeFilterNotNull
import org.koin.android.viewmodel.ext.android.getViewModel

class StolenVehicleHelpPreLoadingDialog : BaseDialogFragment<StolenVehicleHelpPreLoadingViewModel>() {

    override val titleRes: Int = R.string.mystar_leafpage_stolen_vehicle_help_title

    override fun createViewModel(): StolenVehicleHelpPreLoadingViewModel = getViewModel()

    override val layoutRes: Int = R.layout.dialog_stolen_vehicle_help_pre_loading

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewModel.theftCaseStart.observeFilterNotNull(this) {
            it.contentIfNotHandled ?: return@observeFilterNotNull
            openStolenVehicle()
        }

        viewModel.theftCaseStatusLoaded.observeFilterNotNull(this) {
            // A null index from an already handled event opens nothing.
            it.contentIfNotHandled?.let { index -> openStolenVehicle(index) }
        }
    }

    override fun onDialogLoaded() {
        super.onDialogLoaded()
        viewModel.loadTheftCaseData()
    }

    /**
     * A null index opens the plain help page, while a non-null index opens the case builder as a
     * full leaf page, not a sub leaf page, without animation.
     */
    private fun openStolenVehicle(index: StolenVehicleHelpCaseBuilderDialog.Index? = null) {
        if (index != null) {
            leafPageNavigator.navigateToStolenVehicleHelpCaseBuilder(asSubLeafPage = false, index = index, animation = false)
        } else {
            leafPageNavigator.navigateToStolenVehicleHelp(false, false)
        }

        // Workaround dialog fragment because preloading fragment is too fast
        // until the next screen shows up
        Handler(Looper.getMainLooper()).postDelayed({
            // dismissAllowingStateLoss lets the dismiss go ahead even if the fragment's state was
            // already saved by the time the delay ends.
            dismissAllowingStateLoss()
        }, resources.getInteger(R.integer.leaf_page_slide_in_duration).toLong())
    }
}
