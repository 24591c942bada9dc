/*
 * Builds a per-weekday availability bar chart for a charging station, plus labels for the hour the
 * user highlights. Statistics, from the map data helper or from station data given to update,
 * become one bar-entry list per weekday. The selected day's list is wrapped in BarData and posted
 * to chartData. setSelectedDay and update both redraw through updateChartWithDataForDay, while
 * setHighlightedItem only rewrites the two labels from a bar's x (hour) and y (scaled busy level).
 */
package com.ixtatia.ris.enterprise.mymap.ui.chargingpoint.items.availabilityprognosis

import android.content.Context
import androidx.lifecycle.MutableLiveData
import com.ixtatia.mbcarkit.business.model.vehicle.Day
import com.ixtatia.ris.enterprise.mymap.BR
import com.ixtatia.ris.enterprise.mymap.R
import com.ixtatia.ris.enterprise.mymap.features.charging.ChargingStationData
import com.ixtatia.ris.enterprise.mymap.helper.MapDataHelper
import com.ixtatia.ris.enterprise.mymap.livedata.NonNullableLiveData
import com.ixtatia.ris.enterprise.mymap.recyclerview.MultipleRecyclerItem
import com.ixtatia.ris.enterprise.shared.utils.TimeUtils
import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.data.Entry
import com.rallerio.mmcharge.common.Weekday
import com.rallerio.mmcharge.common.chargingStation.AvailabilityStatistics

class AvailabilityPrognosis(val context: Context, private val mapDataHelper: MapDataHelper) : MultipleRecyclerItem() {

    companion object {
        const val CHART_HIGHLIGHT_NON_TRANSPARENT_ALPHA = 255
        /**
         * Multiplier applied to the history values shown in the chart.
         */
        const val CHART_VALUE_MULTIPLIER = 100
        const val NO_LABEL = ""
    }

    private val stationData = MutableLiveData<ChargingStationData>()
    /**
     * Helper object used directly, not instantiated; init passes this item to it before any chart
     * data is built.
     */
    private val chartHelper = AvailabilityPrognosisChartHelper
    /**
     * Busy-level bands on the scaled 0..100 values; 0..33, and anything outside 0..100, falls
     * through to the normal-hour label in getBusyLevelFormatted.
     */
    private val busyLevelBusy = 34..66
    private val busyLevelRushHour = 67..100
    var chartData = MutableLiveData<BarData>()
    val selectedDay = NonNullableLiveData(Weekday.Monday)
    val selectedHourFormatted = NonNullableLiveData(getCurrentTimeFormatted())
    val selectedHourBusyLevelFormatted = NonNullableLiveData(NO_LABEL)
    /**
     * Holds one entry list per Weekday value, positioned by ordinal, or stays empty when there are
     * no statistics, which makes updateChartWithDataForDay return early.
     */
    private var barEntriesPerDay: List<List<BarEntry>> = ArrayList()

    /**
     * stationData is still unset here, so unless mapDataHelper.umvs() is true, barEntriesPerDay is
     * empty and no chart is posted until update supplies data. The selected day starts as today.
     */
    init {
        chartHelper.setItem(this)
        barEntriesPerDay = getBarEntriesFromStationData()
        setSelectedDay(toWeekday(Day.values()[TimeUtils.WeekDay.getIndexOfToday()]))
        updateChartWithDataForDay(selectedDay.value!!)
    }

    override fun getLayoutRes(): Int =
        R.layout.item_charging_point_availability_prognosis

    override fun getModelId(): Int =
        BR.item

    /**
     * Replaces the station data, rebuilds every day's entries and redraws the currently selected
     * day.
     */
    fun update(data: ChargingStationData) {
        stationData.value = data
        barEntriesPerDay = getBarEntriesFromStationData()
        updateChartWithDataForDay(selectedDay.value!!)
    }

    fun setSelectedDay(day: Weekday) {
        selectedDay.value = day
        updateChartWithDataForDay(day)
    }

    /**
     * Example: a bar at x = 14 and y = 50 gives the time 840 minutes after midnight and the
     * busy-hour label.
     */
    fun setHighlightedItem(entry: Entry) {
        selectedHourFormatted.value = getTimeFormatted(entry.x)
        selectedHourBusyLevelFormatted.value = getBusyLevelFormatted(entry.y)
    }

    private fun getBarEntriesFromStationData(): List<List<BarEntry>> {
        // When umvs() is true, the helper's statistics are used and any station data is ignored.
        val statisticsPerDay = if (mapDataHelper.umvs()) {
            mapDataHelper.maps()
        } else {
            stationData.value?.statistics?: emptyList()
        }
        return getBarEntriesGroupedByDay(statisticsPerDay)
    }

    private fun updateChartWithDataForDay(day: Weekday) {
        // barEntriesPerDay is either empty or holds one list per Weekday value, so after this
        // check, indexing by ordinal stays in range.
        if (barEntriesPerDay.isEmpty()) {
            return
        }
        val barEntries = barEntriesPerDay[day.ordinal]
        val chartSetForDay = BarDataSet(barEntries, "")
        chartSetForDay.color = context.getColor(R.color.availability_prognosis_bars_color)
        chartSetForDay.highLightColor = context.getColor(R.color.availability_prognosis_highlight_color)
        chartSetForDay.highLightAlpha = CHART_HIGHLIGHT_NON_TRANSPARENT_ALPHA
        val data = BarData(chartSetForDay)
        data.setDrawValues(false)
        data.setValueTextColors(mutableListOf(R.color.availability_prognosis_text_color))
        // postValue lets this run off the main thread; observers get the data later on the main
        // thread.
        chartData.postValue(data)
    }

    private fun getBarEntriesGroupedByDay(statisticsPerDay: List<AvailabilityStatistics>): List<List<BarEntry>> {
        val statisticsPerDayCalculated = mutableListOf<List<BarEntry>>()
        val seenDays = hashSetOf<Weekday>()
        // seenDays.add returns false for repeats, so only the first statistics per weekday are
        // kept. Each is then placed at its weekday's ordinal, with an empty list for missing days.
        val firstPerDay = statisticsPerDay.filter { seenDays.add(it.weekday) }.associateBy { it.weekday }
        if (firstPerDay.isEmpty()) {
            return statisticsPerDayCalculated
        }
        // Adding in Weekday.values() order makes each list index equal that weekday's ordinal.
        Weekday.values().forEach { weekday ->
            statisticsPerDayCalculated.add(firstPerDay[weekday]?.let { getBarEntriesForDay(it) } ?: emptyList())
        }
        return statisticsPerDayCalculated
    }

    /**
     * Each history slot becomes one bar, with its index as the x position and its value times 100
     * as the height; for example, 0.5 becomes 50.
     */
    private fun getBarEntriesForDay(statisticsPerDay: AvailabilityStatistics): List<BarEntry> {
        return statisticsPerDay.history.mapIndexed { index, isAvailable ->
            var figure = isAvailable.toFloat()
            // Scale the history value for the chart
            figure *= CHART_VALUE_MULTIPLIER
            BarEntry(index.toFloat(), figure)
        }
    }

    private fun toWeekday(day: Day) = when (day) {
        Day.MONDAY -> Weekday.Monday
        Day.TUESDAY -> Weekday.Tuesday
        Day.WEDNESDAY -> Weekday.Wednesday
        Day.THURSDAY -> Weekday.Thursday
        Day.FRIDAY -> Weekday.Friday
        Day.SATURDAY -> Weekday.Saturday
        Day.SUNDAY -> Weekday.Sunday
        Day.UNKNOWN -> Weekday.Unknown
    }

    private fun getCurrentTimeFormatted() = TimeUtils.Format.time(context, true)

    /**
     * The fraction is dropped, so 13.7 becomes hour 13, which is 780 minutes.
     */
    private fun getTimeFormatted(hourIndex: Float) =
            TimeUtils.MinutesFromMidnight.format(context, true, hourIndex.toInt() * 60)

    /**
     * Truncates before matching, so 66.9 counts as 66 (busy) while 67.0 is rush hour, and 33.9
     * becomes 33, which is normal.
     */
    private fun getBusyLevelFormatted(busyLevel: Float): String {
        val busyLevelRounded = busyLevel.toInt()
        return context.getString(when {
            busyLevelRushHour.contains(busyLevelRounded) -> R.string.mystar_charging_point_availabilityprognosis_rushhour_label
            busyLevelBusy.contains(busyLevelRounded) -> R.string.mystar_charging_point_availabilityprognosis_busyhour_label
            else -> R.string.mystar_charging_point_availabilityprognosis_normalhour_label
        })
    }
}
