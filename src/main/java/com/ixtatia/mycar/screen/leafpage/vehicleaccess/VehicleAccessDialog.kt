/*
 * Shows the vehicle access dialog: a top-view image of the car, a list of status rows, a set of
 * alert cards and a warning indicator. Two view-model streams drive it. topViewState loads the car
 * image asynchronously behind a spinner. viewState rebinds every status row, the tailgate
 * flip-window hint, the rain sensor and the alert cards. alertDisplayState records which alert
 * card was last animated in, so the slide and fade animations run only when the chosen alert
 * changes. After each state update and on each scroll, the warning indicator appears when a status
 * row with a warning is out of view, and tapping it scrolls to that row.
 */
package com.ixtatia.mycar.screen.leafpage.vehicleaccess

import android.os.Bundle
import android.view.View
import android.widget.ScrollView
import android.widget.TextView
import androidx.cardview.widget.CardView
import com.ixtatia.mbappfamily.topview.TopViewImageLoader
import com.ixtatia.mbappfamily.views.VehicleTopViewImageView
import com.ixtatia.mbcarkit.MBCarKit
import com.ixtatia.mbuikit.components.dialogfragments.MBDialogFragment
import com.ixtatia.mbuikit.widgets.loadingindicators.MBLoadingSpinner
import com.ixtatia.mycar.R
import com.ixtatia.mycar.screen.leafpage.shared.customview.leafpagestatus.AdditionalControlConfig
import com.ixtatia.mycar.screen.leafpage.shared.customview.leafpagestatus.AdditionalControlView
import com.ixtatia.mycar.screen.leafpage.shared.view.BaseButtonActionDialogFragment
import com.ixtatia.mycar.screen.leafpage.sunroof.RainSensorView
import com.ixtatia.mycar.screen.shared.binding.getHitRect
import com.ixtatia.mycar.screen.shared.binding.smoothScrollToBottomOf
import com.ixtatia.mycar.screen.shared.binding.setTextResource
import com.ixtatia.mycar.screen.shared.customview.WarningIndicatorView
import com.ixtatia.mycar.shared.extension.observeFilterNotNull
import com.ixtatia.ris.enterprise.shared.utils.AnimationUtils
import org.koin.android.viewmodel.ext.android.getViewModel

class VehicleAccessDialog : BaseButtonActionDialogFragment<VehicleAccessViewModel>() {

    /**
     * No single legal text is given; the overlay's legal text comes from
     * overlayMultiLegalInfoText, which is assigned in onViewCreated.
     */
    override fun getOverlayLegalInfoText(): Int? = null
    override val titleRes = R.string.mystar_leafpage_vehicleaccess_title
    override fun getOverlayLegalInfoTitle(): Int? = R.string.mystar_leafpage_vehicleaccess_infopopup_legal_title
    /**
     * The alert chosen by the last run of showAlertDisplayState; it is compared there so that a
     * state emission with the same alert does not replay the animations.
     */
    var alertDisplayState = AlertStateDisplay.NOTHING

    override val layoutRes: Int
        get() = R.layout.dialog_action_vehicle_access

    /**
     * Resolved through Koin's fragment getViewModel.
     */
    override fun createViewModel(): VehicleAccessViewModel = getViewModel()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Assigned before super.onViewCreated, so the value is already set while the base
        // implementation runs.
        overlayMultiLegalInfoText = viewModel.getInfoPopupLegalText()
        super.onViewCreated(view, savedInstanceState)
        viewModel.topViewState.observeFilterNotNull(this) { vehicleState ->
            TopViewImageLoader.getNewInstance(MBCarKit.vehicleImageService())
                .load(view.context.applicationContext, vehicleState.vehicleNumber, vehicleState.vehicleConfig)
                .withAsynchronousLoadingListener {
                    // The spinner is shown only when the loader reports that it will load
                    // asynchronously.
                    requireView().findViewById<MBLoadingSpinner>(R.id.vehicle_top_progress_bar)?.visibility = View.VISIBLE
                }
                .withFailureListener {
                    // The spinner is hidden on both failure and success, so it never stays visible
                    // after a finished load.
                    view.findViewById<MBLoadingSpinner>(R.id.vehicle_top_progress_bar)?.visibility = View.GONE
                }.withSuccessListener {
                    view.findViewById<MBLoadingSpinner>(R.id.vehicle_top_progress_bar)?.visibility = View.GONE
                }.into(requireView().findViewById<VehicleTopViewImageView>(R.id.vehicle_top_view))
        }
        // Each emission rebinds every status row; a null config for a row hides that row instead
        // of leaving stale content.
        viewModel.viewState.observeFilterNotNull(this) { state ->
            setAdditionalStatus(requireView().findViewById(R.id.vehicle_access_vehicle_lock_status), state.vehicleLockStatus)
            setAdditionalStatus(requireView().findViewById(R.id.vehicle_access_sunroof_status), state.sunroofStatus)
            setAdditionalStatus(requireView().findViewById(R.id.vehicle_access_rooftop_status), state.rooftopStatus)
            setAdditionalStatus(requireView().findViewById(R.id.vehicle_access_windows_status), state.windowStatus)
            setAdditionalStatus(requireView().findViewById(R.id.vehicle_access_doors_status), state.doorsStatus)
            setAdditionalStatus(requireView().findViewById(R.id.vehicle_access_hood_status), state.hoodStatus)
            setAdditionalStatus(requireView().findViewById(R.id.vehicle_access_trunk_status), state.trunkStatus)
            setAdditionalStatus(requireView().findViewById(R.id.vehicle_access_parking_brake), state.parkingBrakeStatus)
            // Posted to the scroll view so the check runs after this callback returns, once the
            // row visibility changes above have had a chance to lay out; the visible-rect test
            // depends on the final positions.
            requireView().findViewById<ScrollView>(R.id.scroll_view).post {
                displayWarningIndicator()
            }
            // The hint wording depends only on whether the flip window is open; it is present
            // either way in this branch.
            requireView().findViewById<TextView>(R.id.flip_alert_text).setText(
                getString(
                    if (state.hasFlipWindowOpen) {
                        R.string.mystar_leafpage_vehicle_access_hint_tailgate_flip_window_open_text
                    } else {
                        R.string.mystar_leafpage_vehicle_access_hint_tailgate_flip_window_present_text
                    }
                )
            )
            state.showAlertDisplayState()
            requireView().findViewById<RainSensorView>(R.id.view_rain_sensor).bind(state.rainSensorStatus)
            // The listener is replaced on every emission, so the popup always uses the
            // hasFlipWindowOpen value of the latest state.
            requireView().findViewById<CardView>(R.id.card_alert_info_tailgate).setOnClickListener {
                MBDialogFragment.Builder().apply {
                    withMessage(getString(if (state.hasFlipWindowOpen) {
                        R.string.mystar_leafpage_vehicle_access_popup_tailgate_flip_window_open_text
                    } else {
                        R.string.mystar_leafpage_vehicle_access_popup_tailgate_flip_window_present_text
                    }))
                    withPositiveButton(getString(R.string.mystar_popup_legal_info_close_button))
                    withTitle(getString(if (state.hasFlipWindowOpen) {
                        R.string.mystar_leafpage_vehicle_access_popup_tailgate_flip_window_open_title
                    } else {
                        R.string.mystar_leafpage_vehicle_access_popup_tailgate_flip_window_present_title
                    }))
                }.build().show(parentFragmentManager, null)
            }
        }
        // Rows move as the user scrolls, so the hidden-warning check is repeated on every scroll
        // change.
        requireView().findViewById<ScrollView>(R.id.scroll_view).setOnScrollChangeListener { _, _, _, _, _ ->
            displayWarningIndicator()
        }
    }

    /**
     * Branch order sets the priority. With no command running, the tailgate card wins over the
     * cabrio card; a running command counts only if a disclaimer title exists. Example:
     * hasFlipWindow true, showCommandsRunningAlert true, disclaimerTitle set gives
     * isCommandRunning true, so the first two branches fail and RUNNING_COMMAND is chosen. If the
     * matching branch's alert is already displayed, no branch runs and the cards stay as they are.
     */
    private fun VehicleAccessViewState.showAlertDisplayState() {
        val isCommandRunning = showCommandsRunningAlert && disclaimerTitle != null
        when {
            hasFlipWindow && isCommandRunning.not() && alertDisplayState != AlertStateDisplay.TAILGATE_INFO -> {
                alertDisplayState = AlertStateDisplay.TAILGATE_INFO
                AnimationUtils.slideFromTop(requireView().findViewById(R.id.card_alert_info_tailgate), ANIMATION_TIME)
                AnimationUtils.fadeOutView(requireView().findViewById(R.id.card_alert_commands_running), ANIMATION_TIME)
            }
            // Reached only when the tailgate branch did not match. With hasFlipWindow and no
            // command running, this happens only if the tailgate card is already shown.
            hasTwoRemoteControllableWindows && isCommandRunning.not() && alertDisplayState != AlertStateDisplay.WINDOW_CONTROL -> {
                alertDisplayState = AlertStateDisplay.WINDOW_CONTROL
                AnimationUtils.slideFromTop(requireView().findViewById(R.id.card_alert_info_cabrio), ANIMATION_TIME)
                AnimationUtils.fadeOutView(requireView().findViewById(R.id.card_alert_commands_running), ANIMATION_TIME)
            }
            // Fades out both info cards, because this branch can take over from either
            // TAILGATE_INFO or WINDOW_CONTROL.
            isCommandRunning && alertDisplayState != AlertStateDisplay.RUNNING_COMMAND -> {
                alertDisplayState = AlertStateDisplay.RUNNING_COMMAND
                AnimationUtils.slideFromTop(requireView().findViewById(R.id.card_alert_commands_running), ANIMATION_TIME)
                AnimationUtils.fadeOutView(requireView().findViewById(R.id.card_alert_info_cabrio), ANIMATION_TIME)
                AnimationUtils.fadeOutView(requireView().findViewById(R.id.card_alert_info_tailgate), ANIMATION_TIME)
                // The card text follows the disclaimer title of the state that triggered this
                // alert.
                requireView().findViewById<TextView>(R.id.txt_alert_commands_running).setTextResource(disclaimerTitle?.textStringRes)
            }
            // Unlike the other branches, this one has no check on the current alert, so all three
            // cards are hidden on every matching emission, without animation.
            hasFlipWindow.not() && hasTwoRemoteControllableWindows.not() && isCommandRunning.not() -> {
                alertDisplayState = AlertStateDisplay.NOTHING
                requireView().findViewById<CardView>(R.id.card_alert_info_tailgate).visibility = View.GONE
                requireView().findViewById<CardView>(R.id.card_alert_info_cabrio).visibility = View.GONE
                requireView().findViewById<CardView>(R.id.card_alert_commands_running).visibility = View.GONE
            }
        }
    }

    /**
     * A null config means the row does not apply to this state and is removed from layout with
     * GONE; otherwise the row is made visible before it is configured.
     */
    private fun setAdditionalStatus(view: AdditionalControlView, additionalControlConfig: AdditionalControlConfig?) {
        if (additionalControlConfig != null) {
            view.visibility = View.VISIBLE
            view.setup(additionalControlConfig)
        } else {
            view.visibility = View.GONE
        }
    }

    /**
     * The listener looks up getWarningView again at tap time, because the hidden warning row may
     * have changed since the indicator was shown.
     */
    private fun displayWarningIndicator() {
        if (getWarningView() != null) {
            requireView().findViewById<WarningIndicatorView>(R.id.warning_indicator)?.show()
            requireView().findViewById<WarningIndicatorView>(R.id.warning_indicator)?.setOnClickListener {
                getWarningView()?.let { requireView().findViewById<ScrollView>(R.id.scroll_view)?.smoothScrollToBottomOf(it) }
            }
        } else {
            requireView().findViewById<WarningIndicatorView>(R.id.warning_indicator)?.hide()
        }
    }

    // First status view with a warning that is currently scrolled out of sight
    private fun getWarningView(): View? = listOf(
        viewModel.viewState.value?.vehicleLockStatus to requireView().findViewById<AdditionalControlView>(R.id.vehicle_access_vehicle_lock_status),
        viewModel.viewState.value?.sunroofStatus to requireView().findViewById<AdditionalControlView>(R.id.vehicle_access_sunroof_status),
        viewModel.viewState.value?.windowStatus to requireView().findViewById<AdditionalControlView>(R.id.vehicle_access_windows_status),
        viewModel.viewState.value?.doorsStatus to requireView().findViewById<AdditionalControlView>(R.id.vehicle_access_doors_status),
        viewModel.viewState.value?.hoodStatus to requireView().findViewById<AdditionalControlView>(R.id.vehicle_access_hood_status),
        viewModel.viewState.value?.trunkStatus to requireView().findViewById<AdditionalControlView>(R.id.vehicle_access_trunk_status),
        viewModel.viewState.value?.parkingBrakeStatus to requireView().findViewById<AdditionalControlView>(R.id.vehicle_access_parking_brake)
    ).firstOrNull {
        // The list order sets priority: lock, sunroof, windows, doors, hood, trunk, then parking
        // brake. The rooftop row is never checked. A row counts as out of sight when
        // getLocalVisibleRect returns false for it. When viewState has no value, every first is
        // null and the result is null.
        it.first != null && it.first?.isWarning == true && it.second.getLocalVisibleRect(requireView().findViewById<ScrollView>(R.id.scroll_view).getHitRect()) == false
    }?.second


    /**
     * Tracks which alert card showAlertDisplayState last chose; NOTHING means all three cards are
     * hidden.
     */
    enum class AlertStateDisplay {
        RUNNING_COMMAND,
        WINDOW_CONTROL,
        TAILGATE_INFO,
        NOTHING
    }

    companion object {
        /**
         * Duration passed to every slide and fade in showAlertDisplayState.
         */
        const val ANIMATION_TIME = 300L
    }
}
