/*
 * Shows the vehicle battery dialog: the battery graphic with current and maximum charge markers,
 * range figures, charging program details, departure time and charging break cards, and charging
 * session snackbars. onViewCreated wires it up once: it builds the picker, observes the view
 * model's LiveData, sets click listeners and subscribes to charging session and device position
 * updates. Every viewState emission re-renders through updateBatteryView and
 * updateChargingProgramsInfo, which write straight into views found with requireView(). The view
 * model holds the state; the fragment only maps it to visibility, text, drawables and
 * ConstraintSet vertical bias. Session time tracking starts in onResume, stops in onPause and is
 * reported when the dialog is dismissed.
 */
package com.ixtatia.mycar.screen.leafpage.zev.vehiclebattery

import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.constraintlayout.widget.Guideline
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.lifecycle.Observer

import com.ixtatia.mbcommonkit.tracking.MBTrackingService
import com.ixtatia.mbuikit.lifecycle.events.LiveEvent
import com.ixtatia.mbuikit.widgets.buttons.MBSecondaryButton
import com.ixtatia.mbuikit.widgets.snackbar.MBSnackbar
import com.ixtatia.mbuikit.widgets.snackbar.MBSnackbarLayoutType
import com.ixtatia.mbuikit.widgets.snackbar.MBSnackbarPosition
import com.ixtatia.mycar.R
import com.ixtatia.mycar.screen.leafpage.shared.customview.dialog.PickerDialog
import com.ixtatia.mycar.screen.leafpage.shared.customview.dialogactions.actionbar.CommandActionBar
import com.ixtatia.mycar.screen.leafpage.shared.customview.leafpagestatus.AdditionalControlView
import com.ixtatia.mycar.screen.leafpage.shared.view.BaseButtonActionDialogFragment
import com.ixtatia.mycar.screen.shared.binding.setTextResource
import com.ixtatia.mycar.screen.shared.binding.textOrGone
import com.ixtatia.mycar.screen.shared.command.Command
import com.ixtatia.mycar.screen.shared.customview.LeafpageLottieAnimationView
import com.ixtatia.mycar.shared.extension.observeFilterNotNull
import com.ixtatia.ris.enterprise.mymap.data.local.DevicePositionLiveData
import com.ixtatia.ris.enterprise.mymap.domain.ChargingSessionStateHandler
import com.ixtatia.ris.enterprise.mymap.features.charging.ChargingSessionState
import com.ixtatia.ris.enterprise.shared.tracking.MyStarEvent
import com.ixtatia.ris.enterprise.shared.utils.AnimationUtils

import org.koin.android.ext.android.inject
import org.koin.android.viewmodel.ext.android.getViewModel

class VehicleBatteryDialog : BaseButtonActionDialogFragment<VehicleBatteryViewModel>() {
    override val layoutRes = R.layout.dialog_vehiclebattery
    override val titleRes = R.string.mycar_leafpage_vehiclebattery_title

    /**
     * Koin resolves it lazily; it is first read when startListeningForDeviceLocationUpdates
     * observes it, after the view exists.
     */
    private val devicePositionLiveData by inject<DevicePositionLiveData>()
    /**
     * Set in onViewCreated from the result of registerLifecycleOwner; the cast throws
     * ClassCastException if that result is not a ConstraintLayout.
     */
    private lateinit var rootConstraintLayout: ConstraintLayout

    override fun getOverlayLegalInfoTitle(): Int? = null
    override fun getOverlayLegalInfoText(): Int? = null

    /**
     * lateinit and created in onViewCreated before any observer that uses it, so touching it
     * earlier throws UninitializedPropertyAccessException.
     */
    internal lateinit var socPickerDialog: PickerDialog

    /**
     * Maps a charge level to the nearest multiple of ten, with a final digit of 5 going up: 64
     * gives 60, 65 gives 70. Anything up to 4, negatives included, gives 0, and anything above 94
     * gives 100. Its buckets match those in updateBatteryLevel, so the charge marker lines up with
     * the battery drawable shown.
     */
    private fun roundUp(currentSocLevel: Int): Int {
        return when (currentSocLevel) {
            in Int.MIN_VALUE..4 -> 0
            in 5..14 -> 10
            in 15..24 -> 20
            in 25..34 -> 30
            in 35..44 -> 40
            in 45..54 -> 50
            in 55..64 -> 60
            in 65..74 -> 70
            in 75..84 -> 80
            in 85..94 -> 90
            else -> 100
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Must run before the observers below, because the charging button checks in
        // setBottomActionButtonVisible and setupSecondaryActionButton read chargingCompat.
        rootConstraintLayout =
                viewModel.chargingCompat.registerLifecycleOwner(this) as ConstraintLayout
        // Built before the viewState observer because that observer calls setup on it.
        socPickerDialog = PickerDialog(view.context)

        // This card's visibility is also written by updateDepartureCell on each viewState, so the
        // most recent of the two writes wins.
        viewModel.isDepartureTimeCardEnabled.observeFilterNotNull(this) { isEnabled ->
            (requireView().findViewById<CardView>(R.id.departure_time_card_view)).visibility =
                    if (isEnabled) {
                        View.VISIBLE
                    } else {
                        View.GONE
                    }

        }

        // updateChargingBreakCell writes the same card on each viewState; the later write wins.
        viewModel.isChargingBreakCardEnabled.observeFilterNotNull(this) { isEnabled ->
            (requireView().findViewById<CardView>(R.id.charging_break_card_view)).visibility =
                    if (isEnabled) {
                        View.VISIBLE
                    } else {
                        View.GONE
                    }
        }

        viewModel.viewState.observeFilterNotNull(this) {
            // The charging control is shown if any one of the three configs is present, even if
            // the precondition config is the only one.
            val socSettingsSupported: Boolean =
                    it.maxSocAdditionalControl != null ||
                            it.chargingProgramsConfig != null ||
                            it.precondAdditionalControl != null

            requireView().findViewById<View>(R.id.divider_above_chargingSettings).visibility =
                    if (socSettingsSupported) View.VISIBLE else View.GONE

            requireView().findViewById<AdditionalControlView>(R.id.additional_control_charging).visibility = if (socSettingsSupported) {
                View.VISIBLE
            } else {
                View.GONE
            }

            // A charging programs config takes precedence over the max SOC control; setup gets the
            // max SOC control (possibly null) only when programs are absent.
            if (it.chargingProgramsConfig != null) {
                requireView().findViewById<AdditionalControlView>(R.id.additional_control_charging).setup(
                        it.chargingProgramsConfig
                )
            } else {
                requireView().findViewById<AdditionalControlView>(R.id.additional_control_charging).setup(
                        it.maxSocAdditionalControl
                )
            }

            requireView().findViewById<AdditionalControlView>(R.id.additional_control_precond).setup(
                    it.precondAdditionalControl
            )

            // If the selection is hidden or no picker config arrives, the picker keeps whatever
            // setup it last received.
            if (!it.hideSocValueSelection) {
                it.pickerDialogConfig?.let {
                    socPickerDialog.setup(it, { value ->
                        viewModel.onSpinnerValueChanged(value)
                    })
                }
            }
            // Runs on every emission, so each state fully redraws the battery area and the program
            // info.
            updateBatteryView(it)
            updateChargingProgramsInfo(it)

            requireView().findViewById<TextView>(R.id.charging_info).apply {
                text = it.chargingFetchError
                // Both null and an empty string hide the error line.
                visibility = if (it.chargingFetchError.isNullOrEmpty()) View.GONE else View.VISIBLE
            }
        }

        viewModel.commandQueue.observeFilterNotNull(this) {
            // Only the open-SOC-picker command is handled here; every other command is ignored.
            when (it) {
                is Command.Picker.OpenSocPicker -> {
                    showMaxSocPicker()
                }
                else -> Unit
            }
        }

        requireView().findViewById<LinearLayout>(R.id.layout_departuretime).setOnClickListener {
            viewModel.openDepartureTime()
        }

        requireView().findViewById<LinearLayout>(R.id.layout_charging_break).setOnClickListener {
            viewModel.openChargingBreaks()
        }

        setBottomActionButtonVisible()
        setupSecondaryActionButton()
        subscribeToChargingSessionUpdates()
        startListeningForDeviceLocationUpdates()
    }

    override fun onResume() {
        super.onResume()
        // Paired with stopTimeTracking in onPause, so only time while the dialog is resumed is
        // counted.
        viewModel.sessionTimeTracker.startTimeTracking()
    }

    override fun onPause() {
        super.onPause()
        viewModel.sessionTimeTracker.stopTimeTracking()
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // The accumulated time is popped from the tracker and sent as a home battery session time
        // event on each dismiss.
        MBTrackingService.trackEvent(
            MyStarEvent.HomeBatterySessionTime(
                viewModel.sessionTimeTracker.popTrackedTime()
            )
        )
    }

    private fun startListeningForDeviceLocationUpdates() {
        // Forwards each non-null device position to the view model for as long as this fragment is
        // the lifecycle owner.
        devicePositionLiveData.observeFilterNotNull(this) {
            viewModel.updateDeviceLocation(it)
        }
    }

    /**
     * A null state leaves the views untouched. With program text present the group is shown, and
     * the eco text and divider follow ecoCharging.
     */
    internal fun updateChargingProgramsInfo(viewState: VehicleBatteryViewState?) {
        viewState?.run {
            if (currentChargingProgramText != null) {
                requireView().findViewById<ConstraintLayout>(R.id.charging_programs_info_group).visibility = View.VISIBLE

                requireView().findViewById<TextView>(R.id.eco_charging_text_view).visibility =
                        if (ecoCharging) View.VISIBLE else View.GONE

                requireView().findViewById<View>(R.id.divider_charging_programs_info).visibility =
                        if (ecoCharging) View.VISIBLE else View.GONE

                // With eco charging the guideline sits at 0.5 so the two texts share the row;
                // without it the guideline goes to 0.
                requireView().findViewById<Guideline>(R.id.charging_programs_guideline)
                        .setGuidelinePercent(if (ecoCharging) 0.5f else 0f)

                requireView().findViewById<TextView>(R.id.textview_charging_program).text =
                        currentChargingProgramText

                // The icon is placed at the start side and sized to its intrinsic bounds.
                requireView().findViewById<TextView>(R.id.textview_charging_program)
                        .setCompoundDrawablesRelativeWithIntrinsicBounds(currentChargingProgramIcon, null, null, null)
            } else {
                requireView().findViewById<ConstraintLayout>(R.id.charging_programs_info_group).visibility = View.GONE
            }
        }
    }

    /**
     * Unlike the other observers this uses viewLifecycleOwner, so the subscription ends with the
     * fragment's view.
     */
    private fun subscribeToChargingSessionUpdates() {
        ChargingSessionStateHandler.userGuideSnackBarBySessionStateEvent
                .observe(viewLifecycleOwner, Observer { event: LiveEvent<ChargingSessionState> ->
                    val value = event.contentIfNotHandled
                    value?.let {
                        viewModel.getUserGuideSnackBarText(it)?.let { snackBarText ->

                            requireView()
                                    .findViewById<CoordinatorLayout>(R.id.coordinator_root_layout)
                                    ?.let { layout: CoordinatorLayout ->
                                        MBSnackbar.make(
                                                layout,
                                                snackBarText
                                        )
                                                .apply {
                                                    // Shown at the bottom of the coordinator layout in
                                                    // the extended layout type; if the coordinator
                                                    // layout is not found, no snackbar is shown.
                                                    setPosition(MBSnackbarPosition.Bottom)
                                                    setLayoutType(MBSnackbarLayoutType.Extended)
                                                }
                                                .show()
                                    }
                        }
                    }
                })
    }

    /**
     * Outside range assist, the end-of-charge text and clock icon appear only when there is text.
     * While range assist is active both are hidden here, and showRangeAssistDriveOn fills them
     * instead.
     */
    private fun showEndOfChargingInfo(
        rangeAssistActivated: Boolean,
        endOfChargingDayTimeInfo: String?
    ) {
        if (!rangeAssistActivated) {
            requireView().findViewById<TextView>(R.id.end_of_charge_text_view).text = endOfChargingDayTimeInfo
            requireView().findViewById<TextView>(R.id.end_of_charge_text_view).visibility = if (endOfChargingDayTimeInfo != null) {
                View.VISIBLE
            } else {
                View.GONE
            }
            requireView().findViewById<ImageView>(R.id.clock_icon).visibility = if (endOfChargingDayTimeInfo != null) {
                View.VISIBLE
            } else {
                View.GONE
            }
        } else {
            requireView().findViewById<TextView>(R.id.end_of_charge_text_view).visibility = View.GONE
            requireView().findViewById<ImageView>(R.id.clock_icon).visibility = View.GONE
        }
    }

    private fun showMaxSocPicker() {
        // An explicit false is required, so a null viewState or a null starter battery flag also
        // blocks the picker, as does a vehicle that cannot configure max SOC.
        if (viewModel.viewState.value?.isStarterBatteryRed == false &&
            viewModel.isConfigureMaxSocCapable()
        ) {
            // Opens the picker already set to the view model's current spinner index.
            socPickerDialog.showOnPosition(viewModel.currentSpinnerIndex)
        }
    }

    private fun setBottomActionButtonVisible() {
        // Read once when the view is created; the action bar and its shadow divider are always
        // hidden or shown together.
        val isButtonVisible: Boolean = viewModel.chargingCompat.isChargingButtonVisible()
        requireView().findViewById<CommandActionBar>(R.id.sliding_action_bar)
                .visibility = if (isButtonVisible) View.VISIBLE else View.GONE
        requireView().findViewById<View>(R.id.action_view_divider_shadow).visibility =
            if (isButtonVisible) View.VISIBLE else View.GONE
    }

    private fun setupSecondaryActionButton() {
        requireView().findViewById<MBSecondaryButton>(R.id.btn_action_secondary)
                .setText(R.string.mystar_leafpage_vehiclebattery_viewonmap_button_title)
        requireView().findViewById<MBSecondaryButton>(R.id.btn_action_secondary)
                .apply {
                    setOnClickListener {
                        viewModel.searchForChargingStations()
                    }
                }

        // Re-evaluated on each action bar config: the map button shows only if the charging button
        // and the view-on-map button are both allowed and the current action is not stop charging.
        viewModel.selectedActionbarConfig.observeFilterNotNull(this) {
            requireView().findViewById<MBSecondaryButton>(R.id.btn_action_secondary)
                .visibility =
                when (viewModel.chargingCompat.isChargingButtonVisible() &&
                        it.textResId != R.string.mystar_charging_stop_charging &&
                        viewModel.chargingCompat.isViewOnMapButtonVisible()) {
                    true -> View.VISIBLE
                    false -> View.GONE
                }
        }
    }

    /**
     * Draws the battery for a known charge level. A null currentSocLevel hides both the battery
     * and the max SOC views. The let block ends in a non-null ConstraintSet, so the fallback runs
     * only for a null level.
     */
    internal fun updateBatteryView(state: VehicleBatteryViewState) {
        state.currentSocLevel?.let { level ->
            requireView().run {
                // Resets to the default max SOC look first: label title, orange circle background
                // and visible views. The branches below then change it for range assist or the
                // static 100 % case.
                showBattery()
                showMaxSoc()

                updateBatteryLevel(level)

                AnimationUtils.updateAnimation(
                        findViewById<LeafpageLottieAnimationView>(R.id.animation_battery_charging),
                        state.isCharging
                )

                findViewById<TextView>(R.id.soc_text_view).text = state.currentSoc

                // Vertical bias runs from BATTERY_ZERO (0 %) to BATTERY_FULL (100 %)
                var selectedSocFactor = 0.5f

                // Range assist wins only when it is active and both drive-on values are present;
                // if either is missing, the code falls to the max SOC or static branches.
                if (state.rangeAssistActivated &&
                        state.rangeAssistDriveOnSocLevel != null &&
                        state.rangeAssistDriveOnTime != null
                ) {

                    // Passing 0 sends the max-line choice to resource 0, unless state.maxSocLevel
                    // is exactly 100.
                    updateMaxSocLevel(state, 0)

                    showRangeAssistDriveOn(
                            state.rangeAssistDriveOnSoc,
                            state.rangeAssistDriveOnTime
                    )

                    // The max marker moves to the drive-on level; for example, 30 gives 0.84 − 30
                    // × 0.80 / 100 = 0.60.
                    selectedSocFactor =
                            BATTERY_ZERO - state.rangeAssistDriveOnSocLevel * (BATTERY_ZERO - BATTERY_FULL) / 100

                } else if (state.maxSocLevel != null) {

                    updateMaxSocLevel(state, state.maxSocLevel)

                    // For a max SOC of 80: 0.84 − 80 × 0.80 / 100 = 0.20.
                    selectedSocFactor = BATTERY_ZERO - state.maxSocLevel * (BATTERY_ZERO - BATTERY_FULL) / 100

                    showEndOfChargingInfo(state.rangeAssistActivated, state.endOfChargingDayTimeInfo)

                    showMaxSoc()

                    findViewById<TextView>(R.id.maxsoc_text_view).text = state.maxSoc

                    // Tapping the max value opens the instant program popup when that program is
                    // active; otherwise it tries the SOC picker, which can still refuse.
                    findViewById<TextView>(R.id.maxsoc_text_view).setOnClickListener {
                        if (viewModel.isInstantProgramActivated) {
                            viewModel.actionInstantProgramPopup.callback()
                        } else {
                            showMaxSocPicker()
                        }
                    }
                } else {

                    // Without a max distance the max marker stays hidden and selectedSocFactor
                    // keeps 0.5, which then has no visible effect.
                    if (state.maxDistance == null) {
                        showMaxSoc(false)
                    } else {
                        showStaticSoc()

                        // Equals BATTERY_FULL, so the marker sits at the top, next to the static
                        // 100 % text.
                        selectedSocFactor = BATTERY_ZERO - (BATTERY_ZERO - BATTERY_FULL)

                        // Clears any picker listener set by an earlier max SOC state.
                        findViewById<TextView>(R.id.maxsoc_text_view).setOnClickListener(null)
                    }

                    showEndOfChargingInfo(state.rangeAssistActivated, state.endOfChargingDayTimeInfo)
                }

                updateSurroundingInfo(state)

                updateDepartureCell(state)

                updateChargingBreakCell(state)

                // The charge marker uses the rounded level; a level of 67 rounds to 70 and gives
                // 0.84 − 70 × 0.80 / 100 = 0.28.
                val currentSocFactor = BATTERY_ZERO - roundUp(level) * (BATTERY_ZERO - BATTERY_FULL) / 100

                ConstraintSet().apply {
                    // Clones the layout's current constraints, so only the two biases change when
                    // applyTo writes them back.
                    clone(requireView().findViewById<ConstraintLayout>(R.id.battery_view_layout))

                    setVerticalBias(
                            R.id.charge_indicator_image_view,
                            currentSocFactor
                    )

                    setVerticalBias(
                            R.id.maxsoc_indicator_image_view,
                            selectedSocFactor
                    )
                    applyTo(requireView().findViewById<ConstraintLayout>(R.id.battery_view_layout))
                }
            }
        } ?: requireView().run {
            showBattery(false)
            showMaxSoc(false)
        }
    }

    /**
     * Uses the same ten-point buckets as roundUp; for example, 67 selects the level-70 drawable.
     */
    private fun View.updateBatteryLevel(level: Int) {
        findViewById<ImageView>(R.id.battery_image_view).setImageResource(
                when (level) {
                    in Int.MIN_VALUE..4 -> R.drawable.battery_fuel_level_0
                    in 5..14 -> R.drawable.battery_fuel_level_10
                    in 15..24 -> R.drawable.battery_fuel_level_20
                    in 25..34 -> R.drawable.battery_fuel_level_30
                    in 35..44 -> R.drawable.battery_fuel_level_40
                    in 45..54 -> R.drawable.battery_fuel_level_50
                    in 55..64 -> R.drawable.battery_fuel_level_60
                    in 65..74 -> R.drawable.battery_fuel_level_70
                    in 75..84 -> R.drawable.battery_fuel_level_80
                    in 85..94 -> R.drawable.battery_fuel_level_90
                    else -> R.drawable.battery_fuel_level_100
                }
        )
    }

    /**
     * The max-line drawable is chosen from the maxSocLevel argument in steps of ten from 50 up, so
     * 85 picks the 80 line. Below 50 the resource id is 0. state.maxSocLevel equal to 100
     * overrides the argument.
     */
    private fun updateMaxSocLevel(
        state: VehicleBatteryViewState,
        maxSocLevel: Int
    ) {
        requireView().findViewById<ImageView>(R.id.maxsoc_image_view).setImageResource(
                if (state.maxSocLevel == 100) R.drawable.battery_maxline_100 else
                    when {
                        maxSocLevel >= 90 -> R.drawable.battery_maxline_90
                        maxSocLevel >= 80 -> R.drawable.battery_maxline_80
                        maxSocLevel >= 70 -> R.drawable.battery_maxline_70
                        maxSocLevel >= 60 -> R.drawable.battery_maxline_60
                        maxSocLevel >= 50 -> R.drawable.battery_maxline_50
                        else -> 0
                    }
        )
    }

    private fun updateSurroundingInfo(state: VehicleBatteryViewState) {
        requireView().findViewById<TextView>(R.id.electric_range_text_view).textOrGone(state.electricRange)

        requireView().findViewById<TextView>(R.id.max_range_text_view).textOrGone(state.maxDistance)

        requireView().findViewById<ImageView>(R.id.battery_icon).visibility =
                if (state.maxDistance != null) View.VISIBLE else View.GONE

        requireView().findViewById<ImageView>(R.id.eletric_range_icon).visibility =
                if (state.electricRange != null) View.VISIBLE else View.GONE

        // With power content present, the charging data becomes a single pair of the power title
        // (orEmpty when missing) and that content. apply returns the non-null content, so the
        // clear branch runs only when the content is null.
        state.chargingPowerContent?.apply {
            viewModel.chargingCompat.datas.value =
                    arrayListOf(
                            Pair(
                                    viewModel.viewState.value?.powerTitle.orEmpty(),
                                    state.chargingPowerContent
                            )
                    )
        } ?: run {
            viewModel.chargingCompat.datas.value.clear()
        }
    }

    private fun updateDepartureCell(state: VehicleBatteryViewState) {
        (state.departureTimeContent)?.let {
            // The card appears only when there is content and the enabled flag is set; each row's
            // icon then follows whether its text is present.
            if (viewModel.isDepartureTimeCardEnabled.value) {
                (requireView().findViewById<CardView>(R.id.departure_time_card_view)).visibility =
                        View.VISIBLE

                requireView().findViewById<TextView>(R.id.departure_time_text_view).textOrGone(state.departureTimeContent)

                requireView().findViewById<TextView>(R.id.depart_time_soc_text_view).textOrGone(state.departTimeSoc)

                requireView().findViewById<ImageView>(R.id.battery_icon2).visibility =
                        if (state.departTimeSoc != null) View.VISIBLE else View.GONE

                requireView().findViewById<TextView>(R.id.precond_state_text_view).textOrGone(state.precondStatus)

                requireView().findViewById<ImageView>(R.id.precond_icon).visibility =
                        if (state.precondStatus != null) View.VISIBLE else View.GONE
            } else {
                (requireView().findViewById<CardView>(R.id.departure_time_card_view)).visibility =
                        View.GONE
            }
        } ?: run {
            (requireView().findViewById<CardView>(R.id.departure_time_card_view)).visibility =
                    View.GONE
        }
    }

    private fun updateChargingBreakCell(state: VehicleBatteryViewState) {
        // The flag is compared with true, so a null enabled value hides the card just as false
        // does.
        if (state.chargingBreakContent != null &&
            (viewModel.isChargingBreakCardEnabled.value == true)
        ) {
            // The pair's first value fills the start field and its second fills the end field.
            requireView().findViewById<TextView>(R.id.charging_break_start_value).text =
                    state.chargingBreakContent.first

            requireView().findViewById<TextView>(R.id.charging_break_end_value).text =
                    state.chargingBreakContent.second

            (requireView().findViewById<CardView>(R.id.charging_break_card_view)).visibility =
                    View.VISIBLE
        } else {
            (requireView().findViewById<CardView>(R.id.charging_break_card_view)).visibility =
                    View.GONE
        }
    }

    /**
     * Switches the six views of the current charge display as one group.
     */
    private fun showBattery(show: Boolean = true) {
        listOf(
            requireView().findViewById<ImageView>(R.id.battery_image_view),
            requireView().findViewById<ImageView>(R.id.charge_indicator_image_view),
            requireView().findViewById<TextView>(R.id.soc_text_view),
            requireView().findViewById<TextView>(R.id.electric_range_text_view),
            requireView().findViewById<ImageView>(R.id.eletric_range_icon),
            requireView().findViewById<ImageView>(R.id.battery_icon)
        ).forEach {
            it.visibility = if (show) View.VISIBLE else View.GONE
        }
    }

    /**
     * Restores the max SOC title and the orange circle background even when hiding. This undoes
     * the label and background changes made by showStaticSoc and showRangeAssistDriveOn.
     */
    private fun showMaxSoc(show: Boolean = true) {
        requireView().findViewById<TextView>(R.id.max_text_view)
                .setTextResource(R.string.mycar_leafpage_vehiclebattery_battery_info_max_soc_title)

        listOf(
            requireView().findViewById<ImageView>(R.id.maxsoc_image_view),
            requireView().findViewById<ImageView>(R.id.maxsoc_indicator_image_view),
            requireView().findViewById<TextView>(R.id.maxsoc_text_view),
            requireView().findViewById<TextView>(R.id.max_text_view)
        ).forEach {
            it.visibility = if (show) View.VISIBLE else View.GONE
        }

        requireView().findViewById<TextView>(R.id.maxsoc_text_view)
                .setBackgroundResource(R.drawable.bg_circle_white_stroke_orange)
    }

    /**
     * Shows a fixed 100 % marker with no max-line image and no circle background, for vehicles
     * that report a max distance but no max SOC level.
     */
    private fun showStaticSoc() {
        listOf(
            requireView().findViewById<ImageView>(R.id.maxsoc_indicator_image_view),
            requireView().findViewById<TextView>(R.id.maxsoc_text_view),
            requireView().findViewById<TextView>(R.id.max_text_view)
        ).forEach {
            it.visibility = View.VISIBLE
        }

        requireView().findViewById<ImageView>(R.id.maxsoc_image_view).visibility =
                View.GONE
        requireView().findViewById<TextView>(R.id.maxsoc_text_view).let { soc ->
            soc.text = BATTERY_FULL_PERCENTAGE
            soc.background = null
        }
    }

    /**
     * Turns the max SOC marker into a drive-on marker: a different label, no circle background,
     * and the drive-on time in the end-of-charge text. The clock icon is shown even when the time
     * text is null.
     */
    private fun showRangeAssistDriveOn(driveOnSocPercentText: String?, driveOnTimeText: String?) {
        requireView().findViewById<TextView>(R.id.max_text_view)
                .setTextResource(R.string.mystar_leafpage_vehiclebattery_battery_info_continue_with_title)

        listOf(
            requireView().findViewById<ImageView>(R.id.maxsoc_indicator_image_view),
            requireView().findViewById<TextView>(R.id.maxsoc_text_view),
            requireView().findViewById<TextView>(R.id.max_text_view)
        ).forEach {
            it.visibility = View.VISIBLE
        }

        requireView().findViewById<TextView>(R.id.maxsoc_text_view).let { soc ->
            soc.text = driveOnSocPercentText
            soc.background = null
        }
        requireView().findViewById<TextView>(R.id.end_of_charge_text_view).let { endOfCharge ->
            endOfCharge.text = driveOnTimeText
            endOfCharge.visibility = if (driveOnTimeText != null) {
                View.VISIBLE
            } else {
                View.GONE
            }
        }
        requireView().findViewById<ImageView>(R.id.clock_icon).visibility =
                View.VISIBLE
    }

    companion object {
        const val PARAM_POOL_ID = "poolId"
        const val PARAM_STATION_ID = "stationId"
        const val PARAM_CPO_EVSE_ID = "cpoEvseId"
        /**
         * Text shown by showStaticSoc in place of a max SOC value.
         */
        const val BATTERY_FULL_PERCENTAGE = "100%"
        /**
         * Vertical bias values for the two ends of the battery graphic: a level L maps to 0.84 − L
         * × 0.80 / 100, so 0 gives 0.84, 50 gives 0.44 and 100 gives 0.04.
         */
        const val BATTERY_FULL = 0.04f
        const val BATTERY_ZERO = 0.84f
    }

    /**
     * Koin supplies the VehicleBatteryViewModel instance.
     */
    override fun createViewModel(): VehicleBatteryViewModel = getViewModel()
}
