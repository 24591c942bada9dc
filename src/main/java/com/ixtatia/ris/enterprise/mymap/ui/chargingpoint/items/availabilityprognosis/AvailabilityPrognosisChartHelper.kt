/*
 * Configures an MPAndroidChart bar chart for an hourly availability prognosis and keeps a bar
 * highlighted. The singleton must get setItem before any chart setup, because the axis setup reads
 * the formatter that setItem creates and the selection callbacks forward to the stored item. setup
 * keeps the chart weakly, loads the current LiveData value as chart data, registers this object as
 * the selection listener and highlights the current hour. Selecting a bar records its entry, and
 * clearing the selection highlights that recorded entry again.
 */
package com.ixtatia.ris.enterprise.mymap.ui.chargingpoint.items.availabilityprognosis

import android.content.Context
import androidx.core.content.ContextCompat
import androidx.lifecycle.MutableLiveData
import com.ixtatia.ris.enterprise.mymap.R
import com.ixtatia.ris.enterprise.shared.utils.TimeUtils
import com.github.mikephil.charting.charts.BarChart
import com.github.mikephil.charting.components.AxisBase
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.formatter.ValueFormatter
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.listener.OnChartValueSelectedListener
import java.lang.ref.WeakReference

/**
 * Availability prognosis chart view (bar chart) helper.
 */
object AvailabilityPrognosisChartHelper : OnChartValueSelectedListener {

    // Held weakly: this object lives as long as the process, the chart only as long as its screen.
    private var barChart = WeakReference<BarChart>(null)
    /**
     * Last entry reported by onValueSelected. It stays null until a bar is selected, and while it
     * is null a cleared selection leaves nothing highlighted.
     */
    private var previouslyHighlightedEntry: Entry? = null
    private lateinit var availabilityPrognosisItem: AvailabilityPrognosis
    private lateinit var chartValueFormatter: AvailabilityPrognosisChartValueFormatter

    /**
     * Call this before setupYAxis or setupXAxis, since both read the lateinit formatter and would
     * throw if it were unset.
     */
    fun setItem(availabilityPrognosis: AvailabilityPrognosis) {
        availabilityPrognosisItem = availabilityPrognosis
        chartValueFormatter = AvailabilityPrognosisChartValueFormatter(availabilityPrognosis.context)
    }

    override fun onValueSelected(e: Entry?, h: Highlight?) {
        e?.let {
            availabilityPrognosisItem.setHighlightedItem(e)
            previouslyHighlightedEntry  = e
        }
    }

    /**
     * Tapping empty space or the already highlighted bar clears the selection, and re-highlighting
     * the last entry keeps that bar marked.
     */
    override fun onNothingSelected() {
        highlightPreviouslySelectedHour()
    }

    internal fun BarChart.setupYAxis() {
        this.axisLeft.apply {
            setDrawAxisLine(false)
            setDrawGridLines(true)
            setDrawLabels(false)
            setDrawZeroLine(false)
            enableGridDashedLine(CHART_GRID_DASH_LINE_LENGTH, CHART_GRID_DASH_SPACE_LENGTH, CHART_GRID_DASH_PHASE)
            // The range is fixed and does not follow the data, so bar heights are drawn against
            // 0..100 rather than against the largest value.
            axisMaximum = Y_AXIS_MAXIMUM.toFloat()
            axisMinimum = Y_AXIS_MINIMUM.toFloat()
            gridColor = ContextCompat.getColor(this@setupYAxis.context, R.color.availability_prognosis_grid_color)
            labelCount = Y_AXIS_LABEL_COUNT
            valueFormatter = chartValueFormatter
        }
    }

    internal fun BarChart.setupXAxis() {
        this.xAxis.apply {
            this.setDrawAxisLine(true)
            this.setDrawGridLines(false)
            this.axisLineColor = ContextCompat.getColor(this@setupXAxis.context,
                R.color.availability_prognosis_grid_color)
            this.labelCount = X_AXIS_LABEL_COUNT
            this.position = XAxis.XAxisPosition.BOTTOM
            this.textSize = X_AXIS_TEXT_SIZE
            this.valueFormatter = chartValueFormatter
        }
    }

    internal fun BarChart.setup(barData: MutableLiveData<BarData>) {
        barChart = WeakReference(this@setup)
        this@setup.apply {
            setNoDataTextColor(ContextCompat.getColor(context, R.color.ris_grey2_5))
            setScaleEnabled(false)
            axisRight.apply { isEnabled = false }
            // Only the LiveData value at this moment is used, and later updates are not observed
            // here. A null value shows the no-data text in the colour set above.
            data = barData.value
            description = null
            isDoubleTapToZoomEnabled = false
            isDragEnabled = false
            legend.apply { isEnabled = false }
            invalidate()
        }
        // The listener is registered before the initial highlight, so highlighting the current
        // hour also reaches onValueSelected and is recorded as the previous entry.
        setOnChartValueSelectedListener(this@AvailabilityPrognosisChartHelper)
        highlightCurrentHour()
    }

    private fun highlightHour(hourIndex: Float) {
        // Nothing happens when the chart has been collected or has no data. Data set index 0 means
        // only the first data set gets highlighted.
        barChart.get()?.takeIf { it.data != null }?.let {
            it.highlightValue(hourIndex, 0)
        }
    }

    private fun highlightCurrentHour() =
        highlightHour(TimeUtils.MinutesFromMidnight.getHours(TimeUtils.Current.getMinutesFromMidnight()).toFloat())

    private fun highlightPreviouslySelectedHour() {
        previouslyHighlightedEntry?.let {
            highlightHour(it.x)
        }
    }

    /**
     * Axis values are treated as hour indices and truncated toward zero. For example, 9.7 becomes
     * 9, and 540 minutes are formatted.
     */
    class AvailabilityPrognosisChartValueFormatter(val context: Context) : ValueFormatter() {
        override fun getAxisLabel(value: Float, axis: AxisBase): String = getHoursMinutesFromHourIndex(value)

        private fun getHoursMinutesFromHourIndex(index: Float) =
            TimeUtils.MinutesFromMidnight.format(context, true,
                index.toInt() * 60)
    }

    private const val Y_AXIS_MAXIMUM = 100
    private const val Y_AXIS_MINIMUM = 0
    private const val Y_AXIS_LABEL_COUNT = 3
    private const val X_AXIS_LABEL_COUNT = 8
    private const val X_AXIS_TEXT_SIZE = 10f
    private const val CHART_GRID_DASH_LINE_LENGTH = 6.5f
    private const val CHART_GRID_DASH_SPACE_LENGTH = 13f
    private const val CHART_GRID_DASH_PHASE = 0f
}
