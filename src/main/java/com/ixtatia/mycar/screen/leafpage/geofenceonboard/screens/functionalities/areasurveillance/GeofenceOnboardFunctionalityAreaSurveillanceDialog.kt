/*
 * Configures area surveillance for one geofence area: whether leaving, entering or both count as a
 * violation, an "always" switch, and otherwise a set of weekdays (1 to 7) with a from/to time
 * window. Clicks on radio buttons, day checkboxes, the switch and the time buttons are passed to
 * the view model, which publishes a view state that updateUi writes back onto every widget. The
 * area and optional existing functionality are stored through keepArea and read back lazily
 * through keptArea and keptItem. Saving hands the area, the functionality and the success callback
 * to the view model.
 */
package com.ixtatia.mycar.screen.leafpage.geofenceonboard.screens.functionalities.areasurveillance

import android.animation.LayoutTransition
import android.os.Bundle
import android.view.View
import android.widget.CheckBox
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.widget.NestedScrollView

import com.ixtatia.mbcarkit.business.model.geofencing.GeofenceViolationType
import com.ixtatia.mbuikit.widgets.buttons.MBPrimaryButton
import com.ixtatia.mbuikit.widgets.buttons.MBSecondaryButton
import com.ixtatia.mbuikit.widgets.radiobuttons.MBRadioButton
import com.ixtatia.mbuikit.widgets.switches.MBSwitch
import com.ixtatia.mbuikit.widgets.textviews.MBSubtitle1TextView
import com.ixtatia.mycar.R
import com.ixtatia.mycar.screen.leafpage.geofenceonboard.model.GeofenceOnboardFunctionalityModel
import com.ixtatia.mycar.screen.leafpage.geofenceonboard.model.GeofenceOnboardModel
import com.ixtatia.mycar.screen.leafpage.geofenceonboard.screens.keepArea
import com.ixtatia.mycar.screen.leafpage.geofenceonboard.screens.keptArea
import com.ixtatia.mycar.screen.leafpage.geofenceonboard.screens.keptItem
import com.ixtatia.mycar.screen.leafpage.shared.view.BaseDialogFragment
import com.ixtatia.mycar.shared.extension.observeFilterNotNull
import com.ixtatia.ris.enterprise.shared.ui.dialog.TimePickerDialog
import com.ixtatia.ris.enterprise.shared.utils.TimeUtils

import org.koin.android.viewmodel.ext.android.getViewModel

/**
 * The empty primary constructor is the one Android uses to recreate a fragment; in that case only
 * the kept area and item supply data, and onLinkingSuccess keeps its no-op default.
 */
class GeofenceOnboardFunctionalityAreaSurveillanceDialog() :
    BaseDialogFragment<GeofenceOnboardFunctionalityAreaSurveillanceViewModel>() {

    constructor(
        area: GeofenceOnboardModel,
        functionality: GeofenceOnboardFunctionalityModel.AreaSurveillance? = null,
        onLinkingSuccess: () -> Unit
    ) : this() {
        // Stored before anything reads area or functionality, since both getters read these kept
        // values back on every access.
        keepArea(area, functionality)
        this.onLinkingSuccess = onLinkingSuccess
    }

    private val area get() = keptArea
    private val functionality get() = keptItem<GeofenceOnboardFunctionalityModel.AreaSurveillance?>()
    /**
     * Not kept like the area, so it is lost when the fragment is recreated and falls back to doing
     * nothing.
     */
    private var onLinkingSuccess: () -> Unit = {}

    companion object {
        /**
         * Delay in milliseconds before the scroll to the bottom, giving the time and day section
         * time to appear after it becomes visible.
         */
        const val ANIMATION_DURATION = 300L
    }

    /**
     * Assigned in onViewCreated before any click listener that uses it is registered, so
     * displayPicker never reads it uninitialized.
     */
    private lateinit var dialog: TimePickerDialog
    override val layoutRes = R.layout.dialog_geofence_onboard_functionality_area_surveillance
    override val titleRes = R.string.mystar_leafpage_onboard_geofence_configure_area_surveillance_title

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireView().findViewById<View>(R.id.img_divider).visibility = View.GONE
        // Animates size changes of the content container when the time and day section is shown or
        // hidden; if the view or its transition is missing, the safe calls simply skip it.
        requireView().findViewById<LinearLayout>(R.id.ll_content)?.layoutTransition?.enableTransitionType(LayoutTransition.CHANGING)

        /**
         * Initialize time picker
         */

        dialog = TimePickerDialog(view.context).apply {
            // Configured once from the view model; each later show only passes the hour, minute
            // and save callback.
            setup(viewModel.timePickerDialogConfig)
        }

        /**
         * Initialize views
         */

        requireView().findViewById<TextView>(R.id.txt_area_name).text = area.name

        requireView().findViewById<MBSecondaryButton>(R.id.btn_time_from).setOnClickListener {
            displayPicker(isPickerFrom = true)
        }
        requireView().findViewById<MBSecondaryButton>(R.id.btn_time_to).setOnClickListener {
            displayPicker(isPickerFrom = false)
        }

        requireView().findViewById<MBPrimaryButton>(R.id.btn_save).setOnClickListener {
            onSaveFunctionalityClicked()
        }

        // All three radio buttons share one handler, which works out the violation type by
        // comparing the clicked view with each button.
        listOf(
            requireView().findViewById<MBRadioButton>(R.id.rb_leave),
            requireView().findViewById<MBRadioButton>(R.id.rb_enter),
            requireView().findViewById<MBRadioButton>(R.id.rb_leave_and_enter)
        ).forEach { radioButton ->
            radioButton.setOnClickListener {
                onViolationChanged(radioButton)
            }
        }

        // Checkbox order defines the day numbers: day1 maps to 1 through day7 to 7, the same
        // numbers that updateUi looks for in state.days.
        listOf(
            requireView().findViewById<CheckBox>(R.id.day1),
            requireView().findViewById<CheckBox>(R.id.day2),
            requireView().findViewById<CheckBox>(R.id.day3),
            requireView().findViewById<CheckBox>(R.id.day4),
            requireView().findViewById<CheckBox>(R.id.day5),
            requireView().findViewById<CheckBox>(R.id.day6),
            requireView().findViewById<CheckBox>(R.id.day7)
        ).forEach { checkBox ->
            checkBox.setOnClickListener {
                onDayChanged(checkBox)
            }
        }

        requireView().findViewById<MBSwitch>(R.id.sw_always).setOnCheckedChangeListener { _, checked ->
            viewModel.onAlwaysChanged(checked)
            // With "always" on, the day and time section is hidden, since no schedule applies.
            requireView().findViewById<LinearLayout>(R.id.ll_when_trigered).visibility = if (checked) View.GONE else View.VISIBLE
            // scroll to the bottom to show day and time selection if they are visible
            if (!checked) {
                val scrollView = requireView().findViewById<NestedScrollView>(R.id.nested_scroll_view)
                // Posted with a delay so the scroll runs after the section has been laid out;
                // scrolling at once would stop short of the newly shown views.
                scrollView.postDelayed({
                    scrollView.fullScroll(View.FOCUS_DOWN)
                }, ANIMATION_DURATION)
            }
        }

        /**
         * Initialize viewModel properties
         */

        viewModel.viewState.observeFilterNotNull(this) {
            // Null states are filtered out, so updateUi always gets a complete state.
            updateUi(it)
        }

        // Called after the observer is registered, so the state produced from the given
        // functionality, or from none, is rendered right away.
        viewModel.setData(functionality = functionality)
    }

    /**
     * Rewrites every widget from the state on each emission, so the view model's state is the
     * single source of truth and the widgets never hold selections of their own.
     */
    private fun updateUi(state: GeofenceOnboardFunctionalityAreaSurveillanceViewState) {
        requireView().findViewById<MBSubtitle1TextView>(R.id.txt_title).text = state.title

        when (state.violationType) {
            GeofenceViolationType.LEAVE -> requireView().findViewById<MBRadioButton>(R.id.rb_leave).isChecked = true
            GeofenceViolationType.ENTER -> requireView().findViewById<MBRadioButton>(R.id.rb_enter).isChecked = true
            GeofenceViolationType.LEAVE_AND_ENTER -> requireView().findViewById<MBRadioButton>(R.id.rb_leave_and_enter).isChecked = true
        }

        requireView().findViewById<MBSwitch>(R.id.sw_always).isChecked = state.isAlwaysChecked

        // Each checkbox is set from membership in state.days; for example, days {1, 3} checks day1
        // and day3 and clears the other five.
        requireView().findViewById<CheckBox>(R.id.day1).isChecked = state.days.contains(1)
        requireView().findViewById<CheckBox>(R.id.day2).isChecked = state.days.contains(2)
        requireView().findViewById<CheckBox>(R.id.day3).isChecked = state.days.contains(3)
        requireView().findViewById<CheckBox>(R.id.day4).isChecked = state.days.contains(4)
        requireView().findViewById<CheckBox>(R.id.day5).isChecked = state.days.contains(5)
        requireView().findViewById<CheckBox>(R.id.day6).isChecked = state.days.contains(6)
        requireView().findViewById<CheckBox>(R.id.day7).isChecked = state.days.contains(7)

        requireView().findViewById<MBSecondaryButton>(R.id.btn_time_from).text = state.buttonLabelTimeFrom
        requireView().findViewById<MBSecondaryButton>(R.id.btn_time_to).text = state.buttonLabelTimeTo

        requireView().findViewById<MBPrimaryButton>(R.id.btn_save).text = state.saveButtonLabel
    }

    /**
     * Triggered when switch between warning change.
     */
    fun onViolationChanged(view: View) {

        // Any view other than rb_leave or rb_enter falls to the else branch, so rb_leave_and_enter
        // maps to LEAVE_AND_ENTER.
        viewModel.onViolaitonChanged(
            when {
                view == requireView().findViewById<MBRadioButton>(R.id.rb_leave) -> {
                    GeofenceViolationType.LEAVE
                }
                view == requireView().findViewById<MBRadioButton>(R.id.rb_enter) -> {
                    GeofenceViolationType.ENTER
                }
                else -> {
                    GeofenceViolationType.LEAVE_AND_ENTER
                }
            }
        )
    }

    /**
     * Triggered when any of checkboxes change
     */
    fun onDayChanged(checkBox: CheckBox) {
        // The click listener runs after the box has toggled, so isChecked is the new value; for
        // example, checking day4 sends (4, true). Any box not matched above, namely day7, maps to
        // 7.
        viewModel.onDayChanged(
            when {
                checkBox == requireView().findViewById<CheckBox>(R.id.day1) -> 1
                checkBox == requireView().findViewById<CheckBox>(R.id.day2) -> 2
                checkBox == requireView().findViewById<CheckBox>(R.id.day3) -> 3
                checkBox == requireView().findViewById<CheckBox>(R.id.day4) -> 4
                checkBox == requireView().findViewById<CheckBox>(R.id.day5) -> 5
                checkBox == requireView().findViewById<CheckBox>(R.id.day6) -> 6
                else -> 7
            },
            isChecked = checkBox.isChecked
        )
    }

    /**
     * Displays TimePicker dialog
     * @param isPickerFrom: true if pickerFrom should be displayed
     */
    private fun displayPicker(isPickerFrom: Boolean) {
        // With no state yet, nothing is shown; otherwise the picker opens on the stored from or to
        // minutes, split into hours and minutes, and a save in the picker sends the chosen time
        // back with the same isPickerFrom flag.
        viewModel.viewState.value?.let { viewState ->
            val minutes = if (isPickerFrom) viewState.minutesFrom else viewState.minutesTo
            dialog.showWithHourAndMinute(
                hour = TimeUtils.MinutesFromMidnight.getHours(minutes),
                minute = TimeUtils.MinutesFromMidnight.getMinutes(minutes),
                onSaveClickListener = { hour: Int, minute: Int ->
                    viewModel.onPickerButtonUpdated(hour, minute, isPickerFrom)
                },
                title = getString(R.string.mystar_geofencing_editor_time_alert_start_time_title)
            )
        }
    }

    private fun onSaveFunctionalityClicked() {
        // Passes the functionality given at construction, which may be null, along with the
        // success callback (none in a recreated dialog).
        viewModel.saveFunctionality(area, functionality, onLinkingSuccess)
    }

    /**
     * Resolves the view model through Koin's Android extension for this fragment.
     */
    override fun createViewModel(): GeofenceOnboardFunctionalityAreaSurveillanceViewModel = getViewModel()
}
