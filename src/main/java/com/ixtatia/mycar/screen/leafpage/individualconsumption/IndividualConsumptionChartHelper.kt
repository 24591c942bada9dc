/*
 * Configures a static MPAndroidChart LineChart that draws a filled average-consumption curve and
 * up to three single-point limit data sets, then overlays inflated icon and label views at those
 * points. setChartData puts the curve first in the chart data, followed by the sets built by
 * createLimitPointList. The icon and label methods find those sets again by label and turn their
 * last entry into pixel coordinates, so they need chart data to be set first. Overlay views are
 * tagged with the point's pointTag or labelTag, which lets later calls find, replace or show them.
 */
package com.ixtatia.mycar.screen.leafpage.individualconsumption

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.core.content.ContextCompat
import com.ixtatia.mbuikit.widgets.textviews.MBCaptionTextView
import com.ixtatia.mycar.R
import com.ixtatia.mycar.screen.shared.binding.setVisibleOrInvisible
import com.ixtatia.ris.enterprise.shared.extension.localisedDisplayValue
import com.github.mikephil.charting.charts.LineChart
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.data.LineDataSet.Mode
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet
import com.github.mikephil.charting.utils.MPPointF
import java.util.Collections
import kotlin.math.floor

class IndividualConsumptionChartHelper(private val context: Context) {

    /**
     * Turns off touch, drag, zoom, legend, description and both y axes, leaving only x-axis grid
     * lines and labels at the bottom, so the chart is display-only; call it before setting data.
     */
    fun initChartUI(chart: LineChart) {
        chart.description.isEnabled = false
        chart.isDragEnabled = false
        chart.legend.isEnabled = false
        chart.axisLeft.isEnabled = false
        chart.axisRight.isEnabled = false
        chart.xAxis.setDrawAxisLine(false)
        chart.xAxis.setDrawGridLines(true)
        chart.xAxis.gridColor = ContextCompat.getColor(context, R.color.individual_consumption_chart_grid_line)
        chart.xAxis.isGranularityEnabled = true
        chart.xAxis.position = XAxis.XAxisPosition.BOTTOM
        chart.xAxis.setDrawLabels(true)
        chart.axisLeft.gridColor = ContextCompat.getColor(context, R.color.individual_consumption_chart_grid_line)
        chart.axisLeft.setDrawAxisLine(false)
        chart.axisLeft.setDrawGridLinesBehindData(false)
        chart.axisLeft.setDrawGridLines(false)
        chart.axisLeft.setDrawLabels(false)
        chart.axisRight.gridColor = ContextCompat.getColor(context, R.color.individual_consumption_chart_grid_line)
        chart.axisRight.setDrawGridLines(false)
        chart.axisRight.setDrawLabels(false)
        chart.setDrawGridBackground(false)
        chart.setDrawMarkers(false)
        chart.setPinchZoom(false)
        chart.setScaleEnabled(false)
        chart.setTouchEnabled(false)
        // Fixed offsets from kit dimensions in the order left, top, right, bottom replace the
        // automatic viewport offsets, so the plot area does not shift when the data changes.
        chart.setViewPortOffsets(
            context.resources.getDimension(R.dimen.mb_unit_x8),
            context.resources.getDimension(R.dimen.mb_unit_x2),
            context.resources.getDimension(R.dimen.mb_unit_x8),
            context.resources.getDimension(R.dimen.mb_unit_x10)
        )
        // spaceTop is a percentage of the axis range kept empty above the highest value, so the
        // curve's peak stays below the top edge.
        chart.axisLeft.spaceTop = 16f
    }

    /**
     * Placeholder data gets the plain not-available fill color; real data gets the gradient fill
     * drawable.
     */
    private fun initDataSetUI(dataSet: LineDataSet, isDefaultChartData: Boolean) {
        dataSet.setDrawCircles(false)
        dataSet.setDrawCircleHole(false)
        dataSet.setDrawFilled(true)
        dataSet.setDrawIcons(false)
        dataSet.setDrawValues(false)
        dataSet.color = ContextCompat.getColor(context, R.color.grey_light_f4)
        dataSet.fillColor = if (isDefaultChartData) ContextCompat.getColor(
            context, R.color.individual_consumption_chart_data_not_available)
        else
            ContextCompat.getColor(context, R.color.individual_consumption_chart_gradient_start)
        // fillDrawable is set only for real data, so placeholder data is filled with fillColor
        // alone.
        if (!isDefaultChartData)
            dataSet.fillDrawable = ContextCompat.getDrawable(context, R.drawable.gradient_individual_consumption)
        dataSet.mode = Mode.HORIZONTAL_BEZIER
    }

    /**
     * Limit sets hold one entry each, so their line is not what marks them; the visible markers
     * are the icon views added by showLimitPointIcons.
     */
    private fun initLimitPointUI(dataSet: LineDataSet) {
        dataSet.setDrawCircles(false)
        dataSet.setDrawCircleHole(false)
        dataSet.setDrawFilled(false)
        dataSet.setDrawIcons(true)
        dataSet.setDrawValues(false)
        dataSet.lineWidth = 2f
        dataSet.mode = Mode.CUBIC_BEZIER
    }

    /**
     * Replaces the chart data with the average curve first, followed by the given limit sets, and
     * redraws.
     */
    fun setChartData(chart: LineChart, graphData: List<Pair<Double, Double>>, lineDataSetList: List<LineDataSet>) {
        val values: MutableList<Entry> = mutableListOf()
        val isDefaultChartData = isDefaultChartData(graphData)
        graphData.forEach {
            values.add(Entry(it.first.toFloat(), it.second.toFloat()))
        }
        // The y axis starts at the floor of the lowest y value, e.g. a minimum of 14.6 gives an
        // axis minimum of 14; empty data leaves the minimum unchanged.
        graphData.minByOrNull { it.second }?.let { minValue ->
            chart.axisLeft.axisMinimum =
                floor(minValue.second).toFloat()
        }
        val average: MutableList<ILineDataSet>
        // Drops the old sets before new LineData is assigned, so limit points from an earlier call
        // do not remain.
        if (chart.data != null && chart.data.dataSetCount > 0) {
            chart.clearValues()
        }
        val averageDataSet = LineDataSet(values, AVERAGE_CONSUMPTION_DATA_SET)
        average = mutableListOf<ILineDataSet>(averageDataSet)
        average.addAll(lineDataSetList.filterNotNull())
        initDataSetUI(averageDataSet, isDefaultChartData)
        chart.data = LineData(average)
        chart.invalidate()
    }

    /**
     * Builds the sets in the order lifetime, last month, average of all users; each has at most
     * one entry.
     */
    fun createLimitPointList(
        viewState: IndividualConsumptionViewState,
        name: LimitPoint.Name
    ): MutableList<LineDataSet> = mutableListOf(
        createLimitPoint(viewState.lifetime),
        createLimitPoint(viewState.lastMonth),
        createLimitPoint(viewState.averageOfAllUsers)
    )

    private fun createLimitPoint(limitPoint: LimitPoint?): LineDataSet {
        // A null limit point or a null position gives null values, so the set has no entries and
        // getLimitPoint skips it.
        val values = limitPoint?.position?.let { mutableListOf(Entry(it.first.toFloat(), it.second.toFloat())) }
        // getLimitPoint looks sets up by the Name's name, ignoring case, so this label text must
        // match it; a null limit point gives the label "null".
        val set = LineDataSet(values, limitPoint?.name.toString())
        initLimitPointUI(set)
        return set
    }

    /**
     * Adds a label at the limit point's pixel position showing that entry's x value; the label
     * starts hidden until toggleLimitPointLabels shows it.
     */
    fun showLimitPointLabel(chart: LineChart, limitPoint: LimitPoint) {
        getLimitPoint(chart, limitPoint.name)?.let { point ->
            createAndAddLimitPointLabel(
                chart,
                point.first,
                point.second.toFloat(),
                limitPoint.labelColor,
                limitPoint.color,
                limitPoint.name
            )
        }
    }

    /**
     * Each icon is selected when its Name's pointTag equals the given name's pointTag, which picks
     * the selected or idle drawable.
     */
    fun showLimitPointIcons(
        chart: LineChart,
        viewState: IndividualConsumptionViewState,
        name: LimitPoint.Name
    ) {
        val lifeTimeLimitPoint = generateLimitPointIcon(
            chart,
            viewState.lifetime,
            name.pointTag == LimitPoint.Name.USER_LIFETIME_DATASET.pointTag
        )

        val lastMonthLimitPoint = generateLimitPointIcon(
            chart,
            viewState.lastMonth,
            name.pointTag == LimitPoint.Name.USER_LAST_MONTH_DATASET.pointTag
        )

        val averageOfAllUsersLimitPoint = generateLimitPointIcon(
            chart,
            viewState.averageOfAllUsers,
            name.pointTag == LimitPoint.Name.AVERAGE_OF_ALL_USERS_DATASET.pointTag
        )
        val icons = mutableListOf(lifeTimeLimitPoint, lastMonthLimitPoint, averageOfAllUsersLimitPoint)
        // The selected icon goes last so it is drawn on top of the others
        val selectedPointIndex = icons.indexOf(icons.firstOrNull { it?.tag == name.pointTag })
        Collections.swap(icons, icons.size - 1, selectedPointIndex)
        // Removing any view with the same tag before adding makes repeated calls replace icons
        // instead of stacking copies; views are added in list order.
        icons.filterNotNull().forEach {
            chart.removeView(chart.findViewWithTag(it.tag))
            chart.addView(it)
        }
        chart.notifyDataSetChanged()
        chart.invalidate()
    }

    private fun generateLimitPointIcon(
        chart: LineChart,
        limitPoint: LimitPoint,
        isSelected: Boolean
    ): FrameLayout? {
        // Returns null when the set has no entry or no usable drawable; the drawable is a mutated
        // copy from its constant state, so it does not share mutable state with other uses of the
        // same drawable.
        getLimitPoint(chart, limitPoint.name)?.let { point ->
            val drawable = (if (isSelected) limitPoint.drawableSelectedChart else
                limitPoint.drawableIdleChart)?.constantState?.newDrawable()?.mutate()
            drawable?.let {
                return createAndAddLimitPointIcon(
                    chart,
                    point.first,
                    it,
                    limitPoint.name
                )
            }
        }
        return null
    }

    /**
     * Only builds and positions the view; showLimitPointIcons adds it to the chart.
     */
    private fun createAndAddLimitPointIcon(
        chart: LineChart,
        coordinates: MPPointF,
        drawable: Drawable,
        limitPointTag: LimitPoint.Name
    ): FrameLayout {
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val layout = inflater.inflate(R.layout.layout_chart_limit_point, null) as FrameLayout
        // Measuring with UNSPECIFIED gives the natural size before any layout pass, which the
        // position below depends on.
        layout.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)
        val image = layout.findViewById<ImageView>(R.id.img_chart_data_limit_point)
        image.setImageDrawable(drawable)
        image.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)
        // Integer division centers the icon horizontally, e.g. width 25 gives 12, so x = point x −
        // 12.
        layout.x =
            coordinates.x - image.measuredWidth / CHART_WIDTH_DIVISOR
        // The icon is lifted by height / 1.4, e.g. height 28 puts its top 20 px above the point
        // and its bottom 8 px below it.
        layout.y =
            coordinates.y - image.measuredHeight / CHART_HEIGHT_MULTIPLIER
        layout.tag = limitPointTag.pointTag
        return layout
    }

    /**
     * Hides all three labels first, so the requested one ends up as the only one shown even if it
     * is one of those three.
     */
    fun toggleLimitPointLabels(chart: LineChart, tag: LimitPoint.Name) {
        (chart.findViewWithTag(LimitPoint.Name.USER_LIFETIME_DATASET.labelTag) as FrameLayout?)
            ?.let {
                setVisibleOrInvisible(it, false)
            }
        (chart.findViewWithTag(LimitPoint.Name.USER_LAST_MONTH_DATASET.labelTag) as FrameLayout?)
            ?.let {
                setVisibleOrInvisible(it, false)
            }
        (chart.findViewWithTag(LimitPoint.Name.AVERAGE_OF_ALL_USERS_DATASET.labelTag) as FrameLayout?)
            ?.let {
                setVisibleOrInvisible(it, false)
            }
        (chart.findViewWithTag(tag.labelTag) as FrameLayout?)?.let {
            setVisibleOrInvisible(it, true)
        }
        chart.notifyDataSetChanged()
        chart.invalidate()
    }

    /**
     * Casts chart.data, so it must be called after setChartData; returns the pixel position of the
     * set's last entry on the left axis together with that entry's x value.
     */
    private fun getLimitPoint(chart: LineChart, label: LimitPoint.Name): Pair<MPPointF, Float>? {
        var result: Pair<MPPointF, Float>? = null
        (chart.data as LineData).getDataSetByLabel(label.name, true)?.let { limitPointDataSet ->
            if (limitPointDataSet.entryCount > 0) {
                // Uses the last entry, and a set with no entries gives null.
                limitPointDataSet.getEntryForIndex(limitPointDataSet.entryCount - 1).let { point ->
                    result = Pair(
                        chart.getPosition(point, YAxis.AxisDependency.LEFT),
                        point.x
                    )
                }
            }
        }
        return result
    }

    /**
     * Builds a tinted label holding the localised value, centers it above the point and adds it
     * hidden to the chart under the labelTag.
     */
    private fun createAndAddLimitPointLabel(
        chart: LineChart,
        coordinates: MPPointF,
        value: Float,
        labelColor: Int,
        bgColor: Int,
        limitLabelTag: LimitPoint.Name
    ) {

        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val layout = inflater.inflate(R.layout.layout_chart_label, null) as FrameLayout
        val labelTxt = layout.findViewById<MBCaptionTextView>(R.id.txt_chart_label)
        labelTxt.text = value.toDouble().localisedDisplayValue(true)
        labelTxt.setTextColor(labelColor)
        labelTxt.background.setTint(bgColor)
        layout.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)
        // The width and height measured here are used for centering and lifting the label.
        labelTxt.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)
        layout.x = coordinates.x - layout.measuredWidth / CHART_WIDTH_DIVISOR
        // The label is lifted by height × 1.4, e.g. height 30 puts its top 42 px above the point,
        // higher than the icon, which rises by height / 1.4.
        layout.y = coordinates.y - layout.measuredHeight * CHART_HEIGHT_MULTIPLIER
        layout.tag = limitLabelTag.labelTag
        // Starts GONE so no label shows until one is chosen.
        layout.visibility = View.GONE
        chart.addView(layout)
    }

    /**
     * A line needs at least two points, so a list of zero or one point is invalid.
     */
    fun isChartDataValid(data: List<Pair<Double, Double>>) = data.size > 1

    /**
     * Five fixed placeholder points drawn when real data is unusable; isDefaultChartData
     * recognises exactly this list.
     */
    fun getDefaultChartData() = listOf(
        Pair(3.00, 15.00),
        Pair(5.50, 24.00),
        Pair(8.70, 55.00),
        Pair(11.50, 22.00),
        Pair(14.01, 15.00)
    )

    /**
     * Only a list equal to the default chart data counts as placeholder data and gets the
     * not-available fill.
     */
    private fun isDefaultChartData(data: List<Pair<Double, Double>>) =
        data.size == DEFAULT_DATA_SIZE && data == getDefaultChartData()

    /**
     * CHART_HEIGHT_MULTIPLIER divides the icon height but multiplies the label height, so the
     * label always sits higher than the icon.
     */
    companion object {
        const val AVERAGE_CONSUMPTION_DATA_SET = "avgConsDataSet"
        const val DEFAULT_DATA_SIZE = 5
        const val CHART_HEIGHT_MULTIPLIER = 1.4f
        // An Int, so dividing a measured width by it truncates, e.g. 25 / 2 = 12.
        const val CHART_WIDTH_DIVISOR = 2
    }
}
