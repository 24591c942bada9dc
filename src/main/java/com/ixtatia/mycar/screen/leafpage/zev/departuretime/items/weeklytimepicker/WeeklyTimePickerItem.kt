/*
 * Models one weekly departure-time profile row for a recycler list. Its time, selected days, clock
 * format and expanded state are each kept in an observable holder seeded from the constructor
 * arguments. The lambdas passed in let the row report edits, ask to be removed and ask its owner
 * whether the profile limit is reached; the row only forwards these calls.
 */
package com.ixtatia.mycar.screen.leafpage.zev.departuretime.items.weeklytimepicker

import com.ixtatia.mbcarkit.business.model.vehicle.Day
import com.ixtatia.mbuikit.components.recyclerview.MutableLiveArrayList
import com.ixtatia.mycar.R
import com.ixtatia.mycar.screen.leafpage.zev.departuretime.items.ItemChangeListener
import com.ixtatia.mycar.screen.shared.recyclerview.DynamicRecyclerItem
import com.ixtatia.ris.enterprise.mymap.livedata.NonNullableLiveData
import com.ixtatia.ris.enterprise.shared.utils.addHash
import com.ixtatia.ris.enterprise.shared.utils.initHash

class WeeklyTimePickerItem(
    private val onItemChanged: () -> Unit,
    private val onDelete: (WeeklyTimePickerItem) -> Unit,
    private val onCheckMaxProfileCount: () -> Boolean,
    // minutes since midnight, 07:30
    time: Int = 450,
    selectedDays: List<Day> = emptyList(),
    is24HourFormat: Boolean = false,
    isExpanded: Boolean = false,
) : DynamicRecyclerItem(), ItemChangeListener {

    /**
     * Holds minutes since midnight; the default of 450 is 07:30.
     */
    val currentTime = NonNullableLiveData(time)
    val selectedDays = MutableLiveArrayList(selectedDays)
    val is24HourFormat = NonNullableLiveData(is24HourFormat)
    val isExpanded = NonNullableLiveData(isExpanded)

    /**
     * A null time is ignored, so the previous value stays.
     */
    fun update(time: Int?) {
        time?.let { currentTime.value = it }
    }

    override fun getLayoutRes(): Int = R.layout.item_depature_time_weekly_profile

    /**
     * Built only from time and days, so switching the clock format or expanding the row leaves the
     * identifier unchanged.
     */
    override fun getIdentifier() = initHash()
        .addHash(currentTime.value)
        .addHash(selectedDays.value.hashCode())

    override fun notifyItemChange() {
        onItemChanged()
    }

    /**
     * Unlike the identifier, this also includes the clock format, but the expanded state is in
     * neither hash.
     */
    override fun innerStateHash() = initHash()
        .addHash(is24HourFormat.value)
        .addHash(selectedDays.value)
        .addHash(currentTime.value)

    override fun createViewBinder(): WeeklyTimePickerViewBinder {
        return WeeklyTimePickerViewBinder()
    }

    fun deleteEvent() {
        onDelete(this)
    }

    fun checkMaxProfileCount(): Boolean {
        return onCheckMaxProfileCount()
    }
}
