/*
 * Wires the seven day checkboxes of the weekly profile dialog to its view model. Each click maps
 * the clicked box to a Day, adds or removes that day in the view model's selectedDays, and then
 * signals a change on that list so observers redraw.
 */
package com.ixtatia.mycar.screen.leafpage.zev.departuretime2.dialog

import android.widget.CheckBox
import androidx.lifecycle.LifecycleOwner
import com.ixtatia.mbcarkit.business.model.vehicle.Day
import com.ixtatia.mycar.databinding.DialogEditWeeklyProfileBinding
import com.ixtatia.mycar.screen.shared.recyclerview.setOnClickListenerWithLifecycleOwner

object EditWeeklyProfileHelper {

    /**
     * Each listener reads viewModel when the click happens, not when it is registered, so a
     * binding whose viewModel is still null at click time changes nothing.
     */
    fun DialogEditWeeklyProfileBinding.setOnDaySelectionChanged(
        owner: LifecycleOwner
    ) {
        val checkBoxes = listOf(
            day1,
            day2,
            day3,
            day4,
            day5,
            day6,
            day7
        )
        for (checkBox in checkBoxes) {
            checkBox.setOnClickListenerWithLifecycleOwner(owner) {
                val day = getDaySelection(checkBox, this)
                handleDayInList(day, checkBox.isChecked, viewModel)
                viewModel?.selectedDays?.dispatchChange()
            }
        }
    }

    /**
     * Matches by identity against day1 to day6, which map to Monday to Saturday in order; any
     * other box, day7 included, falls through to Sunday.
     */
    internal fun getDaySelection(checkBox: CheckBox, binding: DialogEditWeeklyProfileBinding): Day {
        return when(checkBox) {
            binding.day1 -> Day.MONDAY
            binding.day2 -> Day.TUESDAY
            binding.day3 -> Day.WEDNESDAY
            binding.day4 -> Day.THURSDAY
            binding.day5 -> Day.FRIDAY
            binding.day6 -> Day.SATURDAY
            else -> Day.SUNDAY
        }
    }

    internal fun handleDayInList(
        day: Day,
        add: Boolean,
        viewModel: EditWeeklyProfileViewModel?
    ) {
        if (viewModel != null) {
            // Copying into a set drops duplicates, so checking an already selected day keeps one
            // entry; the set keeps insertion order, so [MONDAY, FRIDAY] plus WEDNESDAY becomes
            // [MONDAY, FRIDAY, WEDNESDAY].
            val days = viewModel.selectedDays.value.toMutableSet()
            if (add) days.add(day)
            else days.remove(day)
            // The backing list is cleared in place first, so the following add leaves exactly the
            // computed days.
            viewModel.selectedDays.value.clear()
            viewModel.selectedDays.addAllAndDispatch(days.toList())
        }
    }
}
