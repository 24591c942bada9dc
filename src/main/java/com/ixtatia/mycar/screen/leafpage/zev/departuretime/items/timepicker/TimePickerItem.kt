/*
 * Holds the state of a departure time picker row as two non-null live values: the 24-hour flag and
 * the current time. TimePickerViewBinder writes user edits into currentTime and then calls
 * notifyItemChange, which runs the callback passed to the constructor. innerStateHash covers both
 * values, so a change to either one changes the hash.
 */
package com.ixtatia.mycar.screen.leafpage.zev.departuretime.items.timepicker

import androidx.annotation.LayoutRes
import com.ixtatia.mycar.R
import com.ixtatia.mycar.screen.leafpage.zev.departuretime.DepartureTimeMappingHelper.DEFAULT_ONCE_DEPARTURE_TIME
import com.ixtatia.mycar.screen.leafpage.zev.departuretime.items.ItemChangeListener
import com.ixtatia.mycar.screen.shared.recyclerview.DynamicRecyclerItem
import com.ixtatia.ris.enterprise.mymap.livedata.NonNullableLiveData
import com.ixtatia.ris.enterprise.shared.utils.addHash
import com.ixtatia.ris.enterprise.shared.utils.initHash

class TimePickerItem(private val onItemChanged: () -> Unit) : DynamicRecyclerItem(), ItemChangeListener {

    val is24HourFormat = NonNullableLiveData(false)
    val currentTime = NonNullableLiveData(DEFAULT_ONCE_DEPARTURE_TIME) // Default value is 7:30 (7 * 60 + 30)

    fun update(time: Int?) {
        // A null time leaves currentTime as it was, so update(null) keeps the default or the last
        // value.
        time?.let { currentTime.value = it }
    }

    @LayoutRes
    override fun getLayoutRes(): Int = R.layout.item_departure_time_time_picker

    override fun createViewBinder(): TimePickerViewBinder = TimePickerViewBinder()

    override fun notifyItemChange() {
        onItemChanged()
    }

    /**
     * The hash is built from both live values in a fixed order, starting from initHash.
     */
    override fun innerStateHash(): Int = initHash()
            .addHash(is24HourFormat.value)
            .addHash(currentTime.value)
}
