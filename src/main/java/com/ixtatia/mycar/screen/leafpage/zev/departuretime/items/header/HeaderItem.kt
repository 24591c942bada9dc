/*
 * Header item that holds the next departure time and a disabled flag as live data, which
 * HeaderViewBinder observes.
 */
package com.ixtatia.mycar.screen.leafpage.zev.departuretime.items.header

import com.ixtatia.mycar.R
import com.ixtatia.mycar.screen.leafpage.zev.departuretime.DepartureTimeViewState
import com.ixtatia.mycar.screen.shared.recyclerview.DynamicRecyclerItem
import com.ixtatia.ris.enterprise.mymap.livedata.NonNullableLiveData

class HeaderItem : DynamicRecyclerItem() {

    /**
     * Shows "00:00" until update is first called.
     */
    val nextDepartureTime = NonNullableLiveData("00:00")
    val isDepartureModeDisabled = NonNullableLiveData(false)


    /**
     * Copies both fields from the screen state, which makes the binder's observers repaint.
     */
    fun update(state: DepartureTimeViewState) {
        nextDepartureTime.value = state.nextDepartureTime
        isDepartureModeDisabled.value = state.isDepartureModeDisabled
    }

    override fun getLayoutRes(): Int = R.layout.item_departure_time_header
    override fun createViewBinder(): HeaderViewBinder = HeaderViewBinder()
}
