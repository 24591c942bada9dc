package com.ixtatia.mycar.screen.leafpage.zev.departuretime.items.weeklytimepicker

import android.view.View
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView
import android.widget.TimePicker
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import com.ixtatia.mbcarkit.business.model.vehicle.Day
import com.ixtatia.mycar.R
import com.ixtatia.mycar.screen.leafpage.zev.departuretime.items.timepicker.TimePickerViewBinder.Companion.setOnTimeChangedListenerWithLifecycleOwner
import com.ixtatia.mycar.screen.shared.recyclerview.DynamicRecyclerViewBinder
import com.ixtatia.mycar.screen.shared.recyclerview.setOnClickListenerWithLifecycleOwner
import com.ixtatia.ris.enterprise.shared.utils.AnimationUtils
import com.ixtatia.ris.enterprise.shared.utils.TimeUtils
import com.ixtatia.ris.enterprise.shared.utils.TimeUtils.MinutesFromMidnight
import java.util.Locale

/**
 * A [DynamicRecyclerViewBinder] responsible for mapping a [WeeklyTimePickerItem] to the respective
 * view.
 */
class WeeklyTimePickerViewBinder :
  DynamicRecyclerViewBinder<WeeklyTimePickerItem>() {

  override fun mapView(
    view: View,
    item: WeeklyTimePickerItem,
    owner: LifecycleOwner
  ) {
    // Set the 24h dependent options of the TimePicker first.
    item.is24HourFormat.observe(owner, Observer {
      view.findViewById<TimePicker>(R.id.time_picker).setIs24HourView(it)
      // Re-post the current time so that the time strings pick up the new format.
      item.currentTime.postValue(item.currentTime.value)
    })
    item.isExpanded.observe(owner, Observer {
      handleExpansion(view,it)
    })
    item.currentTime.observe(owner, Observer {
      // Update the UI when the time changes
      val timePicker = view.findViewById<TimePicker>(R.id.time_picker)
      setTimeToTimePickerView(timePicker, it)
      setTimeStrings(
        view,
        it,
        item.is24HourFormat.value
      )
    })
    item.selectedDays.observe(owner, Observer {
      // Highlight the correct CheckBoxes
      setDaySelection(view, it)
    })
    view.findViewById<TimePicker>(R.id.time_picker).setOnTimeChangedListenerWithLifecycleOwner(
      owner
    ) { timePicker, hour, minute ->
      // Adjust the time only on manual change. A change initiated through the data item should
      // thus be ignored.
      if (!(timePicker.tag == true)) {
        item.currentTime.value = MinutesFromMidnight.from(hour, minute)
        item.notifyItemChange()
      }
    }



    val expandingViewIds =
      listOf(R.id.collapsed_days_of_week_summary, R.id.selected_time)
    expandingViewIds.forEach { id ->

      view.findViewById<View>(id).setOnClickListenerWithLifecycleOwner(owner) {
        // Expand only when collapsed, so repeated taps don't post redundant updates.
        if (!item.isExpanded.value) {
          item.isExpanded.postValue(true)
        }
      }
    }

    val collapseButton = view.findViewById<ImageView>(R.id.collapse_button)
    collapseButton.setOnClickListenerWithLifecycleOwner(owner) {
      item.isExpanded.postValue(false)
    }

    val deleteProfileButton = view.findViewById<ImageView>(R.id.delete_profile)
    deleteProfileButton.setOnClickListenerWithLifecycleOwner(owner) {
      item.deleteEvent()
      item.notifyItemChange()
    }

    // Set the listeners for the CheckBoxes
    val checkboxes =
      listOf(R.id.day1, R.id.day2, R.id.day3, R.id.day4, R.id.day5, R.id.day6, R.id.day7)
    checkboxes.forEach { id ->
      val checkBox = view.findViewById<CheckBox>(id)
      checkBox.setOnClickListenerWithLifecycleOwner(owner) {
        // Set the appropriate day in the list inside the Item
        setDaySelection(item, checkBox, view)
        // Mark the item that it has changed and inform the adapter.
        // Note: Since the selectedDays object is the same throughout the object,
        // a change should not happen, so we need to dispatch that change manually.
        item.selectedDays.dispatchChange()
        item.notifyItemChange()

        // Checked after the change has been applied and dispatched. If the limit is hit, the box
        // is unchecked and the same day is removed again, then the adapter is notified a second
        // time.
        if (item.checkMaxProfileCount()) {
          checkBox.isChecked = false
          // Revert change - Keep in mind that the isExpanded state is not taken into account
          // for this action.
          setDaySelection(item, checkBox, view)
          // Inform the adapter about the reverted change
          item.notifyItemChange()
        }
      }
    }
  }

  internal fun setDaySelection(
    item: WeeklyTimePickerItem,
    view: CheckBox,
    rootView: View
  ) {
    // Matches the clicked box against the views in rootView. A box that is not day1 to day7
    // changes nothing.
    when (view) {
      rootView.findViewById<CheckBox>(R.id.day1) -> handleDayInList(item, Day.MONDAY, view.isChecked)
      rootView.findViewById<CheckBox>(R.id.day2) -> handleDayInList(item, Day.TUESDAY, view.isChecked)
      rootView.findViewById<CheckBox>(R.id.day3) -> handleDayInList(item, Day.WEDNESDAY, view.isChecked)
      rootView.findViewById<CheckBox>(R.id.day4) -> handleDayInList(item, Day.THURSDAY, view.isChecked)
      rootView.findViewById<CheckBox>(R.id.day5) -> handleDayInList(item, Day.FRIDAY, view.isChecked)
      rootView.findViewById<CheckBox>(R.id.day6) -> handleDayInList(item, Day.SATURDAY, view.isChecked)
      rootView.findViewById<CheckBox>(R.id.day7) -> handleDayInList(item, Day.SUNDAY, view.isChecked)
    }
  }

  private fun handleDayInList(
    item: WeeklyTimePickerItem,
    day: Day,
    isAdded: Boolean
  ) {
    // The copy is an insertion-ordered set, so duplicates collapse and a newly checked day goes to
    // the end. With [FRIDAY] selected, checking Monday gives [FRIDAY, MONDAY]. The summary follows
    // this order, not weekday order.
    val modifiedDaySet = item.selectedDays.value.toMutableSet()
    if (isAdded) {
      modifiedDaySet.add(day)
    } else {
      modifiedDaySet.remove(day)
    }
    // Remove the old data and map the new day selection into it.
    // This avoids having to replace the list in the item.
    item.selectedDays.value.clear()
    item.selectedDays.addAllAndDispatch(modifiedDaySet.toList())
  }

  private fun setDaySelection(view: View, selectedDays: ArrayList<Day>) {
    // day1 to day7 map to Monday to Sunday here and in the click handler above. Both mappings must
    // stay in sync.
    Day.values().forEach {
      when (it) {
        Day.MONDAY -> {
          view.findViewById<CheckBox>(R.id.day1).isChecked = selectedDays.contains(it)
        }

        Day.TUESDAY -> {
          view.findViewById<CheckBox>(R.id.day2).isChecked = selectedDays.contains(it)
        }

        Day.WEDNESDAY -> {
          view.findViewById<CheckBox>(R.id.day3).isChecked = selectedDays.contains(it)
        }

        Day.THURSDAY -> {
          view.findViewById<CheckBox>(R.id.day4).isChecked = selectedDays.contains(it)
        }

        Day.FRIDAY -> {
          view.findViewById<CheckBox>(R.id.day5).isChecked = selectedDays.contains(it)
        }

        Day.SATURDAY -> {
          view.findViewById<CheckBox>(R.id.day6).isChecked = selectedDays.contains(it)
        }

        Day.SUNDAY -> {
          view.findViewById<CheckBox>(R.id.day7).isChecked = selectedDays.contains(it)
        }
          else -> Unit
      }
    }

    // An empty selection shows "-". Days that cannot be formatted fall back to the placeholder
    // string.
    view.findViewById<TextView>(R.id.collapsed_days_of_week_summary).text =
      if (selectedDays.isEmpty()) {
        "-"
      } else {
        selectedDays.joinToString { day ->
          TimeUtils.WeekDay.format(view.context, day, true)
            ?: view.context.getString(R.string.placeholder_value)
        }
      }
  }

  internal fun setTimeToTimePickerView(timePicker: TimePicker, time: Int) {
    // Flag the picker as being set from code before touching hour and minute, so the time-changed
    // listener skips these changes instead of writing them back into the item. The tag must be
    // cleared afterwards or real user scrolls would be ignored too.
    timePicker.tag = true
    timePicker.hour = MinutesFromMidnight.getHours(time)
    timePicker.minute = MinutesFromMidnight.getMinutes(time)
    // Set the tag to null since this tag is used to differentiate artificial changes from
    // manual user scroll actions
    timePicker.tag = null
  }

  internal fun setTimeStrings(view: View, time: Int, is24HourFormat: Boolean) {
    val selectedTimeView = view.findViewById<TextView>(R.id.selected_time)
    // The displayed time is always shown in lowercase.
    selectedTimeView.text = MinutesFromMidnight.format(
      view.context,
      is24HourFormat,
      MinutesFromMidnight.getHours(time),
      MinutesFromMidnight.getMinutes(time)
    )
      .lowercase(Locale.getDefault())
  }

  /**
   * Expanded shows the day boxes, picker, delete and collapse buttons and hides the summary.
   * Collapsed shows only the summary.
   */
  private fun handleExpansion(view: View, isExpanded: Boolean) {
    val checkboxes =
      listOf(R.id.day1, R.id.day2, R.id.day3, R.id.day4, R.id.day5, R.id.day6, R.id.day7)

    checkboxes.forEach { id ->
      (view.findViewById<CheckBox>(id)).visibility =
        if (isExpanded) View.VISIBLE else View.GONE
    }

    view.findViewById<TimePicker>(R.id.time_picker).visibility =
      if (isExpanded) View.VISIBLE else View.GONE

    view.findViewById<ImageView>(R.id.delete_profile).visibility =
      if (isExpanded) View.VISIBLE else View.GONE
    view.findViewById<ImageView>(R.id.collapse_button).visibility =
      if (isExpanded) View.VISIBLE else View.GONE
    view.findViewById<TextView>(R.id.collapsed_days_of_week_summary).visibility =
      if (isExpanded) View.GONE else View.VISIBLE

    // Animate only after every visibility change, so the new height includes them all.
    AnimationUtils.animateToNewHeight(view)
  }
}
