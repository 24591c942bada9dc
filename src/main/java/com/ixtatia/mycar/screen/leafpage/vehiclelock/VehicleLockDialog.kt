/*
 * Shows the vehicle lock action dialog on top of the shared button-action dialog base, with its
 * VehicleLockViewModel obtained from Koin. In onViewCreated it stores the view model's legal-info
 * resource, then runs the base setup, then wires the view model's outputs. A non-null top-view
 * state loads the vehicle image, the flip-window flag toggles an alert banner, and tapping that
 * alert opens an explanatory popup.
 */
package com.ixtatia.mycar.screen.leafpage.vehiclelock

import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.lifecycle.Observer
import com.ixtatia.mbappfamily.topview.TopViewImageLoader
import com.ixtatia.mbappfamily.views.VehicleTopViewImageView
import com.ixtatia.mbcarkit.MBCarKit
import com.ixtatia.mbuikit.components.dialogfragments.MBDialogFragment
import com.ixtatia.mbuikit.widgets.loadingindicators.MBLoadingSpinner
import com.ixtatia.mycar.R
import com.ixtatia.mycar.screen.leafpage.shared.view.BaseButtonActionDialogFragment
import com.ixtatia.mycar.shared.extension.observeFilterNotNull
import org.koin.android.viewmodel.ext.android.getViewModel

class VehicleLockDialog : BaseButtonActionDialogFragment<VehicleLockViewModel>() {

    override val titleRes = R.string.mycar_leafpage_vehiclelock_title
    
    override fun getOverlayLegalInfoTitle(): Int? = R.string.mycar_leafpage_vehiclelock_infopopup_legal_title
    
    /**
     * Stays null until onViewCreated fills it from the view model, so getOverlayLegalInfoText
     * returns null before the view exists.
     */
    private var overlayLegalInfoText: Int? = null

    override fun getOverlayLegalInfoText() = overlayLegalInfoText
    
    override fun createViewModel(): VehicleLockViewModel = getViewModel()
    
    override val layoutRes = R.layout.dialog_action_vehicle_lock
    
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Assigned before super.onViewCreated so the value is already set when the base setup runs
        // and may query getOverlayLegalInfoText.
        overlayLegalInfoText = viewModel.getLegalInfoText()
        super.onViewCreated(view, savedInstanceState)

        // Null states are filtered out; each remaining emission builds a fresh loader from the
        // vehicle number and config and renders into vehicle_top_view.
        viewModel.topViewState.observeFilterNotNull(this) {
            TopViewImageLoader.getNewInstance(MBCarKit.vehicleImageService())
                .load(view.context.applicationContext, it.vehicleNumber, it.vehicleConfig)
                .withAsynchronousLoadingListener {
                    // The spinner appears only when the loader reports asynchronous loading, and
                    // it is hidden again on either success or failure.
                    requireView().findViewById<MBLoadingSpinner>(R.id.vehicle_top_progress_bar)?.visibility =
                        View.VISIBLE
                }
                .withFailureListener { view.findViewById<MBLoadingSpinner>(R.id.vehicle_top_progress_bar)?.visibility = View.GONE }
                .withSuccessListener{ view.findViewById<MBLoadingSpinner>(R.id.vehicle_top_progress_bar)?.visibility = View.GONE }
                .into(requireView().findViewById<VehicleTopViewImageView>(R.id.vehicle_top_view))
        }

        // The alert wrapper is visible exactly while the view model reports the flip window as
        // open, and gone otherwise.
        viewModel.flipWindowOpen.observe(viewLifecycleOwner, Observer<Boolean> { isFlipWindowOpen ->
            val commandAlertWrapper: FrameLayout = requireView().findViewById(R.id.command_alert_wrapper)
            commandAlertWrapper.visibility = if (isFlipWindowOpen) View.VISIBLE else View.GONE
        })
        val alertText: TextView = requireView().findViewById(R.id.flip_alert_text)
        // Tapping the alert text opens a popup with a title, an explanation of the open flip
        // window and a single close button.
        alertText.setOnClickListener {
            val flipWindowOpenLegalInfoView: MBDialogFragment = MBDialogFragment.Builder()
                .withMessage(getString(R.string.mystar_leafpage_vehicle_access_popup_tailgate_flip_window_open_text))
                .withPositiveButton(getString(R.string.mystar_popup_legal_info_close_button))
                .withTitle(getString(R.string.mystar_leafpage_vehicle_access_popup_tailgate_flip_window_open_title))
                .build()
            flipWindowOpenLegalInfoView.show(parentFragmentManager, null)
        }
    }

}
