/*
 * Drives a remote-engine control dialog from a view model: it animates the engine state, shows
 * optional extra controls and fills a precondition checklist. After the base setup, onViewCreated
 * initializes the Lottie animation and then subscribes to three view-model streams: view state, a
 * push-notification prompt event and a close-leaf event. Each view-state emission first sets the
 * disk waves and Lottie animation from isRemoteEngineActive. It then resets every optional section
 * to its default visibility and reveals only the sections whose config is non-null. The close-leaf
 * event shows or dismisses one lazily built "command received" popup, reused across events so its
 * visibility can be checked.
 */
package com.ixtatia.mycar.screen.leafpage.engine

import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import com.ixtatia.mbuikit.components.dialogfragments.MBDialogFragment
import com.ixtatia.mbuikit.widgets.layouts.MBElevatedConstraintLayout
import com.ixtatia.mycar.R
import com.ixtatia.mycar.screen.leafpage.shared.customview.leafpagestatus.AdditionalControlView
import com.ixtatia.mycar.screen.leafpage.shared.view.BaseButtonActionDialogFragment
import com.ixtatia.mycar.screen.shared.customview.LeafpageLottieAnimationView
import com.ixtatia.mycar.screen.shared.customview.OuterWavesAnimatedView
import com.ixtatia.mycar.shared.extension.observeFilterNotNull
import com.ixtatia.ris.enterprise.shared.utils.AnimationUtils

import org.koin.android.viewmodel.ext.android.getViewModel

class RemoteEngineDialog :
    BaseButtonActionDialogFragment<RemoteEngineViewModel>() {

    override val layoutRes = R.layout.dialog_action_engine
    override val titleRes = R.string.mycar_leafpage_controls_engine_title
    /**
     * The legal overlay title and text are kept in nullable vars and handed to the base class
     * through the two getter overrides.
     */
    private var overlayLegalInfoTitle: Int? = R.string.mycar_leafpage_engine_infopopup_legal_title

    override fun getOverlayLegalInfoTitle() = overlayLegalInfoTitle
    private var overlayLegalInfoText: Int? = R.string.mycar_leafpage_engine_infopopup_legal_text

    override fun getOverlayLegalInfoText() = overlayLegalInfoText

    /**
     * Lazy, so getString runs only once the fragment is in use. Because a single instance is kept,
     * closeLeafDialog can read isVisible on the same popup it showed earlier. isCancelable lets
     * the user close it without either button.
     */
    private val requestReceivedPopup: MBDialogFragment by lazy {
        MBDialogFragment.Builder().run {
            withTitle(getString(R.string.mystar_leafpage_res_command_received_dialog_title))
            withMessage(getString(R.string.mystar_leafpage_res_command_received_dialog_text))
            withNegativeButton(getString(R.string.mystar_leafpage_res_command_received_dialog_button_close))
            withPositiveButton(getString(R.string.mystar_leafpage_res_command_received_dialog_button_close_goto_home)) {
                dismiss()
            }
            build().apply { isCancelable = true }
        }
    }

    /**
     * Resolved through Koin's getViewModel for this fragment.
     */
    override fun createViewModel(): RemoteEngineViewModel = getViewModel()

    /**
     * The animation is initialized before subscribeToEvents, so the first state emission updates
     * an animation view that is already set up.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initAdditionalControl(R.layout.layout_additional_controls_engine)
        val animationView =
            requireView().findViewById<LeafpageLottieAnimationView>(R.id.animation_remote_engine)
        AnimationUtils.initAnimation(animationView)
        subscribeToEvents()
    }

    private fun subscribeToEvents() {
        observePushNotificationDialogEvent()
        observeDisplayCloseLeafDialogEvent()
        observeRemoteEngineViewState()
    }

    private fun observeRemoteEngineViewState() {
        // Null states are filtered out. Resetting before configuring is what hides a section whose
        // config turns null. For example, a state with engineStopControlConfig followed by one
        // without it leaves that control GONE.
        viewModel.viewState.observeFilterNotNull(this) { state ->
            updateAnimation(state)
            resetViews()
            updateConfigurations(state)
        }
    }

    private fun updateAnimation(state: RemoteEngineViewState) {
        startDiskWaveAnimation(state.isRemoteEngineActive)
        val animationView =
            requireView().findViewById<LeafpageLottieAnimationView>(R.id.animation_remote_engine)
        AnimationUtils.updateAnimation(animationView, state.isRemoteEngineActive)
    }

    /**
     * Default layout: both additional controls hidden, the important-info text visible, and the
     * checks card and its spacer hidden.
     */
    private fun resetViews() {
        requireView().findViewById<AdditionalControlView>(R.id.engine_temperature_additional_control).visibility =
            View.GONE
        requireView().findViewById<AdditionalControlView>(R.id.engine_stop_additional_control).visibility =
            View.GONE
        requireView().findViewById<TextView>(R.id.txt_important_info).visibility = View.VISIBLE
        requireView().findViewById<MBElevatedConstraintLayout>(R.id.res_checks_content).visibility =
            View.GONE
        requireView().findViewById<View>(R.id.res_checks_bottom_spacer).visibility = View.GONE
    }

    /**
     * The three configs are independent, so any combination of sections can be visible at once.
     */
    private fun updateConfigurations(state: RemoteEngineViewState) {
        val temperatureControlConfig = state.temperatureControlConfig
        if (temperatureControlConfig != null) {
            requireView().findViewById<AdditionalControlView>(R.id.engine_temperature_additional_control).apply {
                visibility = View.VISIBLE
            }
            requireView().findViewById<AdditionalControlView>(R.id.engine_temperature_additional_control)
                .setup(temperatureControlConfig)
        }

        val engineStopControlConfig = state.engineStopControlConfig
        if (engineStopControlConfig != null) {
            requireView().findViewById<AdditionalControlView>(R.id.engine_stop_additional_control)
                .apply {
                    visibility = View.VISIBLE
                }
            requireView().findViewById<AdditionalControlView>(R.id.engine_stop_additional_control)
                .setup(engineStopControlConfig)
        }

        val remoteEngineChecksConfig = state.remoteEngineChecksConfig
        // When checks exist, the checks card replaces the important-info text.
        if (remoteEngineChecksConfig != null) {
            requireView().findViewById<TextView>(R.id.txt_important_info).apply {
                visibility = View.GONE
            }
            requireView().findViewById<MBElevatedConstraintLayout>(R.id.res_checks_content)
                .apply {
                    visibility = View.VISIBLE
                }
            requireView().findViewById<View>(R.id.res_checks_bottom_spacer).apply {
                visibility = View.VISIBLE
            }
            // Clearing first keeps repeated emissions from appending a second copy of the list.
            requireView().findViewById<LinearLayout>(R.id.ll_vehicle_status_listing)
                .removeAllViews()
            // The two fixed rows always come first, followed by up to seven status rows in this
            // order. addView skips null entries, so a config with only tankStatus null yields
            // eight rows.
            addDefaultView(getString(R.string.mystar_leafpage_res_precondition_checklist_request_not_in_progress))
            addDefaultView(getString(R.string.mystar_leafpage_res_precondition_checklist_two_times_invocation_check))
            addView(remoteEngineChecksConfig.vehicleLockStatus)
            addView(remoteEngineChecksConfig.doorsAndWindowsStatus)
            addView(remoteEngineChecksConfig.sunroofOrRooftopStatus)
            addView(remoteEngineChecksConfig.hoodAndTrunkStatus)
            addView(remoteEngineChecksConfig.tankStatus)
            addView(remoteEngineChecksConfig.starterBatteryStatus)
            addView(remoteEngineChecksConfig.ignitionStatus)
        }
    }

    private fun observePushNotificationDialogEvent() {
        // The event carries a callback that runs after either button is pressed.
        viewModel.displayPushNotificationDialogEvent.observeFilterNotNull(this) { function ->
            displayPushNotificationDialogRes(function)
        }
    }

    private fun displayPushNotificationDialogRes(onDismissAction: () -> Unit) {
        MBDialogFragment.Builder()
            .withTitle(getString(R.string.mystar_leafpage_res_pushnotifications_dialog_title))
            .withMessage(getString(R.string.mystar_leafpage_res_pushnotifications_dialog_text))
            .withPositiveButton(getString(R.string.mystar_leafpage_res_pushnotifications_dialog_button_never_show_again)) {
                // Persists the opt-out through the view model before running the callback.
                viewModel.setPushNotificationDialogEnabled(false)
                onDismissAction()
            }
            .withNegativeButton(getString(R.string.mystar_leafpage_res_pushnotifications_dialog_button_close)) {
                onDismissAction()
            }.build().show(requireActivity().supportFragmentManager, null)
    }

    private fun observeDisplayCloseLeafDialogEvent() {
        viewModel.displayCloseLeafDialogEvent.observeFilterNotNull(this) { shouldCloseLeafDialog ->
            closeLeafDialog(shouldCloseLeafDialog)
        }
    }

    private fun closeLeafDialog(shouldCloseLeafDialog: Boolean) {
        // If the flag is true and the popup is hidden, the popup is shown. Every other case falls
        // to the else branch, which dismisses the popup if it is visible. This includes a true
        // flag while the popup is already showing. The popup goes to parentFragmentManager, while
        // the push dialog uses the activity's supportFragmentManager.
        if (shouldCloseLeafDialog && !requestReceivedPopup.isVisible) {
            requestReceivedPopup.show(parentFragmentManager, null)
        } else {
            if (requestReceivedPopup.isVisible) {
                requestReceivedPopup.dismiss()
            }
        }
    }

    private fun startDiskWaveAnimation(enableAnimation: Boolean) {
        // The wave animation follows the engine-active flag on every state emission.
        if (enableAnimation) {
            requireView().findViewById<OuterWavesAnimatedView>(R.id.diskWavesAnimation).start()
        } else {
            requireView().findViewById<OuterWavesAnimatedView>(R.id.diskWavesAnimation).stop()
        }
    }

    private fun addView(controlConfig: RemoteEngineCheckViewConfig?) {
        // A null check config adds no row.
        if (controlConfig != null) {
            requireView().findViewById<LinearLayout>(R.id.ll_vehicle_status_listing)
                .run {
                    // The row is created with the list's context. The inner lookup resolves to the
                    // same LinearLayout as the run receiver, so the row is appended to it.
                    RemoteEngineCheckView(context).apply {
                        setup(controlConfig)
                        requireView().findViewById<LinearLayout>(R.id.ll_vehicle_status_listing)
                            .addView(this)
                    }
                }
        }
    }

    /**
     * Unlike addView, this always adds a row. It is set up only from the given label through
     * defaultSetup.
     */
    private fun addDefaultView(label: String) {
        requireView().findViewById<LinearLayout>(R.id.ll_vehicle_status_listing)
            .run {
                RemoteEngineCheckView(context).apply {
                    defaultSetup(label)
                    requireView().findViewById<LinearLayout>(R.id.ll_vehicle_status_listing)
                        .addView(this)
                }
            }
    }
}
