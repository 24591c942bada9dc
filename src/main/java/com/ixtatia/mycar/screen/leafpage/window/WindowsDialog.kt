/*
 * Renders a vehicle's window and roller-blind controls in a dialog and turns taps into view-model
 * calls. onViewCreated subscribes to the view model's streams. Each viewState emission flows
 * through showOrHideWindowsControlUi (one setupWindow call per window) and
 * showOrHideRollerBlindsUi (one setUpRollerBlind call per blind), and also toggles the tab strip
 * and the vehicle image padding. Tapping an enabled window button opens the shared PickerDialog
 * with that window's config. A showControlUniformlyPopUp event opens a three-button dialog that
 * sends uniform move commands. The PickerDialog is created in onViewCreated before any observer is
 * registered, so every click handler finds it set.
 */
package com.ixtatia.mycar.screen.leafpage.window

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.core.view.isVisible
import com.airbnb.lottie.LottieAnimationView
import com.ixtatia.mbappfamily.topview.TopViewImageLoader
import com.ixtatia.mbappfamily.views.VehicleTopViewImageView
import com.ixtatia.mbcarkit.MBCarKit
import com.ixtatia.mbuikit.components.dialogfragments.MBDialogFragment
import com.ixtatia.mbuikit.widgets.loadingindicators.MBLoadingSpinner
import com.ixtatia.mycar.R
import com.ixtatia.mycar.screen.leafpage.shared.customview.dialog.PickerDialog
import com.ixtatia.mycar.screen.leafpage.shared.customview.leafpagestatus.AdditionalControlView
import com.ixtatia.mycar.screen.leafpage.shared.view.BaseButtonActionDialogFragment
import com.ixtatia.mycar.screen.leafpage.sunroof.RainSensorView
import com.ixtatia.mycar.screen.leafpage.window.rollerblinds.WindowsRollerBlindState
import com.ixtatia.mycar.screen.shared.featurevisibility.service.ServiceIdChecker
import com.ixtatia.mycar.shared.extension.observeFilterNotNull
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.google.android.material.tabs.TabLayout
import org.koin.android.viewmodel.ext.android.getViewModel

class WindowsDialog : BaseButtonActionDialogFragment<WindowsViewModel>() {

    companion object {
        /**
         * Tab position 0 maps to the windows tab; the tab listener treats every other position as
         * roller blinds.
         */
        const val INDEX_TAB_WINDOWS_CONTROL = 0
        const val CLOSED = 0
        const val VENTILATE = 1
        const val OPEN = 2
    }

    override val titleRes = R.string.mycar_leafpage_windows_title
    override fun getOverlayLegalInfoText(): Int? = R.string.mycar_leafpage_windows_infopopup_legal_text
    /**
     * Stays null unless ServiceIdChecker reports windows as activated in onViewCreated, so the
     * overlay title getter returns null in that case.
     */
    private var overlayLegalInfoTitle: Int? = null

    override fun getOverlayLegalInfoTitle() = overlayLegalInfoTitle
    override val layoutRes = R.layout.dialog_windows
    override fun createViewModel(): WindowsViewModel = getViewModel()

    /**
     * Assigned in onViewCreated. It is read only from window button clicks, which are registered
     * later by the viewState observer.
     */
    private lateinit var dialog: PickerDialog
    /**
     * Lazy because Fragment.resources needs an attached context, which is not available while the
     * fragment's properties are initialised.
     */
    private val bottomVehiclePadding: Int by lazy {
        resources.getDimensionPixelSize(R.dimen.common_dimension_38dp)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initAdditionalControl(R.layout.layout_additional_controls_windows)
        dialog = PickerDialog(view.context)

        // Every top-view state builds a new loader. The spinner is shown only by the
        // asynchronous-loading callback, and either the success or the failure callback hides it
        // again.
        viewModel.topViewState.observeFilterNotNull(this) {
            TopViewImageLoader.getNewInstance(MBCarKit.vehicleImageService())
                    .load(
                            view.context.applicationContext,
                            it.vehicleNumber,
                            it.vehicleConfig
                    )
                    .withAsynchronousLoadingListener {
                        requireView().findViewById<MBLoadingSpinner>(R.id.vehicle_top_progress_bar)
                                ?.visibility = View.VISIBLE
                    }
                    .withFailureListener {
                        view.findViewById<MBLoadingSpinner>(R.id.vehicle_top_progress_bar)
                                ?.visibility = View.GONE
                    }
                    .withSuccessListener {
                        view.findViewById<MBLoadingSpinner>(R.id.vehicle_top_progress_bar)
                                ?.visibility = View.GONE
                    }
                    .into(requireView().findViewById(R.id.vehicle_top_view))
        }

        // All four wave animations start here once. Afterwards setupWindow only changes their
        // alpha through show/hide and never stops them.
        requireView().findViewById<LottieAnimationView>(R.id.front_left_waves_animation)?.playAnimation()
        requireView().findViewById<LottieAnimationView>(R.id.front_right_waves_animation)?.playAnimation()
        requireView().findViewById<LottieAnimationView>(R.id.rear_left_waves_animation)?.playAnimation()
        requireView().findViewById<LottieAnimationView>(R.id.rear_right_waves_animation)?.playAnimation()

        // The four windows and the blinds are redrawn on every state, so each view reflects only
        // the latest emission.
        viewModel.viewState.observeFilterNotNull(this) { windowsViewState ->
            showOrHideWindowsControlUi(windowsViewState.windowsControlViewState)
            showOrHideRollerBlindsUi(windowsViewState.windowsRollerBlindViewState)

            requireView().findViewById<TabLayout>(R.id.windows_control_tabs)
                .isVisible = windowsViewState.areRollerBlindsAvailable
            requireView().findViewById<View>(R.id.windows_control_tabs_divider)
                .isVisible = windowsViewState.areRollerBlindsAvailable
            // The shadow under the status line is the inverse of roller-blind availability. With
            // blinds available, the tabs and their divider show, the shadow hides, and the vehicle
            // image gets bottomVehiclePadding at the bottom; without blinds, the padding is 0.
            hasShadowUnderStatusLine = !windowsViewState.areRollerBlindsAvailable
            requireView().findViewById<View>(R.id.visual_area_divider_shadow)?.isVisible = hasShadowUnderStatusLine
            requireView().findViewById<VehicleTopViewImageView>(R.id.vehicle_top_view).setPadding(
                    0,
                    0,
                    0,
                    if (windowsViewState.areRollerBlindsAvailable) bottomVehiclePadding else 0
            )
        }

        // Opens an informational dialog about the tailgate flip window; its single button only
        // closes it.
        view.findViewById<TextView>(R.id.flip_alert_text).setOnClickListener {
            MBDialogFragment.Builder()
                .withMessage(getString(R.string.mystar_leafpage_windows_popup_tailgate_flip_window_present_text))
                .withPositiveButton(
                    getString(R.string.mystar_popup_legal_info_close_button)
                )
                .withTitle(getString(R.string.mystar_leafpage_windows_popup_tailgate_flip_window_present_title))
                .build().show(parentFragmentManager, null)
        }

        // The pop-up opens only when getContentIfNotHandled returns non-null content for the
        // event.
        viewModel.showControlUniformlyPopUp.observeFilterNotNull(this.viewLifecycleOwner) { popUpEvent ->
            popUpEvent.getContentIfNotHandled()?.run { showChangeSingleWindowPopUp() }
        }

        viewModel.actionButtonVisibility.observeFilterNotNull(this) {
            requireView().findViewById<TextView>(R.id.txt_important_info).isVisible = it
        }
        // Both the legal overlay title and the overlay setup depend on this check; when it fails,
        // neither happens.
        if (ServiceIdChecker.isWindowsActivated()) {
            overlayLegalInfoTitle = R.string.mycar_leafpage_windows_infopopup_legal_title
            setupLegalInfoOverlay(view)
        }
        requireView().findViewById<TabLayout>(R.id.windows_control_tabs).addOnTabSelectedListener(
            object : TabLayout.OnTabSelectedListener {
                override fun onTabSelected(tab: TabLayout.Tab) {
                    // Maps the tab position to a view-model tab, and switchWindowsTab receives it
                    // before the scroll indicator is rechecked for the new content.
                    val currentTab = when (tab.position) {
                        INDEX_TAB_WINDOWS_CONTROL -> WindowsViewModel.WindowsTab.WINDOWS
                        else -> WindowsViewModel.WindowsTab.ROLLER_BLINDS
                    }
                    viewModel.switchWindowsTab(currentTab)
                    checkForScrollIndicator()
                }

                override fun onTabUnselected(tab: TabLayout.Tab?) = Unit

                override fun onTabReselected(tab: TabLayout.Tab?) = Unit
            }
        )
    }

    /**
     * A null state is passed through to every child. Each setupWindow call then takes its hidden
     * branch, and the additional controls and rain sensor receive null.
     */
    private fun showOrHideWindowsControlUi(windowsControlViewState: WindowsControlViewState?) {
        setupWindow(
                windowsControlViewState?.frontLeftState,
                requireView().findViewById(R.id.fab_front_left_window),
                requireView().findViewById(R.id.front_left_waves_animation),
                requireView().findViewById(R.id.front_left_disabled_ring)
        )
        setupWindow(
                windowsControlViewState?.frontRightState,
                requireView().findViewById(R.id.fab_front_right_window),
                requireView().findViewById(R.id.front_right_waves_animation),
                requireView().findViewById(R.id.front_right_disabled_ring)
        )
        setupWindow(
                windowsControlViewState?.rearLeftState,
                requireView().findViewById(R.id.fab_rear_left_window),
                requireView().findViewById(R.id.rear_left_waves_animation),
                requireView().findViewById(R.id.rear_left_disabled_ring)
        )
        setupWindow(
                windowsControlViewState?.rearRightState,
                requireView().findViewById(R.id.fab_rear_right_window),
                requireView().findViewById(R.id.rear_right_waves_animation),
                requireView().findViewById(R.id.rear_right_disabled_ring)
        )
        requireView().findViewById<AdditionalControlView>(R.id.windows_control_uniformly)
                .setup(windowsControlViewState?.windowsControlUniformly)
        requireView().findViewById<AdditionalControlView>(R.id.window_tailgate)
                .setup(windowsControlViewState?.flipLabel)
        requireView().findViewById<RainSensorView>(R.id.view_rain_sensor)
                .bind(windowsControlViewState?.rainSensorStatus)
        // Only one alert shows at a time, and the flip label wins. A flip label with two
        // controllable windows shows only the flip text; two windows without a label shows the
        // command text; otherwise the whole card is hidden.
        if (windowsControlViewState?.flipLabel != null) {
            requireView().findViewById<TextView>(R.id.flip_alert_text).isVisible = true
            requireView().findViewById<TextView>(R.id.command_alert_text).isVisible = false
            requireView().findViewById<CardView>(R.id.command_alert_wrapper).isVisible = true
        } else if (windowsControlViewState?.hasTwoRemoteControllableWindows ?: false) {
            requireView().findViewById<TextView>(R.id.command_alert_text).isVisible = true
            requireView().findViewById<TextView>(R.id.flip_alert_text).isVisible = false
            requireView().findViewById<CardView>(R.id.command_alert_wrapper).isVisible = true
        } else {
            requireView().findViewById<TextView>(R.id.flip_alert_text).isVisible = false
            requireView().findViewById<TextView>(R.id.command_alert_text).isVisible = false
            requireView().findViewById<CardView>(R.id.command_alert_wrapper).isVisible = false
        }
    }

    private fun showOrHideRollerBlindsUi(windowsRollerBlindViewState: WindowsRollerBlindViewState?) {
        setUpRollerBlind(requireView().findViewById(R.id.rear_window_roller_blind),
            windowsRollerBlindViewState?.rearRollerBlindState)
        setUpRollerBlind(requireView().findViewById(R.id.left_window_roller_blind),
            windowsRollerBlindViewState?.leftRollerBlindState)
        setUpRollerBlind(requireView().findViewById(R.id.right_window_roller_blind),
            windowsRollerBlindViewState?.rightRollerBlindState)
    }

    /**
     * A null state hides the view but leaves its previous drawable in place; a non-null state sets
     * the state's drawable and shows the view.
     */
    private fun setUpRollerBlind(rollerBlindView: ImageView, rollerBlindState: WindowsRollerBlindState?) {
        rollerBlindState?.let { rollerBlindView.setImageResource(it.drawableRes) }
        rollerBlindView.isVisible = rollerBlindState != null
    }

    /**
     * Reconfigures the single shared picker for the tapped window, forwards the chosen position to
     * that window's onChangeSelected callback, and always opens at position 0.
     */
    private fun showUniformInfoPopUp(singleWindowConfig: SingleWindowConfig) {
        dialog.setup(singleWindowConfig.windowChangePopUpConfig, { position ->
            singleWindowConfig.onChangeSelected(position)
        })
        dialog.showOnPosition(0)
    }

    /**
     * The positive and negative buttons both send a uniform move, true for "close all" and false
     * for "open all", and only then turn uniform control on. The neutral button sends nothing and
     * turns uniform control off.
     */
    private fun showChangeSingleWindowPopUp() {
        MBDialogFragment.Builder()
            .withTitle(getString(R.string.mystar_leafpage_windows_uniform_alert_title))
            .withMessage(getString(R.string.mystar_leafpage_windows_uniform_alert_text))
            .withPositiveButton(getString(R.string.mystar_leafpage_windows_uniform_alert_close_all)) {
                viewModel.sendMoveWindowsToUniform(true)
                viewModel.setWindowControlUniformly(true)
            }
            .withNegativeButton(getString(R.string.mystar_leafpage_windows_uniform_alert_open_all)) {
                viewModel.sendMoveWindowsToUniform(false)
                viewModel.setWindowControlUniformly(true)
            }
            .addNeutralButton(getString(R.string.mystar_leafpage_windows_uniform_alert_cancel)) {
                viewModel.setWindowControlUniformly(false)
            }
            .build().show(parentFragmentManager, null)
    }

    /**
     * Picks the icon from the state and the enabled flag. For example, OPENED and disabled gives
     * ic_window_open_disabled with the waves shown, while CLOSED and enabled gives
     * ic_window_closed with the waves hidden.
     */
    private fun setupWindow(
            singleWindowConfig: SingleWindowConfig?,
            fab: FloatingActionButton,
            lottieView: LottieAnimationView,
            disabledRingView: View
    ) {
        if (singleWindowConfig != null) {
            when {
                singleWindowConfig.windowState == WindowState.OPENED -> {
                    show(lottieView)
                    if (singleWindowConfig.enabled) {
                        fab.setImageResource(R.drawable.ic_window_open)
                    } else {
                        fab.setImageResource(R.drawable.ic_window_open_disabled)
                    }
                }
                singleWindowConfig.windowState == WindowState.CLOSED -> {
                    hide(lottieView)
                    if (singleWindowConfig.enabled) {
                        fab.setImageResource(R.drawable.ic_window_closed)
                    } else {
                        fab.setImageResource(R.drawable.ic_window_closed_disabled)
                    }
                }
                else -> {
                    show(lottieView)
                    if (singleWindowConfig.enabled) {
                        fab.setImageResource(R.drawable.ic_window_ventilate)
                    } else {
                        fab.setImageResource(R.drawable.ic_window_ventilate_disabled)
                    }
                }
            }
            // The disabled ring is visible exactly when the window is disabled. INVISIBLE keeps
            // its layout space.
            disabledRingView.visibility = if (singleWindowConfig.enabled) View.INVISIBLE else View.VISIBLE
            fab.visibility = View.VISIBLE
            fab.isEnabled = singleWindowConfig.enabled

            // Replaced on every render, so a tap always uses the config from the latest state.
            fab.setOnClickListener {
                showUniformInfoPopUp(singleWindowConfig)
            }
        } else {
            // Without a config the button is both invisible and disabled, and its earlier click
            // listener is not cleared.
            hide(lottieView)
            fab.isEnabled = false
            fab.visibility = View.INVISIBLE
            disabledRingView.visibility = View.INVISIBLE
        }
    }

    /**
     * Visibility is controlled through alpha alone, so the animation view keeps its layout space
     * and its playback state.
     */
    private fun show(lottieView: LottieAnimationView) {
        lottieView.alpha = 1f
    }

    private fun hide(lottieView: LottieAnimationView) {
        // A near-zero alpha is used here instead of changing visibility, in line with show.
        lottieView.alpha = 0.00001f
    }
}
