/*
 * Runs the remote key deactivation screen as a dialog fragment whose views are driven by LiveData
 * streams from the view model. The viewState observer first resets the views to a baseline through
 * defaultVisibleState, then applies the key state, battery and alarm flags. The safetyState
 * observer fills the per-component control rows and decides whether the safety texts and the
 * scroll warning indicator are shown. One-shot events carry confirmation callbacks or message
 * resources, which become popups on the parent fragment manager under the shared POPUP_TAG. The
 * legal info popup is shown at start when a policy fetched in a coroutine asks for it, and again
 * whenever the important info text is tapped.
 */
package com.ixtatia.mycar.screen.leafpage.remotekeydeactivation

import android.os.Bundle
import android.text.SpannableStringBuilder
import android.view.View
import android.view.ViewStub
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.Observer
import com.ixtatia.mbappfamily.utils.extensions.newLine
import com.ixtatia.mbuikit.components.dialogfragments.MBDialogFragment
import com.ixtatia.mbuikit.widgets.textviews.MBBody1TextView
import com.ixtatia.mbuikit.widgets.textviews.MBSubtitle2TextView
import com.ixtatia.mycar.R
import com.ixtatia.mycar.screen.leafpage.shared.customview.dialogactions.actionbar.ButtonType
import com.ixtatia.mycar.screen.leafpage.shared.customview.dialogactions.actionbar.CommandActionBar
import com.ixtatia.mycar.screen.leafpage.shared.customview.leafpagestatus.AdditionalControlView
import com.ixtatia.mycar.screen.leafpage.shared.view.BaseButtonActionDialogFragment
import com.ixtatia.mycar.screen.shared.binding.hitRect
import com.ixtatia.mycar.screen.shared.binding.smoothScrollToBottomOf
import com.ixtatia.mycar.screen.shared.customview.FootnoteView
import com.ixtatia.mycar.screen.shared.customview.OuterWavesAnimatedView
import com.ixtatia.mycar.screen.shared.customview.WarningIndicatorView
import com.ixtatia.mycar.shared.extension.appendStringWithBold
import com.ixtatia.mycar.shared.extension.appendStringWithBullet
import com.ixtatia.mycar.shared.extension.appendStringWithNewLines
import com.ixtatia.mycar.shared.popup.checkbox.MBCheckboxDialogFragment
import com.ixtatia.mycar.shared.popup.viewpager.MBViewpagerDialogFragment
import com.ixtatia.mycar.shared.popup.viewpager.helper.createRemoteKeyDeactivationTutorialPages
import com.ixtatia.ris.enterprise.shared.ui.setSrcImageDrawable
import kotlinx.coroutines.launch
import org.koin.android.viewmodel.ext.android.getViewModel as koinGetViewModel

class RemoteKeyDeactivationDialog : BaseButtonActionDialogFragment<RemoteKeyDeactivationViewModel>() {

    override val titleRes = R.string.mystar_leafpage_remotekey_title

    /**
     * The view model is resolved through Koin's getViewModel rather than constructed here.
     */
    override fun createViewModel(): RemoteKeyDeactivationViewModel {
        return koinGetViewModel()
    }

    override val layoutRes = R.layout.dialog_remote_key_deactivation

    /**
     * The Nothing? return type means this override can only ever yield null, so no overlay legal
     * title is supplied.
     */
    override fun getOverlayLegalInfoTitle(): Nothing? = null

    override fun getOverlayLegalInfoText(): Nothing? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Passing false shows the legal popup only if the stored policy requests it; the click
        // listener below passes true to force it.
        showGeneralPopup(false)
        requireView().findViewById<TextView>(R.id.txt_important_info).setOnClickListener {
            showGeneralPopup(showAgain = true)
        }

        // Inflating swaps the stub for the given layout; the safe call skips this when no stub
        // with that id is in the hierarchy.
        requireView().findViewById<ViewStub>(R.id.action_view_stub)?.apply {
            layoutResource = R.layout.item_remote_key_deactivation_dialog
            inflate()
        }
        requireView().findViewById<TextView>(R.id.txt_important_info).isVisible = true

        // Each emission starts from the baseline set by defaultVisibleState, so the branches only
        // switch on what their state needs; without the reset, views from an earlier state (for
        // example the low battery container) would stay visible after the state changes.
        viewModel.viewState.observe(viewLifecycleOwner, Observer {
            defaultVisibleState()
            when (it.state) {
                RemoteKeyState.ACTIVE_KEYS -> {
                    requireView().findViewById<OuterWavesAnimatedView>(R.id.diskWavesAnimation).start()
                    requireView().findViewById<FootnoteView>(R.id.fl_important_info).isVisible = true
                }
                RemoteKeyState.DEACTIVATED_KEYS -> {
                    // With a low battery the icon is made fully transparent and the waves removed,
                    // and the how-to link and low battery container are shown; otherwise the icon
                    // is dimmed to 0.3 alpha, the waves stop but stay visible, and the fallback
                    // opening entry is shown.
                    if (it.isBatteryLow) {
                        requireView().findViewById<ImageView>(R.id.iv_icon).alpha = 0f
                        requireView().findViewById<OuterWavesAnimatedView>(R.id.diskWavesAnimation).isGone = true
                        requireView().findViewById<View>(R.id.low_battery_divider_how_to).isVisible = true
                        requireView().findViewById<MBBody1TextView>(R.id.tv_low_battery_how_to).isVisible = true
                        requireView().findViewById<LinearLayout>(R.id.remote_key_deactivation_low_battery_container).isVisible = true
                    } else {
                        requireView().findViewById<ImageView>(R.id.iv_icon).alpha = 0.3f
                        requireView().findViewById<OuterWavesAnimatedView>(R.id.diskWavesAnimation).stop()
                        requireView().findViewById<ConstraintLayout>(R.id.cl_fallback_opening).isVisible = true
                    }
                }
                RemoteKeyState.UNKNOWN -> {
                    // Stops the waves, then calls defaultVisibleState again, although it already
                    // ran at the start of this emission.
                    requireView().findViewById<OuterWavesAnimatedView>(R.id.diskWavesAnimation).stop()
                    defaultVisibleState()
                }
            }

            // This subtitle follows the car alarm flag in every key state, not only in the low
            // battery case.
            requireView().findViewById<TextView>(R.id.tv_low_battery_unlocking_subtitle).isVisible = it.hasCarAlarmEnabled
            requireView().findViewById<ImageView>(R.id.iv_icon).setSrcImageDrawable(it.icon)
            // The action bar is rebound only when all three hold: keys not deactivated, battery
            // not low, and the bar currently in SINGLE_TAP mode. With DEACTIVATED_KEYS, for
            // example, the bar keeps whatever binding it had before.
            if (it.state != RemoteKeyState.DEACTIVATED_KEYS && !it.isBatteryLow &&
                    requireView().findViewById<CommandActionBar>(R.id.sliding_action_bar).actionButtonType == ButtonType.SINGLE_TAP)
                requireView().findViewById<CommandActionBar>(R.id.sliding_action_bar)
                        .bind(viewModel.getActionBarConfig(), viewModel)
        })

        // The event content is a (Boolean) -> Unit callback; the popup is opened only when
        // getContentIfNotHandled returns non-null content.
        viewModel.confirmDeactivationPopup.observe(viewLifecycleOwner) {
            it.getContentIfNotHandled()?.run {
                showDeactivationInformationPopup(this)
            }
        }
        viewModel.popupEvent.observe(viewLifecycleOwner) {
            it.getContentIfNotHandled()?.run {
                showPopup(this)
            }
        }

        // Dismisses the dialog registered under POPUP_TAG before navigating to the car alarm;
        // since every popup here uses that tag, whichever one the lookup finds is closed.
        viewModel.alarmStartedEvent.observe(viewLifecycleOwner) {
            val event = it.getContentIfNotHandled()
            event?.run {
                (parentFragmentManager.findFragmentByTag(POPUP_TAG) as? DialogFragment)?.dismiss()
                viewModel.navigateToCarAlarm()
            }
        }

        viewModel.confirmActivationPopup.observe(viewLifecycleOwner) {
            it.getContentIfNotHandled()?.run {
                showActivationInformationPopup(this)
            }
        }

        // When all eight component states are null, the safety title, description and warning
        // indicator are hidden; if any one is present, all three are evaluated for display.
        viewModel.safetyState.observe(viewLifecycleOwner) { state ->
            if (state.windows == null &&
                state.sunroof == null &&
                state.doors == null &&
                state.trunk == null &&
                state.fuelFlap == null &&
                state.rooftop == null &&
                state.chargingStatus == null &&
                state.starterBattery == null
            ) {
                // Deferred with post so it runs after the current message, once the visibility
                // changes made here have had a chance to be laid out.
                requireView().findViewById<ScrollView>(R.id.scroll_view).post {
                    requireView().findViewById<WarningIndicatorView>(R.id.warning_indicator)?.hide()
                }
                requireView().findViewById<MBSubtitle2TextView>(R.id.tv_safety_title).isVisible = false
                requireView().findViewById<MBBody1TextView>(R.id.tv_safety_descriptions).isVisible = false
            } else {
                requireView().findViewById<MBSubtitle2TextView>(R.id.tv_safety_title).isVisible = true
                requireView().findViewById<MBBody1TextView>(R.id.tv_safety_descriptions).isVisible = true
                // Deciding on the indicator needs the controls' current visible rects, which is
                // why it is also posted instead of run at once.
                requireView().findViewById<ScrollView>(R.id.scroll_view).post {
                    displayWarningIndicator()
                }
            }

            // Every row is set up on each emission, including rows whose state is null.
            requireView().findViewById<AdditionalControlView>(R.id.windows).setup(state.windows)
            requireView().findViewById<AdditionalControlView>(R.id.sunroof).setup(state.sunroof)
            requireView().findViewById<AdditionalControlView>(R.id.doors).setup(state.doors)
            requireView().findViewById<AdditionalControlView>(R.id.trunk).setup(state.trunk)
            requireView().findViewById<AdditionalControlView>(R.id.fuel_flap).setup(state.fuelFlap)
            requireView().findViewById<AdditionalControlView>(R.id.rooftop).setup(state.rooftop)

            requireView().findViewById<AdditionalControlView>(R.id.charging_status).setup(state.chargingStatus)
            requireView().findViewById<AdditionalControlView>(R.id.starter_battery).setup(state.starterBattery)
        }

        // Re-evaluating on every scroll hides the indicator once the warned control scrolls into
        // sight and shows it again when it leaves.
        requireView().findViewById<ScrollView>(R.id.scroll_view).setOnScrollChangeListener { _: View?,
                                                                                            _: Int,
                                                                                            _: Int,
                                                                                            _: Int,
                                                                                            _: Int ->
            displayWarningIndicator()
        }

        requireView().findViewById<MBBody1TextView>(R.id.tv_low_battery_how_to).setOnClickListener {
            showKeyActivationTutorial()
        }

        requireView().findViewById<ConstraintLayout>(R.id.cl_fallback_opening).setOnClickListener {
            viewModel.navigateToRemoteKeyDeactivationFallback()
        }
    }

    /**
     * Shows the indicator while some warning control is out of sight, and hides it otherwise.
     * Tapping it scrolls that control into view.
     */
    private fun displayWarningIndicator() {
        // getWarningView is called again inside the click listener, so a tap scrolls to the
        // control that is off-screen at tap time, not the one found when the listener was set.
        if (getWarningView() != null) {
            requireView().findViewById<WarningIndicatorView>(R.id.warning_indicator)?.show()
            requireView().findViewById<WarningIndicatorView>(R.id.warning_indicator)?.setOnClickListener {
                getWarningView()?.let { requireView().findViewById<ScrollView>(R.id.scroll_view)?.smoothScrollToBottomOf(it) }
            } ?: return
        } else {
            requireView().findViewById<WarningIndicatorView>(R.id.warning_indicator)?.hide()
        }
    }
    /**
     * Baseline for every viewState emission: icon opaque, waves visible, and every view specific
     * to one state hidden.
     */
    private fun defaultVisibleState() {
        requireView().findViewById<ImageView>(R.id.iv_icon).alpha = 1f
        requireView().findViewById<OuterWavesAnimatedView>(R.id.diskWavesAnimation).isVisible = true
        requireView().findViewById<MBBody1TextView>(R.id.tv_low_battery_how_to).isVisible = false
        requireView().findViewById<View>(R.id.low_battery_divider_how_to).isVisible = false
        requireView().findViewById<LinearLayout>(R.id.remote_key_deactivation_low_battery_container).isVisible = false
        requireView().findViewById<ConstraintLayout>(R.id.cl_fallback_opening).isVisible = false
        requireView().findViewById<FootnoteView>(R.id.fl_important_info).isVisible = false
    }

    // First control with a warning that is currently scrolled out of sight
    private fun getWarningView(): View? {
        // The list order sets priority: windows are checked first and charging status last, with
        // rooftop placed right after sunroof, unlike the setup order above.
        val state = viewModel.safetyState.value
        return listOf(
            Pair(state?.windows, requireView().findViewById<AdditionalControlView>(R.id.windows)),
            Pair(state?.sunroof, requireView().findViewById(R.id.sunroof)),
            Pair(state?.rooftop, requireView().findViewById(R.id.rooftop)),
            Pair(state?.doors, requireView().findViewById(R.id.doors)),
            Pair(state?.trunk, requireView().findViewById(R.id.trunk)),
            Pair(state?.fuelFlap, requireView().findViewById<AdditionalControlView>(R.id.fuel_flap)),
            Pair(state?.starterBattery, requireView().findViewById(R.id.starter_battery)),
            Pair(state?.chargingStatus, requireView().findViewById(R.id.charging_status))
        )
                .filter { it.first != null }
                .firstOrNull { it.first?.isWarning == true && !it.second.getLocalVisibleRect(requireView().findViewById<ScrollView>(R.id.scroll_view).hitRect) }?.second
    }

    private fun showDeactivationInformationPopup(deferred: (Boolean) -> Unit) {
        val state = viewModel.safetyState.value
        // Only windows, sunroof, doors, trunk and rooftop count as soft warnings; fuel flap,
        // charging status and starter battery do not. A null safety state counts as no warnings.
        val hasSoftwarnings =
                !(state?.windows == null &&
                  state?.sunroof == null &&
                  state?.doors == null &&
                  state?.trunk == null &&
                  state?.rooftop == null)
        // The title and message switch together on hasSoftwarnings; the soft-warning message joins
        // two descriptions separated by a blank line.
        MBDialogFragment.Builder()
                .withTitle(
                        if (hasSoftwarnings)
                            getString(R.string.mystar_leafpage_remotekey_confirmationpopup_deactivation_softwarnings_title)
                        else
                            getString(R.string.mystar_leafpage_remotekey_confirmationpopup_deactivation_title))
                .withMessage(
                        if (hasSoftwarnings)
                            StringBuilder()
                                    .append(getString(R.string.mystar_leafpage_remotekey_confirmationpopup_deactivation_softwarnings_description1))
                                    .newLine()
                                    .newLine()
                                    .append(getString(R.string.mystar_leafpage_remotekey_confirmationpopup_deactivation_softwarnings_description2))
                                    .toString()
                        else
                            getString(R.string.mystar_leafpage_remotekey_confirmationpopup_deactivation_description))
                .withNegativeButton(getString(R.string.mystar_leafpage_remotekey_confirmationpopup_deactivation_cancel_button)) {
                    // The view model's callback receives false on cancel and true on confirm, so
                    // the popup itself performs no action.
                    deferred(false)
                }
                .withPositiveButton(getString(R.string.mystar_leafpage_remotekey_confirmationpopup_deactivation_confirm_button)) {
                    deferred(true)
                }
                .build()
                .show(parentFragmentManager, POPUP_TAG)
    }

    private fun showActivationInformationPopup(deferred: (Boolean) -> Unit) {
        // Reuses the deactivation cancel and confirm labels for its buttons, while title and
        // message are the low starter battery activation texts.
        MBDialogFragment.Builder()
                .withTitle(getString(R.string.mystar_leafpage_remotekey_confirmationpopup_lowstarterBattery_activation_title))
                .withMessage(getString(R.string.mystar_leafpage_remotekey_confirmationpopup_lowstarterbatterykeyactivation_description))
                .withNegativeButton(getString(R.string.mystar_leafpage_remotekey_confirmationpopup_deactivation_cancel_button)) {
                    deferred(false)
                }
                .withPositiveButton(getString(R.string.mystar_leafpage_remotekey_confirmationpopup_deactivation_confirm_button)) {
                    deferred(true)
                }
                .build()
                .show(parentFragmentManager, POPUP_TAG)
    }

    private fun showGeneralPopup(showAgain: Boolean) {
        // The policy is fetched in a coroutine launched from the view model, so the fragment may
        // have been detached by the time it returns.
        viewModel.launch {
            val legalDialogPolicy = viewModel.getShowLegalDialogPolicy()
            // getString and parentFragmentManager need an attached fragment, so the popup is
            // dropped if the fragment was removed meanwhile.
            if (!isAdded) return@launch
            // A manual tap (showAgain true) shows the popup even when the policy would suppress
            // it.
            if (legalDialogPolicy.shouldDisplayLegalDialog || showAgain) {
                val popupBuilder = MBCheckboxDialogFragment.Builder()
                        .withTitle(getString(R.string.mystar_leafpage_remotekey_infopopup_legal_title))
                        .withSpannableContent(
                                SpannableStringBuilder().apply {
                                    // The description string is formatted with the popup title,
                                    // and the next warning with the label of the deactivate-all
                                    // button.
                                    appendStringWithNewLines(
                                        getString(
                                            R.string.mystar_leafpage_remotekey_infopopup_legal_deactivation_description,
                                            getString(R.string.mystar_leafpage_remotekey_infopopup_legal_title)
                                        )
                                    )
                                    appendStringWithNewLines(getString(R.string.mystar_leafpage_remotekey_infopopup_legal_deactivate_warning_text,
                                            getString(R.string.mystar_leafpage_remotekey_actionbutton_deactivate_all)))
                                    appendStringWithNewLines(getString(R.string.mystar_leafpage_remotekey_infopopup_legal_opening_warning_text))
                                    // The emergency warning is bolded and formatted with the popup
                                    // title, followed by a bold checklist heading with three
                                    // bullets.
                                    appendStringWithBold(getString(R.string.mystar_leafpage_remotekey_infopopup_legal_emergency_warning_text,
                                            getString(R.string.mystar_leafpage_remotekey_infopopup_legal_title)))
                                    appendStringWithBold(getString(R.string.mystar_leafpage_remotekey_infopopup_legal_list_check))
                                    appendStringWithBullet(getString(R.string.mystar_leafpage_remotekey_infopopup_legal_list_option_no_key))
                                    appendStringWithBullet(getString(R.string.mystar_leafpage_remotekey_infopopup_legal_list_option_no_people))
                                    appendStringWithBullet(getString(R.string.mystar_leafpage_remotekey_infopopup_legal_list_option_safe_position), 0)
                                }
                        )

                // The checkbox is offered only when the policy allows it, and the close handler
                // stores its state under the same condition.
                if (legalDialogPolicy.shouldDisplayShowAgainCheckBox) {
                    popupBuilder.withCheckboxText(getString(R.string.mystar_leafpage_remotekey_infopopup_legal_checkbox_text))
                }

                popupBuilder.withPositiveButton(
                        getString(R.string.mystar_popup_legal_info_close_button),
                        null) { showAgainCheckedState ->
                    if (legalDialogPolicy.shouldDisplayShowAgainCheckBox) {
                        // The checkbox state is handed to the view model, which decides whether
                        // the popup shows on later visits.
                        viewModel.setShouldDisplayLegalPopup(showAgainCheckedState)
                    }
                }
                        .build()
                        .show(parentFragmentManager, POPUP_TAG)
            }
        }
    }

    /**
     * Title, message and button label come from string resource ids in the event; the neutralBtn
     * label is used for the positive button, with no click action given.
     */
    private fun showPopup(remoteKeyPopupEvent: RemoteKeyPopupEvent) {
        MBDialogFragment.Builder()
                .withTitle(getString(remoteKeyPopupEvent.title))
                .withMessage(getString(remoteKeyPopupEvent.message))
                .withPositiveButton(getString(remoteKeyPopupEvent.neutralBtn))
                .build()
                .show(parentFragmentManager, POPUP_TAG)
    }

    private fun showKeyActivationTutorial() {
        // Tutorial pages are built from the view model's feature visibility checker and this
        // fragment's resources.
        MBViewpagerDialogFragment.Builder()
                .withPages(createRemoteKeyDeactivationTutorialPages(
                    viewModel.featureVisibilityChecker,
                    resources))
                .withNegativeButton(getString(R.string.mystar_leafpage_remotekey_emergencykey_tutorialpopup_close_button_title))
                .withPositiveButton(getString(R.string.mystar_leafpage_remotekey_emergencykey_tutorialpopup_next_button_title))
                .build()
                .show(parentFragmentManager, POPUP_TAG)
    }

    companion object {
        /**
         * Shared by every popup shown here, which lets the alarm observer find and dismiss an open
         * popup by this one tag.
         */
        const val POPUP_TAG = "REMOTE_KEY_POPUP_TAG"
    }
}
