/*
 * Renders one weekday row of parking opening times: the formatted day name and either a closed
 * label or a from-to span, both fixed at construction.
 */
package com.ixtatia.ris.enterprise.mymap.ui.parking.items

import android.content.Context
import android.content.res.Resources

import androidx.lifecycle.MutableLiveData

import com.ixtatia.ris.enterprise.mymap.BR
import com.ixtatia.ris.enterprise.mymap.R
import com.ixtatia.ris.enterprise.mymap.domain.ParkingSpotOpeningTimeData
import com.ixtatia.ris.enterprise.mymap.livedata.NonNullableLiveData
import com.ixtatia.ris.enterprise.mymap.recyclerview.MultipleRecyclerItem
import com.ixtatia.ris.enterprise.shared.utils.TimeUtils
import com.ixtatia.ris.enterprise.shared.utils.UnitProvider

class ParkingOpeningTimeItem(timeData: ParkingSpotOpeningTimeData, private val context: Context) :
    MultipleRecyclerItem() {

    val day = MutableLiveData(TimeUtils.WeekDay.format(context, timeData.dayOfWeek))
    /**
     * This can run in a property initializer because context is a constructor property and is
     * already set when it runs.
     */
    val openingPeriod = NonNullableLiveData(getOpeningPeriod(timeData, context.resources))


    override fun getLayoutRes(): Int = R.layout.item_parking_opening_time

    override fun getModelId(): Int = BR.item

    /**
     * When closed is true, from and to are ignored. Otherwise from goes through parseTime and to
     * through parseZonedTime, both honouring the 12/24-hour setting.
     */
    private fun getOpeningPeriod(timeData: ParkingSpotOpeningTimeData, resources: Resources) = if (timeData.closed) {
        resources.getString(R.string.mystar_parking_time_close_label)
    } else {
        TimeUtils.Format.parseTime(context, UnitProvider.is24HourFormat(), timeData.from) + " " +
                resources.getString(R.string.mystar_parking_time_to) + " " +
                TimeUtils.Format.parseZonedTime(context, UnitProvider.is24HourFormat(), timeData.to)
    }
}
