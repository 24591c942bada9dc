/*
 * Shows a dialog with a consumption line chart and three reference rows: lifetime, last month and
 * average of all users. onViewCreated sets up the chart through chartHelper and then observes
 * viewModel.viewState. For each non-null state it either shows a not-enough-data card over default
 * chart data, or draws limit lines and, after the chart's next layout, places icons and labels and
 * replays a click on the row the view model reports as selected. A row click tells the view model,
 * moves the highlight and updates the chart's icons and labels. A legal popup appears until its
 * close button is pressed, and that flag is kept in WidgetRepository.
 */
package com.ixtatia.mycar.screen.leafpage.individualconsumption

import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.View
import android.view.ViewTreeObserver.OnGlobalLayoutListener
import android.widget.TextView
import androidx.cardview.widget.CardView
import com.ixtatia.mbuikit.components.dialogfragments.MBDialogFragment
import com.ixtatia.mycar.R
import com.ixtatia.mycar.screen.leafpage.shared.customview.doubletextrow.DoubleTextRow
import com.ixtatia.mycar.screen.leafpage.shared.customview.leafpagestatus.AdditionalControlView
import com.ixtatia.mycar.screen.leafpage.shared.view.BaseDialogFragment
import com.ixtatia.mycar.screen.shared.featurevisibility.persistance.WidgetRepository
import com.ixtatia.mycar.shared.extension.observeFilterNotNull
import com.github.mikephil.charting.charts.LineChart
import com.github.mikephil.charting.data.LineDataSet
import org.koin.android.ext.android.inject
import org.koin.android.viewmodel.ext.android.getViewModel

/**
 * Chart state is split between this fragment (limitLines, row highlights) and the view model
 * (selectedView, colours, drawables), so a row click updates both.
 */
class IndividualConsumptionDialog : BaseDialogFragment<IndividualConsumptionViewModel>() {

    private val widgetRepository: WidgetRepository by inject()
    internal val chartHelper: IndividualConsumptionChartHelper by inject()

    private val legalTitleRes =
        R.string.mycar_leafpage_individualconsumption_infopopup_legal_title
    private val legalTextRes =
        R.string.mycar_leafpage_individualconsumption_infopopup_legal_text
    /**
     * This is the key for the legal-popup flag, so renaming the class makes the popup appear
     * again.
     */
    private val leafPageName = javaClass.simpleName

    override val titleRes = R.string.mycar_leafpage_individualconsumption_title

    /**
     * Replaced only when a state has valid data; an invalid state draws the default data with
     * whatever lines the last valid state left, or an empty list at first.
     */
    internal var limitLines: List<LineDataSet> = mutableListOf<LineDataSet>()
    /**
     * Holds the latest valid state's points in the order lifetime, last month, average of all
     * users.
     */
    internal var limitPoints = listOf<LimitPoint>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        hideTitleHeaderLine()

        val isLegalInfoPopupDisplayed = widgetRepository.wasLegalDisplayed(leafPageName)
        if (!isLegalInfoPopupDisplayed) {
            // The delayed runnable can run after the fragment is detached, and getString or
            // parentFragmentManager would then throw, so the popup is skipped in that case.
            view.postDelayed({ if (isAdded) showLegalInfoPopup() },
                resources.getInteger(R.integer.info_dialog_popup_delay).toLong()
            )
        }

        requireView().findViewById<TextView>(R.id.txt_important_info).setOnClickListener {
            showLegalInfoPopup()
        }

        val lineChart = requireView().findViewById<LineChart>(R.id.chart_individual_consumption)
        chartHelper.initChartUI(lineChart)
        centerYAxisLabel()

        viewModel.viewState.observeFilterNotNull(this) { viewState ->

            requireView().findViewById<LineChart>(R.id.chart_individual_consumption).requestLayout()

            // Rows must be set up first, because this writes each row's tag that the click
            // listeners below cast back to LimitPoint.Name.
            setAdditionalControlViews(viewState)

            requireView().findViewById<AdditionalControlView>(R.id.additional_control_individual_consumption_wltp_info)
                .setup(viewState.wltpInfo)

            requireView().findViewById<TextView>(R.id.txt_individual_consumption_unit).text =
                viewState.chartXAxisUnitLabel

            // When the helper rejects the points, the chart still gets default data so that it is
            // never left empty, and the outlier hint is hidden.
            if (!chartHelper.isChartDataValid(viewState.chartDataPoints)) {
                requireView().findViewById<TextView>(R.id.txt_individual_consumption_not_enough_data).text =
                    viewState.noChartDataAvailableMessage

                requireView().findViewById<CardView>(R.id.card_individual_consumption_not_enough_data).visibility =
                    View.VISIBLE

                requireView().findViewById<AdditionalControlView>(R.id.additional_control_individual_consumption_outlier_hint).visibility =
                    View.GONE

                chartHelper.setChartData(
                    requireView().findViewById<LineChart>(R.id.chart_individual_consumption),
                    chartHelper.getDefaultChartData(),
                    limitLines
                )

            } else {

                requireView().findViewById<CardView>(R.id.card_individual_consumption_not_enough_data).visibility =
                    View.GONE

                // Lifetime is the starting reference, and it matches the icons drawn in the layout
                // callback below.
                limitLines =
                    chartHelper.createLimitPointList(
                        viewState,
                        LimitPoint.Name.USER_LIFETIME_DATASET // set default limit point
                    )

                chartHelper.setChartData(
                    requireView().findViewById<LineChart>(R.id.chart_individual_consumption),
                    viewState.chartDataPoints,
                    limitLines
                )

                limitPoints = listOf(
                    viewState.lifetime,
                    viewState.lastMonth,
                    viewState.averageOfAllUsers
                )

                requireView().findViewById<AdditionalControlView>(R.id.additional_control_individual_consumption_outlier_hint)
                    .setup(viewState.outlierConsumptionHint)

                // setOnClickListener replaces any earlier listener, so each emission rebinds the
                // rows to the newest viewState.
                setAdditionalControlViewClickListener(
                    listOf(
                        requireView().findViewById<AdditionalControlView>(R.id.additional_control_individual_consumption_lifetime),
                        requireView().findViewById<AdditionalControlView>(R.id.additional_control_individual_consumption_last_month),
                        requireView().findViewById<AdditionalControlView>(R.id.additional_control_individual_consumption_average_of_all_users)
                    ),
                    viewState
                )

                // Need to wait until the Chart is rendered before adding label points.
                requireView().findViewById<LineChart>(R.id.chart_individual_consumption).viewTreeObserver.addOnGlobalLayoutListener(object :
                    OnGlobalLayoutListener {
                    // The listener removes itself on its first call, so the icons and labels are
                    // placed once for each emission and not on every later layout.
                    override fun onGlobalLayout() {
                        requireView().findViewById<LineChart>(R.id.chart_individual_consumption).post {
                            // The posted block can run after the view is destroyed, and
                            // requireView would then throw.
                            if (this@IndividualConsumptionDialog.view == null) return@post
                            chartHelper.showLimitPointIcons(
                                requireView().findViewById<LineChart>(R.id.chart_individual_consumption),
                                viewState,
                                LimitPoint.Name.USER_LIFETIME_DATASET // set default
                            )
                            chartHelper.showLimitPointLabel(
                                requireView().findViewById<LineChart>(R.id.chart_individual_consumption),
                                viewState.lifetime
                            )
                            chartHelper.showLimitPointLabel(
                                requireView().findViewById<LineChart>(R.id.chart_individual_consumption),
                                viewState.lastMonth
                            )
                            chartHelper.showLimitPointLabel(
                                requireView().findViewById<LineChart>(R.id.chart_individual_consumption),
                                viewState.averageOfAllUsers
                            )

                            // Re-runs the row click for the view model's selected row, which
                            // restores that row's highlight, icon and chart labels over the
                            // lifetime defaults drawn above.
                            getSelectedView().performClick()
                        }
                        requireView().findViewById<LineChart>(R.id.chart_individual_consumption).viewTreeObserver.removeOnGlobalLayoutListener(
                            this
                        )
                    }
                })
            }
        }

    }

    /**
     * Puts all three rows back to their idle drawable and content; the last row's divider is
     * hidden because nothing follows it.
     */
    internal fun setAdditionalControlViews(viewState: IndividualConsumptionViewState) {
        setUpAdditionalControlView(
            requireView().findViewById<AdditionalControlView>(R.id.additional_control_individual_consumption_lifetime),
            viewState.lifetime
        )
        setUpAdditionalControlView(
            requireView().findViewById<AdditionalControlView>(R.id.additional_control_individual_consumption_last_month),
            viewState.lastMonth
        )
        setUpAdditionalControlView(
            requireView().findViewById<AdditionalControlView>(R.id.additional_control_individual_consumption_average_of_all_users),
            viewState.averageOfAllUsers
        )

        requireView().findViewById<AdditionalControlView>(R.id.additional_control_individual_consumption_average_of_all_users).findViewById<View>(
            R.id.divider
        ).visibility = View.GONE

    }

    private fun setUpAdditionalControlView(
        additionalControlView: AdditionalControlView,
        limitPoint: LimitPoint
    ) {
        // The tag is the only link from a row back to its LimitPoint.Name; the click handlers and
        // getSelectedView depend on it.
        additionalControlView.tag = limitPoint.name
        // The left text and its placeholder both get the idle icon, so the two stay aligned.
        setAdditionalControlDrawable(
            additionalControlView.findViewById<DoubleTextRow>(R.id.double_text_row)
                .findViewById(R.id.txt_left), limitPoint.drawableIdle
        )
        setAdditionalControlDrawable(
            additionalControlView.findViewById<DoubleTextRow>(R.id.double_text_row)
                .findViewById(R.id.txt_left_placeholder), limitPoint.drawableIdle
        )

        additionalControlView.setup(limitPoint.additionalControl)
    }

    internal fun setAdditionalControlViewClickListener(
        additionalControlViews: List<AdditionalControlView>,
        viewState: IndividualConsumptionViewState
    ) {
        for (additionalControlView in additionalControlViews) {
            // Every row shares this handler: it notifies the view model, clears all highlights,
            // highlights the clicked row and then refreshes the icons and labels.
            additionalControlView.setOnClickListener { clickedView ->
                viewModel.onClicked(clickedView.tag as LimitPoint.Name)

                for (view in additionalControlViews) {
                    setBackgroundHighlighted(view, false)
                }

                setBackgroundHighlighted(clickedView as AdditionalControlView, true)

                setConsumptionViews(viewState, clickedView)
            }
        }
    }

    private fun setConsumptionViews(
        viewState: IndividualConsumptionViewState,
        clickedView: AdditionalControlView
    ) {
        // Resetting every row first leaves only the clicked row with the selected drawable that
        // the view model gives for its tag.
        setAdditionalControlViews(viewState)

        setAdditionalControlDrawable(
            clickedView.findViewById<DoubleTextRow>(R.id.double_text_row)
                .findViewById(R.id.txt_left),
            viewModel.getDrawableFromTag(clickedView.tag as LimitPoint.Name)
        )

        chartHelper.showLimitPointIcons(
            requireView().findViewById<LineChart>(R.id.chart_individual_consumption),
            viewState,
            clickedView.tag as LimitPoint.Name
        )

        chartHelper.toggleLimitPointLabels(
            requireView().findViewById<LineChart>(R.id.chart_individual_consumption),
            clickedView.tag as LimitPoint.Name
        )

    }

    /**
     * Removes the child views added to the chart, so markers from this session are not kept when
     * the dialog comes back.
     */
    override fun onPause() {
        super.onPause()
        clearChartViews()
    }

    override val layoutRes = R.layout.dialog_individualconsumption

    /**
     * The when is used as a value, so it must cover every LimitPoint.Name, and a new name will not
     * compile until a branch is added here.
     */
    internal fun getSelectedView(): AdditionalControlView {
        return when (viewModel.selectedView) {
            LimitPoint.Name.USER_LIFETIME_DATASET -> requireView().findViewById(R.id.additional_control_individual_consumption_lifetime)
            LimitPoint.Name.USER_LAST_MONTH_DATASET -> requireView().findViewById(R.id.additional_control_individual_consumption_last_month)
            LimitPoint.Name.AVERAGE_OF_ALL_USERS_DATASET -> requireView().findViewById(R.id.additional_control_individual_consumption_average_of_all_users)
        }
    }

    /**
     * The work is posted and then deferred to the next layout pass, so removeAllViews runs after
     * any pending chart layout and not in the middle of one. The listener then removes itself so
     * that it runs only once.
     */
    private fun clearChartViews() {
        requireView().findViewById<LineChart>(R.id.chart_individual_consumption).post {
            if (view == null) return@post
            requireView().findViewById<LineChart>(R.id.chart_individual_consumption).viewTreeObserver.addOnGlobalLayoutListener(object :
                OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    requireView().findViewById<LineChart>(R.id.chart_individual_consumption).removeAllViews()
                    requireView().findViewById<LineChart>(R.id.chart_individual_consumption).viewTreeObserver.removeOnGlobalLayoutListener(
                        this
                    )
                }
            })
        }
    }

    /**
     * Posting waits until the label has a measured width. The label then moves down by half that
     * width; for example, a width of 120 px gives a translationY of 60 px.
     */
    private fun centerYAxisLabel() {
        requireView().findViewById<TextView>(R.id.txt_chart_y_axis_label).post {
            requireView().findViewById<TextView>(R.id.txt_chart_y_axis_label).translationY =
                ((requireView().findViewById<TextView>(R.id.txt_chart_y_axis_label).width / 2).toFloat())
        }
    }

    /**
     * Only the positive button stores the flag, so closing the popup another way lets it appear
     * again on a later opening.
     */
    private fun showLegalInfoPopup() {
        val alertDialog = MBDialogFragment.Builder()
            .withTitle(getString(legalTitleRes))
            .withMessage(getString(legalTextRes))
            .withPositiveButton(getString(R.string.mystar_popup_legal_info_close_button)) {
                widgetRepository.setLegalDisplayed(leafPageName, true)
            }
            .build()
        alertDialog.show(parentFragmentManager, null)
    }

    /**
     * A null view is ignored. A selected row gets the selected colour at alpha 20 out of 255; any
     * other row gets the unselected colour at alpha 0, which makes it fully transparent.
     */
    private fun setBackgroundHighlighted(view: AdditionalControlView?, isSelectable: Boolean) {
        if (view != null) {
            if (isSelectable) {
                view.findViewById<View>(R.id.view_background)
                    .setBackgroundColor(viewModel.backgroundColorForSelected)
                view.findViewById<View>(R.id.view_background).background.alpha =
                    SELECTED_BACKGROUND_TRANSPARENCY
            } else {
                view.findViewById<View>(R.id.view_background)
                    .setBackgroundColor(viewModel.backgroundColorForNotSelected)
                view.findViewById<View>(R.id.view_background).background.alpha = 0
            }
        }
    }

    private fun setAdditionalControlDrawable(textView: TextView, drawable: Drawable?) {
        // A new, mutated copy of the drawable keeps alpha or bounds changes from reaching other
        // views that share the same constant state. A null drawable clears the left icon.
        val iconDrawable = drawable?.constantState?.newDrawable()?.mutate()
        textView.setCompoundDrawablesWithIntrinsicBounds(iconDrawable, null, null, null)
        val offset = textView.resources.getDimension(R.dimen.mb_margin_default).toInt()
        textView.compoundDrawablePadding = offset
    }

    override fun createViewModel() = getViewModel<IndividualConsumptionViewModel>()

    companion object {
        // Drawable alpha on the 0–255 scale, so 20 is about 8% opacity for the selected row's
        // background.
        const val SELECTED_BACKGROUND_TRANSPARENCY = 20
    }
}
