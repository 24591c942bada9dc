/*
 * Shows the automated valet parking drop-off progress as a dialog and routes its errors into a
 * separate DriveErrorDialog. When the view is created it builds one non-cancelable error dialog,
 * asks the view model to update the UI, starts the wave animation and wires the cancel button to
 * cancelAvpDrive. Three view model streams then drive the screen: the start-in-progress flag
 * toggles the spinner, check icon and cancel button; each non-null view state fills and shows the
 * error dialog; and the dismiss flag closes this dialog. Closing fades out the whole window before
 * dismissing.
 */
package com.ixtatia.mycar.screen.leafpage.automatedvaletparking.dropoff

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.core.view.isVisible
import com.ixtatia.mbuikit.widgets.buttons.MBSecondaryButton
import com.ixtatia.mbuikit.widgets.loadingindicators.MBLoadingSpinner
import com.ixtatia.mycar.R
import com.ixtatia.mycar.screen.leafpage.shared.view.BaseButtonActionDialogFragment
import com.ixtatia.mycar.screen.shared.customview.OuterWavesAnimatedView
import com.ixtatia.mycar.shared.extension.observeFilterNotNull
import com.ixtatia.ris.enterprise.shared.utils.AnimationUtils
import org.koin.android.viewmodel.ext.android.getViewModel

class AvpDropOffDialog :
    BaseButtonActionDialogFragment<AvpDropOffViewModel>() {

    override val layoutRes: Int
        get() = R.layout.dialog_avp_drop_off

    override val titleRes: Int
        get() = R.string.mystar_home_controlbar_automated_valet_parking_title

    override fun getOverlayLegalInfoText(): Int? = null

    override fun getOverlayLegalInfoTitle(): Int? = null

    override fun createViewModel(): AvpDropOffViewModel {
        return getViewModel()
    }

    /**
     * One error dialog per view creation, reused for every later error state instead of creating a
     * new dialog each time.
     */
    private var driveErrorDialog: DriveErrorDialog? = null
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        driveErrorDialog = DriveErrorDialog()
        driveErrorDialog?.apply {
            // Not cancelable, so the error dialog can only be left through its OK button, which
            // also closes this dialog and navigates away.
            isCancelable = false
        }

        viewModel.updateUi()

        val outerWavesAnimatedView =
            requireView().findViewById<OuterWavesAnimatedView>(R.id.diskWavesAnimation)
        outerWavesAnimatedView?.start()

        val cancelBtn = requireView().findViewById<MBSecondaryButton>(R.id.btn_cancel_drop_off)
        cancelBtn?.setOnClickListener {
            viewModel.cancelAvpDrive()
        }

        // The three views always take opposite states: true shows the spinner, hides the check
        // icon and disables cancel, and false does the reverse.
        viewModel.avpStartDriveInProgress.observe(viewLifecycleOwner) { isDropOffProgress ->
            requireView().findViewById<MBLoadingSpinner?>(R.id.drop_off_progress)?.isVisible =
                isDropOffProgress
            requireView().findViewById<ImageView?>(R.id.drop_off_check)?.isVisible = !isDropOffProgress
            requireView().findViewById<MBSecondaryButton>(R.id.btn_cancel_drop_off).apply {
                isEnabled = !isDropOffProgress
            }
        }

        // Every non-null state overwrites the content of the same error dialog. It is shown only
        // when not already added, so a second error updates the visible dialog instead of stacking
        // a new one.
        viewModel.viewState.observeFilterNotNull(this) { state ->
            driveErrorDialog?.updateDialogIconAndMessage(
                state.errorText,
                state.errorTitle,
                state.errorAlertIcon,
                onOKClick = {
                    onCloseButtonClicked()
                    viewModel.navigateToLeafPage()
                }
            )
            if (driveErrorDialog?.isAdded != true) {
                driveErrorDialog?.show(parentFragmentManager, null)
            }
        }

        // Only true closes the dialog; false emissions are ignored.
        viewModel.dismissDropOff.observe(viewLifecycleOwner) { isDismiss ->
            if (isDismiss) {
                onCloseButtonClicked()
            }
        }
    }

    override fun onCloseButtonClicked(isClearingBackStack: Boolean) {
        // The window's decor view is faded for the duration in the integer resource, and dismiss
        // runs only when the fade completes, so the dialog stays attached during the animation.
        val decorView = dialog?.window!!.decorView
        val duration = resources.getInteger(R.integer.mycar_avp_leafpage_fade_out_duration)
        AnimationUtils.fadeOutView(decorView, duration) {
            dismiss()
        }
    }
}
