/*
 * Extends InfoDialog with a time picker whose chosen hour and minute go to a save callback. setup
 * with a TimePickerDialogConfig shows the picker and sets its 12- or 24-hour mode.
 * showWithHourAndMinute then presets the time and title, replaces the positive button's click
 * handler, and shows the dialog.
 */
package com.ixtatia.ris.enterprise.shared.ui.dialog

import android.content.Context
import android.view.View
import android.widget.TimePicker
import com.ixtatia.ris.enterprise.shared.R

class TimePickerDialog(context: Context) : InfoDialog(context) {

    private val timePicker: TimePicker = layout.findViewById(R.id.time_picker)

    fun setup(config: TimePickerDialogConfig) {
        super.setup(config)

        timePicker.visibility = View.VISIBLE
        timePicker.setIs24HourView(config.is24HourFormat)
    }

    fun showWithHourAndMinute(
        hour: Int,
        minute: Int,
        onSaveClickListener: (hour: Int, minute: Int) -> Unit,
        title: String,
    ) {
        timePicker.hour = hour
        timePicker.minute = minute
        txtTitle.text = title

        btnPositive.setOnClickListener {
            onSaveClickListener(timePicker.hour, timePicker.minute)
            dialog.dismiss()
        }

        super.show()
    }
}
