/*
 * Dialog that shows the vehicle's WLTP combined consumption with an explanation and a disclaimer.
 * On view creation it asks its view model to build the state, then copies the three prepared
 * strings from the view state into three text views. Layout and title come from the overridden
 * resource ids.
 */
package com.ixtatia.mycar.screen.leafpage.individualconsumption

import android.os.Bundle
import android.view.View
import android.widget.TextView
import com.ixtatia.mycar.R
import com.ixtatia.mycar.screen.leafpage.shared.view.BaseDialogFragment
import com.ixtatia.mycar.shared.extension.observeFilterNotNull
import org.koin.android.viewmodel.ext.android.getViewModel

class WltpInfoDialog : BaseDialogFragment<WltpInfoViewModel>() {

    override val layoutRes = R.layout.dialog_individualconsumption_wltpinfo
    override val titleRes = R.string.mycar_leafpage_individualconsumption_explanation_whatiswltp_title

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Loading runs before observing; LiveData hands its current value to a new observer once
        // the fragment is active, so the state set here still reaches the text views.
        viewModel.loadWltpInfo()
        hideTitleHeaderLine()
        // The state holds ready-formatted strings, so the callback only assigns them; each
        // emission rewrites all three views.
        viewModel.viewState.observeFilterNotNull(this) { state ->
            requireView().findViewById<TextView>(R.id.txt_wltp).text = state.wltpCombined
            requireView().findViewById<TextView>(R.id.txt_wltp_info).text = state.wltpInfo
            requireView().findViewById<TextView>(R.id.txt_wltp_disclaimer).text = state.wltpDisclaimer
        }
    }

    /**
     * The view model instance is resolved through Koin.
     */
    override fun createViewModel(): WltpInfoViewModel = getViewModel()
}
