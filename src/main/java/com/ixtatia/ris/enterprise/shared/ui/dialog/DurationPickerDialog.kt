/*
 * Shows a dialog with two 24-hour time pickers for the start and end of a duration, whose minute
 * columns move in a set step. The constructor inflates the layout and builds the AlertDialog.
 * setup() must run first: it fills the labels, wires the three buttons and prepares both pickers.
 * showWithDuration() then loads one Duration and shows it. The pickers hold minutes as step
 * indices: minutes are divided by the step on the way in and multiplied by it on the way out, and
 * the shown Duration's id goes to whichever callback a button fires.
 */
package com.ixtatia.ris.enterprise.shared.ui.dialog

import android.app.AlertDialog
import android.content.Context
import android.content.res.Resources
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.InsetDrawable
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.NumberPicker
import android.widget.TextView
import android.widget.TimePicker

import com.ixtatia.mbuikit.widgets.buttons.MBPrimaryTextButton
import com.ixtatia.mbuikit.widgets.buttons.MBSecondaryTextButton
import com.ixtatia.ris.enterprise.shared.R

import java.text.DecimalFormat

class DurationPickerDialog(context: Context) {
    companion object {
        /**
         * Id given to callbacks until showWithDuration() stores the shown Duration's id.
         */
        const val ID_NOT_SET = -1
        /**
         * Side inset in dp; init converts it to pixels.
         */
        const val DIALOG_MARGINS = 16
        const val MINUTE_PICKER_MIN = 0
        /**
         * Highest real minute; with a step it becomes the highest index, e.g. 59 / 15 = 3.
         */
        const val MINUTE_PICKER_MAX = 59
        const val MINUTE_PICKER_STEP = 1
    }

    private lateinit var config: DurationPickerConfig
    /**
     * Set by setup(); showWithDuration() throws while it is false, so the lateinit config is never
     * read before it is assigned.
     */
    private var initialized = false

    private var dialog: AlertDialog
    private var layout: View
    private var id = ID_NOT_SET

    private val minuteFormatter = DecimalFormat("00")

    init {
        layout = LayoutInflater.from(context)
            .inflate(R.layout.layout_duration_dialog, null)
        dialog = AlertDialog.Builder(context)
            .setView(layout)
            .create()
        // Converts 16 dp to pixels, e.g. 32 px at density 2.0, and the transparent background is
        // inset by that much on every side.
        val sideMargins = DIALOG_MARGINS * context.resources.displayMetrics.density
        dialog.window?.setBackgroundDrawable(
            InsetDrawable(ColorDrawable(Color.TRANSPARENT), sideMargins.toInt())
        )
    }

    /**
     * Each call sets the labels and listeners again from the given config.
     */
    fun setup(config: DurationPickerConfig) {
        this.config = config

        layout.findViewById<TextView>(R.id.txt_title).text = config.title
        layout.findViewById<TextView>(R.id.txt_start_time).text = config.startTimeLabel
        layout.findViewById<TextView>(R.id.txt_end_time).text = config.endTimeLabel

        layout.findViewById<MBSecondaryTextButton>(R.id.btn_negative).text =
            config.buttonNegativeLabel
        layout.findViewById<MBPrimaryTextButton>(R.id.btn_positive).text =
            config.buttonPositiveLabel

        layout.findViewById<MBSecondaryTextButton>(R.id.btn_negative).setOnClickListener {
            config.onNegativeDismiss?.invoke(id)
            dialog.dismiss()
        }

        // Reads both pickers at click time and turns each minute index back into real minutes
        // before passing the id, the start and the end to the callback.
        layout.findViewById<MBPrimaryTextButton>(R.id.btn_positive).setOnClickListener {
            config.onPositiveDismiss?.invoke(
                id,
                layout.findViewById<TimePicker>(R.id.start_time_picker).hour,
                getMinuteWithCustomStepSize(
                    layout.findViewById(R.id.start_time_picker),
                    config.minuteStep
                ),
                layout.findViewById<TimePicker>(R.id.end_time_picker).hour,
                getMinuteWithCustomStepSize(
                    layout.findViewById(R.id.end_time_picker),
                    config.minuteStep
                ),
            )
            dialog.dismiss()
        }

        // The delete icon is only visible when showWithDuration() was asked to show it.
        layout.findViewById<ImageView>(R.id.btn_delete).setOnClickListener {
            config.onDeleteDismiss?.invoke(id)
            dialog.dismiss()
        }

        layout.findViewById<TimePicker>(R.id.start_time_picker).setIs24HourView(true)
        layout.findViewById<TimePicker>(R.id.end_time_picker).setIs24HourView(true)

        // Both pickers get the same step, so an index means the same minute in each.
        setCustomMinuteStepSize(
            layout.findViewById(R.id.start_time_picker),
            interval = config.minuteStep
        )

        setCustomMinuteStepSize(
            layout.findViewById(R.id.end_time_picker),
            interval = config.minuteStep
        )

        // A change on either picker checks whether start and end now match and, if so, moves the
        // end one step later.
        layout.findViewById<TimePicker>(R.id.start_time_picker).setOnTimeChangedListener { _, hourOfDay, minuteOfHour ->
            updateEndTimeIfNeeded(
                hourOfDay,
                minuteOfHour,
                layout.findViewById<TimePicker>(R.id.end_time_picker).hour,
                layout.findViewById<TimePicker>(R.id.end_time_picker).minute
            )
        }

        layout.findViewById<TimePicker>(R.id.end_time_picker).setOnTimeChangedListener { _, hourOfDay, minuteOfHour ->
            updateEndTimeIfNeeded(
                layout.findViewById<TimePicker>(R.id.start_time_picker).hour,
                layout.findViewById<TimePicker>(R.id.start_time_picker).minute,
                hourOfDay,
                minuteOfHour
            )
        }

        initialized = true
    }

    /**
     * Throws if setup() has not run. With showDeleteButton the edit title and the delete icon are
     * shown; otherwise the normal title is shown and the icon is hidden.
     */
    fun showWithDuration(duration: Duration, showDeleteButton: Boolean = false) {
        if (!initialized) {
            throw RuntimeException("Dear dev, please call setup() before show()")
        }
        layout.findViewById<TextView>(R.id.txt_title).text =
            if (showDeleteButton) config.editTitle else config.title
        layout.findViewById<ImageView>(R.id.btn_delete).visibility =
            if (showDeleteButton) View.VISIBLE else View.GONE

        id = duration.id
        layout.findViewById<TimePicker>(R.id.start_time_picker).hour = duration.startHour
        // The picker holds an index, so real minutes are divided by the step, e.g. 45 / 15 = 3; a
        // minute that is not a multiple of the step rounds down, so 50 / 15 is also 3.
        layout.findViewById<TimePicker>(R.id.start_time_picker).minute =
            duration.startMinute / config.minuteStep
        layout.findViewById<TimePicker>(R.id.end_time_picker).hour = duration.endHour
        layout.findViewById<TimePicker>(R.id.end_time_picker).minute =
            duration.endMinute / config.minuteStep
        dialog.show()
    }

    private fun setCustomMinuteStepSize(
        timePicker: TimePicker,
        minValue: Int = MINUTE_PICKER_MIN,
        maxValue: Int = MINUTE_PICKER_MAX,
        interval: Int = MINUTE_PICKER_STEP,
    ) {
        val minutePicker = getMinutePicker(timePicker)
        minutePicker?.let {
            // Clears the old labels first, so they are not held against the new min/max range
            // while it changes.
            it.displayedValues = null
            // The picker counts indices, e.g. 0..3 for step 15, while the labels below show the
            // real minutes 00, 15, 30, 45, one label for each index.
            it.minValue = minValue / interval
            it.maxValue = maxValue / interval

            // Pads each minute to two digits, e.g. 5 becomes "05".
            val formattedMinutes = (minValue..maxValue step interval).map {
                minuteFormatter.format(it)
            }
            it.displayedValues = formattedMinutes.toTypedArray()
        }
    }

    /**
     * Turns the selected index back into minutes, e.g. index 3 with step 15 gives 45; if the inner
     * picker is not found, the TimePicker's own minute is returned without scaling.
     */
    private fun getMinuteWithCustomStepSize(timePicker: TimePicker, interval: Int = 1): Int {
        val minutePicker = getMinutePicker(timePicker)
        return minutePicker?.value?.let {
            it * interval
        } ?: timePicker.minute
    }

    // Looks up the platform's internal minute NumberPicker inside a TimePicker
    private fun getMinutePicker(view: View): NumberPicker? {
        val minuteIdentifier = Resources.getSystem().getIdentifier("minute", "id", "android")
        return view.findViewById(minuteIdentifier)
    }

    /**
     * The minute arguments are step indices, not minutes. Only equal start and end times are
     * changed. The end minute moves on by one index and wraps at the label count, and a wrap also
     * moves the end hour on. For example, with step 15 and both at 10:45 (index 3), (3 + 1) % 4
     * gives 0, so the end becomes 11:00.
     */
    private fun updateEndTimeIfNeeded(
        startHour: Int,
        startMinuteShifted: Int,
        endHour: Int,
        endMinuteShifted: Int
    ) {
        if (startHour == endHour && startMinuteShifted == endMinuteShifted) {
            layout.findViewById<TimePicker>(R.id.end_time_picker)
                .apply {
                    // Nothing changes if the inner minute picker cannot be found.
                    getMinutePicker(this)?.let { endPicker ->
                        val nextValue = (startMinuteShifted + 1) % endPicker.displayedValues.size
                        minute = nextValue

                        if (nextValue == 0) {
                            hour = endHour + 1
                        }
                    }
                }
        }
    }
}
