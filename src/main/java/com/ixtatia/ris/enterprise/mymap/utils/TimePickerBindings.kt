/*
 * Two-way data binding for a TimePicker bound to a minutes-from-midnight Int, plus a one-way
 * adapter that checks a day CheckBox.
 */
package com.ixtatia.ris.enterprise.mymap.utils

import android.widget.CheckBox
import android.widget.TimePicker

import androidx.databinding.BindingAdapter
import androidx.databinding.InverseBindingAdapter
import androidx.databinding.InverseBindingListener

import com.ixtatia.mbcarkit.business.model.vehicle.Day
import com.ixtatia.ris.enterprise.shared.utils.TimeUtils.MinutesFromMidnight

import kotlin.jvm.JvmStatic

object TimePickerBindings {
    /**
     * Data binding calls this after bindTimeAttrChanged fires, to read the picker's hour and
     * minute back as one Int.
     */
    @InverseBindingAdapter(attribute = "bindTime", event = "bindTimeAttrChanged")
    @JvmStatic fun bindTimePickerInverseBindingAdapter(timePicker: TimePicker): Int =
            with (timePicker) { MinutesFromMidnight.from(hour, minute) }

    /**
     * Replaces any existing OnTimeChangedListener. Every time change notifies data binding, which
     * then calls the inverse adapter above.
     */
    @BindingAdapter(value = ["bindTimeAttrChanged"], requireAll = false)
    @JvmStatic fun bindRatingChanged(timePicker: TimePicker, changed: InverseBindingListener) {
        timePicker.setOnTimeChangedListener { _, _, _ -> changed.onChange() }
    }

    @BindingAdapter("bindTime")
    @JvmStatic fun setTimeToTimePickerView(timePicker: TimePicker, time: Int) {
        timePicker.apply {
            hour = MinutesFromMidnight.getHours(time)
            minute = MinutesFromMidnight.getMinutes(time)
        }
    }

    /**
     * Both attributes are required, and the box is checked exactly when tag is in days.
     */
    @BindingAdapter("bindDay", "dayTag")
    @JvmStatic fun setDaySelectedByTag(checkBox: CheckBox, days: List<Day>, tag: Day) {
        checkBox.isChecked = days.contains(tag)
    }
}
