/*
 * Binds a ProfileEntryItem to its row view by observing the item's live data for days, time,
 * enabled state and blocking, each observer tied to the given lifecycle owner. The edit button and
 * the enable switch feed user actions back to the item, and the switch path reaches the
 * WeeklyProfileManager through notifyEnableStateChanged.
 */
package com.ixtatia.mycar.screen.leafpage.zev.departuretime2.items.profileentry

import android.content.res.Resources
import android.view.View
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import com.ixtatia.mycar.R
import com.ixtatia.mycar.screen.shared.recyclerview.DynamicRecyclerViewBinder
import com.ixtatia.mycar.screen.shared.recyclerview.setOnCheckedChangeListenerWithLifecycleOwner
import com.ixtatia.mycar.screen.shared.recyclerview.setOnClickListenerWithLifecycleOwner
import com.ixtatia.ris.enterprise.shared.utils.TimeUtils
import com.ixtatia.ris.enterprise.shared.utils.UnitProvider
import kotlinx.android.synthetic.main.item_departure_time2_profile_entry.view.*

class ProfileEntryViewBinder : DynamicRecyclerViewBinder<ProfileEntryItem>() {

    companion object {
        const val ALPHA_DISABLED = 0.6f
        const val ALPHA_ENABLED = 1f
    }

    override fun mapView(view: View, item: ProfileEntryItem, owner: LifecycleOwner) {

        // An empty day list shows a today-or-tomorrow label instead, and a day that cannot be
        // formatted shows the placeholder string. The label uses the time value read when the days
        // change.
        item.getSelectedDays().observe(owner, Observer { selectedDays ->
            view.days.text =
                selectedDays
                    .takeIf { it.isNotEmpty() }
                    ?.joinToString {
                        TimeUtils.WeekDay.format(view.context,
                            it,
                            true) ?: view.context.getString(R.string.placeholder_value)
                    }
                    ?: TimeUtils.MinutesFromMidnight.getTodayOrTomorrow(item.getMinutesFromMidnight().value,
                        view.context)
        })

        item.getMinutesFromMidnight().observe(owner,
            Observer { minutes ->
                view.time.text =
                    TimeUtils.MinutesFromMidnight.format(view.context,
                        UnitProvider.is24HourFormat(),
                        TimeUtils.MinutesFromMidnight.getHours(minutes),
                        TimeUtils.MinutesFromMidnight.getMinutes(minutes)).toLowerCase()
            })

        item.isEnabled().observe(owner, Observer { isEnabled ->
            view.enabled.isChecked = isEnabled
        })

        // While blocking, the day text is dimmed to 0.6 alpha and the switch is disabled.
        item.isBlocking.observe(owner, Observer { isBlocking ->
            view.days.alpha = if (isBlocking) ALPHA_DISABLED else ALPHA_ENABLED
            view.enabled.isEnabled = isBlocking.not()
        })

        view.edit.setOnClickListenerWithLifecycleOwner(owner) {
            // The edit button stays clickable, but clicks are ignored while the item is blocking.
            if (item.isBlocking.value.not()) item.onShowEditDialog.sendEvent(item.profileEntry)
        }

        // The live data is set first, so its observer sees the new value before the profile
        // manager is told.
        view.enabled.setOnCheckedChangeListenerWithLifecycleOwner(owner) { _, isChecked ->
            item.isEnabled().value = isChecked
            item.notifyEnableStateChanged(isChecked)
        }
    }

    // Returns "Today" only when the given time is strictly later than now. For example, 480 at a
    // current 600 gives "Tomorrow".
    private fun getSingleDayName(
        minutesFromMidnight: Int,
        resources: Resources,
    ): String = when (minutesFromMidnight > TimeUtils.Current.getMinutesFromMidnight()) {
        true -> "Today"
        false -> "Tomorrow"
    }
}
