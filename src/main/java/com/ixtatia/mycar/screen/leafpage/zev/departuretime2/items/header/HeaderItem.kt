/*
 * Recycler item for the departure-time header. It turns a DepartureTimeViewState into a display
 * string for the next departure plus a disabled flag, and HeaderViewBinder observes both. update
 * has to be called again whenever the state changes.
 */
package com.ixtatia.mycar.screen.leafpage.zev.departuretime2.items.header

import com.ixtatia.mycar.R
import com.ixtatia.mycar.screen.leafpage.zev.departuretime2.DepartureTimeHelper
import com.ixtatia.mycar.screen.leafpage.zev.departuretime2.DepartureTimeStatusLineState
import com.ixtatia.mycar.screen.leafpage.zev.departuretime2.DepartureTimeViewMapper
import com.ixtatia.mycar.screen.leafpage.zev.departuretime2.DepartureTimeViewState
import com.ixtatia.mycar.screen.shared.recyclerview.DynamicRecyclerItem
import com.ixtatia.ris.enterprise.mymap.livedata.NonNullableLiveData
import com.ixtatia.ris.enterprise.shared.utils.UnitProvider

class HeaderItem : DynamicRecyclerItem() {

    /**
     * Shows "00:00" until the first update.
     */
    val nextDepartureTime = NonNullableLiveData("00:00")

    val isDepartureModeDisabled = NonNullableLiveData(false)

    fun update(
            state: DepartureTimeViewState,
            viewMapper: DepartureTimeViewMapper
    ) {
        // Three cases: no info available gives NO_VALUE, no next departure gives the mapper's
        // no-time text, otherwise weekday and time are formatted.
        nextDepartureTime.value =
                if (state.statusLineState == DepartureTimeStatusLineState.NO_INFO_AVAILABLE) {
                    NO_VALUE
                } else {
                    state.nextDepartureTime?.let {
                        // Minutes counted from today's midnight can run past one day; the
                        // remainder keeps only the time of day, e.g. 1890 % 1440 = 450, i.e. 7:30,
                        // while weekDay carries the day.
                        viewMapper.mapToWeeklyDepartureTimeWithWeekdayAndTime(
                                weekday = it.weekDay,
                                // minutes in one day
                                time = it.minutesFromTodaysMidnight % DepartureTimeHelper.MINUTES_PER_DAY,
                                is24HourFormat = UnitProvider.is24HourFormat())
                    } ?: viewMapper.mapToNoTimeSet()
                }
        // Taken from the state in every case, including when no info is available.
        isDepartureModeDisabled.value = state.isDepartureModeDisabled
    }

    override fun createViewBinder(): HeaderViewBinder {
        return HeaderViewBinder()
    }

    override fun getLayoutRes(): Int =
        R.layout.item_departure_time2_header

    companion object {
        /**
         * Dash shown when the status line reports no information.
         */
        const val NO_VALUE = "-"
    }
}
