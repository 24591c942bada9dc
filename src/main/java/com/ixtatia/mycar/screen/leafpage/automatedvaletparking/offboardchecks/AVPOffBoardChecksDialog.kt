/*
 * Shows the automated valet parking off-board checks as a dialog and keeps it in step with
 * AVPOffBoardChecksViewModel. In onViewCreated it builds three non-cancelable child dialogs and
 * then subscribes to the view model's streams. Each vehicle view state either shows a short
 * summary or rebuilds one row per check item, and then sets the overall status icon. The other
 * streams show, update or dismiss the drop-off activation, drive error and precondition error
 * dialogs, and can close this dialog with a fade.
 */
package com.ixtatia.mycar.screen.leafpage.automatedvaletparking.offboardchecks

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.ixtatia.mycar.R
import com.ixtatia.mycar.screen.leafpage.automatedvaletparking.dropoff.DriveErrorDialog
import com.ixtatia.mycar.screen.leafpage.automatedvaletparking.dropoff.PreConditionErrorDialog
import com.ixtatia.mycar.screen.leafpage.automatedvaletparking.dropoff.drive.model.Status
import com.ixtatia.mycar.screen.leafpage.automatedvaletparking.offboardchecks.activatedropoff.DropOffActivateDialog
import com.ixtatia.mycar.screen.leafpage.automatedvaletparking.productliability.ProductLiabilityDialog
import com.ixtatia.mycar.screen.leafpage.automatedvaletparking.shared.AVPDriveTypeViewState
import com.ixtatia.mycar.screen.leafpage.shared.view.BaseButtonActionDialogFragment
import com.ixtatia.mycar.shared.extension.observeFilterNotNull
import com.ixtatia.ris.enterprise.shared.ui.setSrcImageDrawable
import com.ixtatia.ris.enterprise.shared.utils.AnimationUtils
import org.koin.android.viewmodel.ext.android.getViewModel

class AVPOffBoardChecksDialog : BaseButtonActionDialogFragment<AVPOffBoardChecksViewModel>() {

    /**
     * Becomes false the first time a view state arrives while the status is not LOCKED, and never
     * goes back to true. So the sequence LOCKED, UNLOCKED, LOCKED shows the summary, then the
     * listing, then the listing again.
     */
    private var isFirstTimeLaunch = true

    override val layoutRes: Int
        get() = R.layout.dialog_avp_offboard_checks

    override val titleRes: Int
        get() = R.string.mystar_leafpage_automated_valet_parking_title

    override fun getOverlayLegalInfoTitle(): Int? = null
    override fun getOverlayLegalInfoText(): Int? = null
    /**
     * These child dialogs are created once per view and reused for every emission, which is why
     * the observers check isAdded before calling show.
     */
    private var preConditionErrorDialog: PreConditionErrorDialog? = null
    private var dropOffActivateDialog: DropOffActivateDialog? = null
    private var driveErrorDialog: DriveErrorDialog? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireView().findViewById<TextView>(R.id.txt_important_info).visibility = View.GONE
        requireView().findViewById<TextView>(R.id.txt_productliability_info).visibility = View.VISIBLE
        // Each tap creates a new ProductLiabilityDialog on the parent fragment manager.
        requireView().findViewById<TextView>(R.id.txt_productliability_info).setOnClickListener {
            val productLiabilityDialog = ProductLiabilityDialog()
            productLiabilityDialog.show(parentFragmentManager, null)
        }

        // The child dialogs must exist before the subscriptions below. The observers reach them
        // through safe calls, so a missing instance would make show and dismiss do nothing. They
        // are not cancelable, so they close only through their own callbacks or the observers.
        dropOffActivateDialog = DropOffActivateDialog().apply { isCancelable = false }
        driveErrorDialog = DriveErrorDialog().apply { isCancelable = false }
        preConditionErrorDialog = PreConditionErrorDialog().apply { isCancelable = false }
        subscribeToOffBoardView()
        subscribeToDropOffActivateView()
        subscribeToDismissOffBoardView()
        subscribeToPreConditionError()
    }

    override fun onCloseButtonClicked(isClearingBackStack: Boolean) {
        // Dismisses only after the fade finishes, using a duration read from an integer resource.
        // It throws if the dialog or its window is null.
        AnimationUtils.fadeOutView(
            dialog!!.window!!.decorView,
            resources.getInteger(R.integer.mycar_avp_leafpage_fade_out_duration),
            onFadeOutComplete = {
                dismiss()
            }
        )
    }

    override fun createViewModel(): AVPOffBoardChecksViewModel {
        return getViewModel(AVPOffBoardChecksViewModel::class)
    }

    private fun subscribeToOffBoardView() {
        viewModel.viewState.observeFilterNotNull(this) { offBoardViewState ->

            // On first launch with a locked vehicle only the summary info is shown
            if (isFirstTimeLaunch && viewModel.offBoardChecksState.status == AVPOffBoardChecksState.Status.LOCKED) {
                requireView().findViewById<TextView>(R.id.txt_off_board_sub_info).visibility = View.VISIBLE
                requireView().findViewById<LinearLayout>(R.id.ll_vehicle_status_listing).visibility = View.GONE
            } else {
                // Once this branch runs, later LOCKED states also show the full listing instead of
                // the summary.
                isFirstTimeLaunch = false
                requireView().findViewById<TextView>(R.id.txt_off_board_sub_info).visibility = View.GONE
                requireView().findViewById<LinearLayout>(R.id.ll_vehicle_status_listing).visibility = View.VISIBLE
                // Clears the old rows so that each emission rebuilds the list instead of adding to
                // it.
                requireView().findViewById<LinearLayout>(R.id.ll_vehicle_status_listing).removeAllViews()

                // The rows appear in this fixed order. addView skips null configs, so the list can
                // have fewer than ten rows.
                addView(offBoardViewState.windowStatus)
                addView(offBoardViewState.sunroofStatus)
                addView(offBoardViewState.rooftopStatus)
                addView(offBoardViewState.doorsStatus)
                addView(offBoardViewState.vehicleLockStatus)
                addView(offBoardViewState.trunkStatus)
                addView(offBoardViewState.hoodStatus)
                addView(offBoardViewState.ignitionStatus)
                addView(offBoardViewState.parkBrakeStatus)
                addView(offBoardViewState.tirePressureStatus)
            }
            // Runs on every emission in both branches. It reads the status from the view model's
            // offBoardChecksState, not from the emitted view state.
            updateOffBoardCheckIcon(viewModel.offBoardChecksState)
        }
    }

    private fun subscribeToDropOffActivateView() {
        viewModel.dropOffActivateViewState.observeFilterNotNull(this) { dropOffViewType ->
            dropOffViewType?.let {
                // SHOW_DIALOG shows the activation dialog, and every other value dismisses it.
                when (it) {
                    AVPDriveTypeViewState.SHOW_DIALOG -> {
                        dropOffActivateDialog?.show(
                            parentFragmentManager,
                            null
                        )
                    }
                    else -> {
                        dropOffActivateDialog?.dismiss()
                    }
                }
            } ?: dropOffActivateDialog?.dismiss()
        }
    }

    private fun subscribeToDismissOffBoardView() {
        // Only a true value closes this dialog; false is ignored.
        viewModel.dismissOffBoardChecks.observe(viewLifecycleOwner) {
            if (it) onCloseButtonClicked()
        }

        viewModel.viewAcpErrorState.observeFilterNotNull(this) {
            driveErrorDialog?.apply {
                // Sets the error content and the action for the dialog's button. The action always
                // dismisses the error dialog, and when the drive status is FAILED it also fades
                // out this dialog and navigates to the leaf page.
                updateDialogIconAndMessage(it.errorText, it.errorTitle, it.errorAlertIcon) {
                    driveErrorDialog?.dismiss()
                    if (it.driveStatus == Status.FAILED) {
                        onCloseButtonClicked()
                        viewModel.navigateToLeafPage()
                    }
                }
            }
            // The dialog is shown only when it is not already added, so repeated error states just
            // replace the text, title and icon of the open dialog.
            if (driveErrorDialog?.isAdded != true)
                driveErrorDialog?.show(
                    parentFragmentManager,
                    null
                )
        }
    }

    private fun subscribeToPreConditionError() {
        // A non-null value updates the error content and shows the dialog if it is not already
        // added. A null value dismisses the dialog if it is showing.
        viewModel.preConditionErrorViewState.observe(viewLifecycleOwner) {
            it?.let { preConditions ->
                preConditionErrorDialog?.updateDialogIconAndMessage(
                    preConditions
                ) {
                    preConditionErrorDialog?.dismiss()
                    // Tells the view model the precondition view is closed, matching the true sent
                    // when it was shown.
                    viewModel.updatePreReqViewStatus(false)
                }
                if (preConditionErrorDialog?.isAdded != true) {
                    preConditionErrorDialog?.show(
                        parentFragmentManager,
                        null
                    )
                    // Sent only when the dialog is first shown, not when an open dialog's content
                    // changes.
                    viewModel.updatePreReqViewStatus(true)
                }
            } ?: run {
                preConditionErrorDialog?.apply {
                    if (isAdded) dismiss()
                }
            }
        }
    }

    /**
     * A null config adds nothing. Otherwise it builds a check row with the listing's context,
     * configures it and appends it to the end of the listing.
     */
    private fun addView(controlConfig: OffBoardCheckViewConfig?) {
        controlConfig?.let {
            val avpOffBoardCheckView =
                AVPOffBoardCheckView(requireView().findViewById<LinearLayout>(R.id.ll_vehicle_status_listing).context)
            avpOffBoardCheckView.setup(it)
            avpOffBoardCheckView.setPadding()
            requireView().findViewById<LinearLayout>(R.id.ll_vehicle_status_listing).addView(avpOffBoardCheckView)
        }
    }

    private fun updateOffBoardCheckIcon(offBoardChecksState: AVPOffBoardChecksState) {
        // LOCKED gets the checkmark, and every other status gets the warning icon.
        if (offBoardChecksState.status == AVPOffBoardChecksState.Status.LOCKED)
            requireView().findViewById<ImageView>(R.id.iv_off_board_allstatus)
                .setSrcImageDrawable(R.drawable.ic_checkmark)
        else
            requireView().findViewById<ImageView>(R.id.iv_off_board_allstatus)
                .setSrcImageDrawable(R.drawable.ic_warning)
    }

    /**
     * Sets only the top padding to one unit and the other sides to the zero dimension, which
     * spaces the stacked rows apart vertically.
     */
    private fun AVPOffBoardCheckView.setPadding() {
        this.setPadding(
            this.resources.getDimensionPixelSize(R.dimen.common_dimension_0dp),
            this.resources.getDimensionPixelSize(R.dimen.mb_unit_x1),
            this.resources.getDimensionPixelSize(R.dimen.common_dimension_0dp),
            this.resources.getDimensionPixelSize(R.dimen.common_dimension_0dp)
        )
    }
}
