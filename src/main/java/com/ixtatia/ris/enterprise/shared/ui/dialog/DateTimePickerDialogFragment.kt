/*
 * Shows a date picker and a 24-hour time picker, both preset from the arguments, and reports the
 * chosen moment to a DateTimePicker. The Builder only fills a Bundle; onCreateDialog reads
 * everything back from the arguments, so the dialog needs nothing but them to be built again. The
 * answer goes to the parent fragment if it implements the interface, else to the activity. The
 * picker given to the Builder is not kept.
 */
package com.ixtatia.ris.enterprise.shared.ui.dialog

import android.app.AlertDialog
import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.widget.DatePicker
import android.widget.TimePicker
import androidx.fragment.app.DialogFragment
import com.ixtatia.ris.enterprise.shared.R
import java.util.Calendar
import java.util.Date

/**
 * Picks a date and a time of day. The answer goes to the [DateTimePicker] that shows the dialog (its parent
 * fragment, else its activity), with the picker id given to the builder.
 */
class DateTimePickerDialogFragment : DialogFragment() {

    /**
     * Resolved again on every access, not stored, so each click asks the host of that moment.
     */
    private val picker get() = (parentFragment as? DateTimePicker) ?: (activity as? DateTimePicker)

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val args = requireArguments()
        val pickerId = args.getInt(ARG_PICKER_ID)
        val layout = LayoutInflater.from(requireContext()).inflate(R.layout.layout_date_time_picker, null)
        val datePicker = layout.findViewById<DatePicker>(R.id.date_picker)
        val timePicker = layout.findViewById<TimePicker>(R.id.time_picker)
        // Without a preselected date, both pickers start at the current time.
        val preselected = Calendar.getInstance().apply {
            if (args.containsKey(ARG_PRESELECTED)) timeInMillis = args.getLong(ARG_PRESELECTED)
        }
        // The Builder skips null dates, so an absent key means no limit on that side.
        if (args.containsKey(ARG_MIN_DATE)) datePicker.minDate = args.getLong(ARG_MIN_DATE)
        if (args.containsKey(ARG_MAX_DATE)) datePicker.maxDate = args.getLong(ARG_MAX_DATE)
        datePicker.updateDate(preselected.get(Calendar.YEAR), preselected.get(Calendar.MONTH), preselected.get(Calendar.DAY_OF_MONTH))
        timePicker.setIs24HourView(true)
        timePicker.hour = preselected.get(Calendar.HOUR_OF_DAY)
        timePicker.minute = preselected.get(Calendar.MINUTE)
        // The answer takes the picked day, hour and minute in the default time zone, with seconds
        // and milliseconds zeroed: 14:30 picked gives 14:30:00.000.
        return AlertDialog.Builder(requireContext())
            .setTitle(args.getString(ARG_TITLE))
            .setView(layout)
            .setPositiveButton(args.getString(ARG_POSITIVE)) { _, _ ->
                val selected = Calendar.getInstance().apply {
                    set(datePicker.year, datePicker.month, datePicker.dayOfMonth, timePicker.hour, timePicker.minute, 0)
                    set(Calendar.MILLISECOND, 0)
                }
                // When neither the parent fragment nor the activity implements DateTimePicker, the
                // answer is dropped.
                picker?.onPickDateTime(selected.time, pickerId)
            }
            .setNegativeButton(args.getString(ARG_NEGATIVE)) { _, _ -> picker?.onCancelSelectDateDialog(pickerId) }
            .create()
    }

    /** Builds the dialog for [picker], which shows it and gets its answer. */
    class Builder(@Suppress("UNUSED_PARAMETER") picker: DateTimePicker) {
        private val args = Bundle()

        fun withTitle(title: String?) = apply { args.putString(ARG_TITLE, title) }
        /**
         * A null date adds no key, so it leaves the limit or preselection unset.
         */
        fun setMaxDate(date: Date?) = apply { date?.let { args.putLong(ARG_MAX_DATE, it.time) } }
        fun setMinDate(date: Date?) = apply { date?.let { args.putLong(ARG_MIN_DATE, it.time) } }
        fun setPickerId(id: Int) = apply { args.putInt(ARG_PICKER_ID, id) }
        fun withPreselectedDate(date: Date?) = apply { date?.let { args.putLong(ARG_PRESELECTED, it.time) } }
        fun withPositiveButton(label: String) = apply { args.putString(ARG_POSITIVE, label) }
        fun withNegativeButton(label: String) = apply { args.putString(ARG_NEGATIVE, label) }
        fun build() = DateTimePickerDialogFragment().apply { arguments = args }
    }

    private companion object {
        const val ARG_TITLE = "title"
        const val ARG_PICKER_ID = "pickerId"
        const val ARG_PRESELECTED = "preselected"
        const val ARG_MIN_DATE = "minDate"
        const val ARG_MAX_DATE = "maxDate"
        const val ARG_POSITIVE = "positive"
        const val ARG_NEGATIVE = "negative"
    }
}
