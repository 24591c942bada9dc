/*
 * Provides a selectable departure-time row: a radio button that, when checked, reveals a time
 * picker, with a label showing the chosen time and an optional divider above. setup must run
 * first, because it stores the initial Config that decides whether the picker can be shown and
 * that isChanged compares against, and the listener that receives selection and time-change
 * events. The user can only check the radio button, and checking reports this picker's id.
 * Unchecking is left to the owner through setChecked, which changes state without firing the
 * listener. Time edits update the label and notify the listener.
 */
package com.ixtatia.mycar.screen.shared.customview

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.CompoundButton
import android.widget.LinearLayout

import com.ixtatia.mycar.R
import com.ixtatia.ris.enterprise.shared.utils.TimeUtils
import kotlinx.android.synthetic.main.view_hour_and_minute_picker.view.*

/**
 * Time picker to configure departure time.
 */
class HourAndMinutePicker @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    // Callbacks to the owner: a check reports which picker was chosen, and a time edit reports
    // only that something changed.
    interface DepartureTimePickerListener {
        fun onDepartureTimePickerChecked(pickerId: Int)
        fun onDepartureTimePickerChanged()
    }

    // Initial state for setup, kept as cachedConfig so isChanged can compare the current state
    // with it later.
    data class Config(
        val checked: Boolean = false,
        val hour: Int = 0,
        val minute: Int = 0,
        val timePickerAvailable: Boolean = true,
        val isDisabled: Boolean = false,
        val showPreview: Boolean = true
    )

    // Stays null until setup, so before that the picker is never shown and isChanged returns
    // false.
    private var cachedConfig: Config? = null
    private var pickerId = 0
    private var is24HourFormat = true
    private var listener: DepartureTimePickerListener? = null

    init {
        orientation = VERTICAL
        inflate(context, R.layout.view_hour_and_minute_picker, this)
    }

    // cachedConfig is assigned before setChecked runs, because setChecked reads
    // timePickerAvailable from it to decide whether to show the time picker.
    fun setup(
        pickerId: Int,
        config: Config,
        is24HourFormat: Boolean,
        buttonTitle: String,
        showDividerAbove: Boolean = false,
        isValueTextBlueIfChecked: Boolean = false,
        listener: DepartureTimePickerListener,
        displayPreviewAtRight: Boolean = true
    ) {
        this@HourAndMinutePicker.pickerId = pickerId
        this@HourAndMinutePicker.cachedConfig = config
        this@HourAndMinutePicker.is24HourFormat = is24HourFormat
        this.listener = listener
        radio_button.text = buttonTitle

        setChecked(config.checked)
        // Passes false so that loading the initial time does not notify the listener, and it runs
        // before the time-change listener is attached below.
        setHoursMinutes(config.hour, config.minute, false)
        divider.visibility = if (showDividerAbove) VISIBLE else GONE

        if (cachedConfig?.timePickerAvailable == true) {
            time_picker.setIs24HourView(is24HourFormat)
            time_picker.setOnTimeChangedListener { _, hour, minute ->
                setHoursMinutes(hour, minute, true)
            }
        } else {
            // Overwrites the label that setHoursMinutes just filled, so no time text shows when
            // the picker is unavailable; no time-change listener is attached in this case.
            departure_time_value.text = context.getString(R.string.empty_string)
        }

        if (isValueTextBlueIfChecked) {
            setValueTextBlueIfChecked(config.checked)
        }

        if (config.isDisabled) {
            // Runs after setChecked, so a disabled picker stays hidden even when the config says
            // checked.
            disablePicker()
        }

        with(departure_time_value) {
            visibility = if (displayPreviewAtRight) View.VISIBLE else View.GONE
        }
    }

    // Removes the listener during the change so that setting the state from code never reports a
    // check to the owner, then attaches it again at the end.
    fun setChecked(checked: Boolean) {
        radio_button.setOnCheckedChangeListener(null)
        if (checked != radio_button.isChecked) {
            radio_button.isChecked = checked
        }
        if (checked && cachedConfig?.timePickerAvailable == true) {
            showTimePicker()
        } else {
            hideTimePicker()
        }
        radio_button.setOnCheckedChangeListener(onCheckedChangeListener)
    }

    fun isChecked() = radio_button.isChecked

    /**
     * Checks if anything has changed in the [HourAndMinutePicker] comparing to initial [setup].
     *
     * @return true if anything has changed.
     */
    fun isChanged() = cachedConfig?.let {
        // Hour and minute count only when the picker is available; for example, with config
        // (checked=false, 7:30, available=false), a changed time is ignored and only a newly
        // checked button returns true.
        it.checked != radio_button.isChecked ||
            (it.timePickerAvailable && (it.hour != getHour() || it.minute != getMinute()))
    } ?: false

    fun getHour() = time_picker.hour
    fun getMinute() = time_picker.minute
    fun getPickerId() = pickerId

    fun setValueTextBlueIfChecked(isChecked: Boolean) {
        val textColor = if (isChecked) R.color.blue else R.color.grey
        departure_time_value.setTextColor(resources.getColor(textColor, null))
    }

    private fun disablePicker() {
        radio_button.isEnabled = false
        hideTimePicker()
    }

    // Drives both the picker and the label from one place; only user edits pass true and reach the
    // listener.
    private fun setHoursMinutes(hour: Int, minute: Int, notifyDataChange: Boolean) {
        time_picker.hour = hour
        time_picker.minute = minute
        updateLabel(hour, minute)
        if (notifyDataChange) {
            listener?.onDepartureTimePickerChanged()
        }
    }

    // Unchecking by the user is reverted; only checking is propagated
    private val onCheckedChangeListener = CompoundButton.OnCheckedChangeListener { buttonView, isChecked ->
        if (isChecked) {
            setChecked(true)
            // Runs after setChecked(true) has shown the picker, so the owner gets the id of a
            // picker that is already open.
            listener?.onDepartureTimePickerChecked(pickerId)
        } else {
            // Sets the button back to checked without telling the listener.
            buttonView.isChecked = true
        }
    }

    private fun updateLabel(hour: Int, minute: Int) {
        // Formats with the is24HourFormat value stored by setup, which defaults to true before
        // setup runs.
        departure_time_value.text = TimeUtils.MinutesFromMidnight.format(context, is24HourFormat, hour, minute)
    }

    private fun showTimePicker() = time_picker.apply {
        visibility = VISIBLE
    }

    private fun hideTimePicker() = time_picker.apply {
        visibility = GONE
    }
}
