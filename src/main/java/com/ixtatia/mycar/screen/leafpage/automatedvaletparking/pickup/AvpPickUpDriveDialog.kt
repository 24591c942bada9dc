/*
 * Shows the automated valet parking pick-up as a dialog whose Lottie animation runs from 0 to 1
 * over a duration supplied by AvpPickUpDriveViewModel, alongside an arrival-time text.
 * onViewCreated creates two non-cancelable child dialogs and a ValueAnimator before
 * subscribeToEvents wires the view model's LiveData to them. Pick-up view states show, update or
 * dismiss the completion dialog, while error view states fill and show the error dialog. Both
 * dialogs' actions and the dismiss signal route through onCloseButtonClicked, which fades the
 * window out before dismissing.
 */
package com.ixtatia.mycar.screen.leafpage.automatedvaletparking.pickup

import android.animation.ValueAnimator
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.lifecycle.Observer
import com.airbnb.lottie.LottieAnimationView
import com.ixtatia.mycar.R
import com.ixtatia.mycar.screen.leafpage.automatedvaletparking.dropoff.DriveErrorDialog
import com.ixtatia.mycar.screen.leafpage.automatedvaletparking.pickup.noncancellableinformation.PickUpCompleteDialog
import com.ixtatia.mycar.screen.leafpage.automatedvaletparking.shared.AVPDriveTypeViewState
import com.ixtatia.mycar.screen.leafpage.shared.view.BaseButtonActionDialogFragment
import com.ixtatia.mycar.shared.extension.observeFilterNotNull
import com.ixtatia.ris.enterprise.shared.utils.AnimationUtils
import org.koin.android.viewmodel.ext.android.getViewModel

class AvpPickUpDriveDialog : BaseButtonActionDialogFragment<AvpPickUpDriveViewModel>() {
    override val layoutRes = R.layout.dialog_avp_pick_up_drive

    override val titleRes = com.ixtatia.mycar.R.string.mystar_home_controlbar_automated_valet_parking_title
    override fun getOverlayLegalInfoText(): Int? = null
    override fun getOverlayLegalInfoTitle(): Int? = null
    /**
     * Non-cancelable, so a back press or an outside tap cannot remove it; only view-model state or
     * the close path does.
     */
    private var pickUpCompleteDialog: PickUpCompleteDialog? = null
    private var driveErrorDialog: DriveErrorDialog? = null

    override fun createViewModel() = getViewModel<AvpPickUpDriveViewModel>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        pickUpCompleteDialog = PickUpCompleteDialog().apply { isCancelable = false }
        driveErrorDialog = DriveErrorDialog().apply { isCancelable = false }
        // This animator drives the Lottie progress from 0 to 1 and is started only once a positive
        // pick-up duration arrives.
        val progressAnimator = ValueAnimator.ofFloat(0f, 1f)
        progressAnimator.addUpdateListener {
            val rootView = this.view
            // Updates can outlive the fragment's view, so the animator cancels itself once the
            // view is gone instead of touching a destroyed layout.
            if (rootView == null) {
                it.cancel()
                return@addUpdateListener
            }
            rootView.findViewById<LottieAnimationView>(R.id.lottie_view)
                ?.let { lottieAnimationView ->
                    val value = it.animatedValue as? Float ?: 0f
                    lottieAnimationView.progress = value
                }
        }

        // Read only for the getter's side effect; the value is unused.
        viewModel.driveStatus
        subscribeToEvents(progressAnimator)
    }

    override fun onCloseButtonClicked(isClearingBackStack: Boolean) {
        // Dismisses only in the fade's completion callback, so the dialog stays visible while it
        // fades.
        AnimationUtils.fadeOutView(
            dialog?.window!!.decorView,
            resources.getInteger(com.ixtatia.mycar.R.integer.mycar_avp_leafpage_fade_out_duration)
        ) {
            dismiss()
        }
    }

    private fun subscribeToEvents(progressAnimator: ValueAnimator) {
        viewModel.dismissDropOff.observe(viewLifecycleOwner, {
            if (it) onCloseButtonClicked()
        })

        viewModel.pickUpDuration.observe(viewLifecycleOwner, {
            // Zero or negative leaves the animator idle; otherwise the value is taken as
            // milliseconds, so 90000 spreads the animation over 90 seconds.
            if (it > 0) {
                // start the animation once we know the duration
                progressAnimator.duration = it
                progressAnimator.start()
            }
        })

        viewModel.pickUpViewState.observeFilterNotNull(this, {
            when (it) {
                null -> {
                    pickUpCompleteDialog?.also { dialog ->
                        if (dialog.isAdded) {
                            dialog.dismiss()
                        }
                    }
                }
                // Shows the completion dialog only if it is not already added, since showing the
                // same fragment twice fails.
                AVPDriveTypeViewState.SHOW_DIALOG -> {
                    pickUpCompleteDialog?.also { dialog ->
                        if (dialog.isAdded) {
                            return@observeFilterNotNull
                        }
                    }
                    pickUpCompleteDialog?.show(parentFragmentManager, null)
                }
                AVPDriveTypeViewState.SHOW_PICKUP_COMPLETE_DIALOG -> {
                    // Switches the completion dialog to the completed title and subtitle; its
                    // action also closes this pick-up dialog.
                    pickUpCompleteDialog?.updateUi(
                        com.ixtatia.mycar.R.string.mystar_avp_pickup_process_completed_popup_title,
                        com.ixtatia.mycar.R.string.mystar_avp_pickup_process_completed_popup_sub_title, true,
                        {
                            onCloseButtonClicked()
                        })
                }
                else -> pickUpCompleteDialog?.also { dialog ->
                    if (dialog.isAdded) {
                        dialog.dismiss()
                    }
                }
            }
        })

        viewModel.pickUpEta.observe(viewLifecycleOwner, Observer {
            // Relies on the view existing while the observer is active, since the observer is
            // bound to viewLifecycleOwner.
            view!!
                .findViewById<TextView>(R.id.arrival_time)
                ?.text = it
        })

        viewModel.viewState.observeFilterNotNull(this, { viewState ->
            driveErrorDialog?.updateDialogIconAndMessage(
                viewState.errorText,
                viewState.errorTitle,
                viewState.errorAlertIcon,
                {
                    onCloseButtonClicked()
                    viewModel.navigateToLeafPage()
                }
            )
            // Each error state refreshes the same dialog's text, title and icon in place; it is
            // shown only when not yet added.
            if (driveErrorDialog?.isAdded != true) {
                driveErrorDialog?.show(parentFragmentManager, null)
            }
        })
    }

}
