/*
 * Links a TimePickerItem and an Android TimePicker in both directions. Item values reach the
 * picker through observers. A user edit goes back through a time-changed listener, which writes
 * the new time into item.currentTime and calls notifyItemChange. That write fires the currentTime
 * observer, which sets the picker again, and the tag guard stops this from looping back into the
 * listener. The listener is removed when the owner is destroyed.
 */
package com.ixtatia.mycar.screen.leafpage.zev.departuretime.items.timepicker

import android.view.View
import android.widget.TimePicker
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.lifecycle.OnLifecycleEvent
import com.ixtatia.mycar.R
import com.ixtatia.mycar.screen.shared.recyclerview.DynamicRecyclerViewBinder
import com.ixtatia.ris.enterprise.shared.utils.TimeUtils

class TimePickerViewBinder : DynamicRecyclerViewBinder<TimePickerItem>() {

    override fun mapView(view: View, item: TimePickerItem, owner: LifecycleOwner) {
        item.is24HourFormat.observe(owner, Observer {
            view.findViewById<TimePicker>(R.id.time_picker).setIs24HourView(it)
        })
        item.currentTime.observe(owner, Observer {
            setTimeToTimePickerView(view.findViewById(R.id.time_picker), it)
        })

        view.findViewById<TimePicker>(R.id.time_picker).setOnTimeChangedListenerWithLifecycleOwner(owner) { picker, hour, minute ->
            if (picker.tag != BLOCK_NOTIFICATION) {
                // The value is stored before notifyItemChange, so the change callback and
                // innerStateHash already see the new time.
                item.currentTime.value = TimeUtils.MinutesFromMidnight.from(hour, minute)
                item.notifyItemChange()
            }
        }
    }

    // The tag marks programmatic updates so the time changed listener ignores them
    private fun setTimeToTimePickerView(timePicker: TimePicker, time: Int) {
        // Order matters. The tag is set before both hour and minute are assigned, and each
        // assignment may fire the listener. If the tag were not cleared afterwards, later user
        // edits would be ignored.
        timePicker.tag = BLOCK_NOTIFICATION
        timePicker.hour = TimeUtils.MinutesFromMidnight.getHours(time)
        timePicker.minute = TimeUtils.MinutesFromMidnight.getMinutes(time)
        timePicker.tag = null
    }

    companion object {
        /**
         * The tag is an Any? that is compared with != against this boxed true, so a null tag never
         * blocks the listener.
         */
        const val BLOCK_NOTIFICATION = true

        fun TimePicker.setOnTimeChangedListenerWithLifecycleOwner(
                owner: LifecycleOwner,
                callback: (TimePicker, Int, Int) -> Unit
        ) {
            setOnTimeChangedListener { picker, hour, minute -> callback(picker, hour, minute) }
            // This observer clears the listener on ON_DESTROY, so the picker no longer refers to
            // the item. It then removes itself, so it runs only once.
            owner.lifecycle.addObserver(object : LifecycleObserver {
                @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
                fun onDestroy() {
                    setOnTimeChangedListener(null)
                    owner.lifecycle.removeObserver(this)
                }
            })
        }
    }

}
