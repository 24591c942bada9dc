/*
 * Backs the parking opening-hours header: it exposes the off-street point's all-day and open-now
 * flags, a one-line summary text, a day-sorted list of opening times for the details, and an
 * expanded/collapsed toggle. Construction fills the list through update() and then posts the
 * summary. Both read the same parkingPoint, so calling update() again rebuilds the list from its
 * current data, while the summary is not recomputed.
 */
package com.ixtatia.ris.enterprise.mymap.ui.parking.items

import android.content.Context

import androidx.lifecycle.MutableLiveData

import com.ixtatia.mbuikit.components.recyclerview.MutableLiveArrayList
import com.ixtatia.ris.enterprise.mymap.BR
import com.ixtatia.ris.enterprise.mymap.R
import com.ixtatia.ris.enterprise.mymap.domain.ParkingPoint
import com.ixtatia.ris.enterprise.mymap.domain.ParkingSpotOpeningTimeData
import com.ixtatia.ris.enterprise.mymap.recyclerview.MultipleRecyclerItem
import com.ixtatia.ris.enterprise.shared.utils.TimeUtils
import com.ixtatia.ris.enterprise.shared.utils.UnitProvider

class ParkingOpeningTime(
    private val context: Context,
    private val parkingPoint: ParkingPoint
) : MultipleRecyclerItem() {


    /**
     * Both flags stay null when the point has no off-street data.
     */
    val isOpenAllDay = MutableLiveData(parkingPoint.offStreetPoint?.openAllDay)
    val openNow = MutableLiveData(parkingPoint.offStreetPoint?.openNow)
    val parkingTimeText = MutableLiveData<String>()
    val openingTimeList = MutableLiveArrayList<ParkingSpotOpeningTimeData>()
    val showParkingTimeDetails = MutableLiveData(false)

    init {
        update()
        parkingTimeText.postValue(getCurrentOpenTime(context))
    }

    override fun getLayoutRes(): Int = R.layout.item_parking_opening_hours_header

    override fun getModelId(): Int = BR.item

    fun update() {
        // The list is emptied first so repeated calls do not duplicate entries. When the
        // off-street data or its opening times are null, the list is left empty.
        openingTimeList.value.clear()
        parkingPoint.offStreetPoint?.openingTimes?.let { openingTimes ->
            val sortedOpeningTimeOfAllDays =
                openingTimes.sortedBy { it.dayOfWeek.ordinal }
            // Entries are ordered by the declaration order of the dayOfWeek enum, not by the order
            // the data arrived in.
            openingTimeList.addAllAndDispatch(sortedOpeningTimeOfAllDays)
        }
    }

    fun onExpandIconClicked() {
        // A null value counts as collapsed, so the first click expands.
        if (showParkingTimeDetails.value == true) {
            showParkingTimeDetails.postValue(false)
        } else {
            showParkingTimeDetails.postValue(true)

        }
    }

    private fun getCurrentOpenTime(context: Context): String {
        // Returns the first entry whose formatted day name equals what WeekDay.format(context)
        // returns with no day argument. With no entries or no match, the closed label is returned.
        parkingPoint.offStreetPoint?.openingTimes?.forEach { parkingTimeData ->
            if (getParkingDay(parkingTimeData) == TimeUtils.WeekDay.format(context)) {
                return getOpenTimeValue(parkingTimeData)
            }
        }
        return context.resources.getString(R.string.mystar_parking_time_close_label)
    }

    private fun getOpenTimeValue(parkingTimeData: ParkingSpotOpeningTimeData): String {
        return "${context.resources.getString(R.string.time_span_separator)} " +
                "${TimeUtils.WeekDay.format(context, parkingTimeData.dayOfWeek)} " +
                "${TimeUtils.Format.parseTime(context, UnitProvider.is24HourFormat(), parkingTimeData.from)} " +
                context.resources.getString(R.string.mystar_parking_time_to) + " " +
                TimeUtils.Format.parseZonedTime(context, UnitProvider.is24HourFormat(), parkingTimeData.to)
    }

    fun getOpenHoursText(): String {
        return context.resources.getString(R.string.time_span_separator) + " " +
                context.resources.getString(R.string.mystar_charging_station_open_whole_day_text)
    }

    private fun getParkingDay(parkingTimeData: ParkingSpotOpeningTimeData): String {
        return TimeUtils.WeekDay.format(context, parkingTimeData.dayOfWeek).orEmpty()

    }
}
