/*
 * Builds the two display strings for one day of a station's opening hours: the weekday name, and
 * either a closed notice or a from-to time range. Both are computed once at construction, so a
 * later change of the device's 24-hour setting or language shows only in newly created items.
 */
package com.ixtatia.ris.enterprise.mymap.ui.chargingpoint.items

import android.content.Context
import com.ixtatia.ris.enterprise.mymap.BR
import com.ixtatia.ris.enterprise.mymap.R
import com.ixtatia.ris.enterprise.mymap.features.charging.ChargingStationOpeningTimeData
import com.ixtatia.ris.enterprise.mymap.livedata.NonNullableLiveData
import com.ixtatia.ris.enterprise.mymap.recyclerview.MultipleRecyclerItem
import com.ixtatia.ris.enterprise.shared.utils.TimeUtils
import com.ixtatia.ris.enterprise.shared.utils.UnitProvider

class OpeningTimeEntryItem(timeData: ChargingStationOpeningTimeData, context: Context): MultipleRecyclerItem() {

    override fun getLayoutRes(): Int = R.layout.item_charging_opening_time_entry

    override fun getModelId(): Int = BR.item

    /**
     * A weekday that the formatter returns null for is shown as an empty string.
     */
    val day: NonNullableLiveData<String> = NonNullableLiveData(TimeUtils.WeekDay.format(context, timeData.dayOfWeek) ?: "")
    val openingPeriod: NonNullableLiveData<String> = NonNullableLiveData(getOpeningPeriod(timeData, context))

    companion object {
        private fun getOpeningPeriod(timeData: ChargingStationOpeningTimeData, context: Context): String {
            // Closed days skip the times entirely, whatever from and to hold.
            return if (timeData.closed) {
                context.resources.getString(R.string.mystar_charging_station_closed_text)
            } else {
                val timeFrom = TimeUtils.Format.time(context, UnitProvider.is24HourFormat(), timeData.from)
                val timeTo = TimeUtils.Format.time(context, UnitProvider.is24HourFormat(), timeData.to)
                "$timeFrom - $timeTo"
            }
        }
    }
}
