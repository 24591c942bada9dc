/*
 * Builds the view state of the individual consumption page from the current vehicle's Consumption
 * and replaces it when the back end answers. loadConsumption runs from init and sets the stored
 * state at once. For a known vehicle whose widget is visible, it also starts a fetch whose
 * callback replaces the state. mapViewState turns one Consumption, or null, into chart data, three
 * legend points, a WLTP link and an optional outlier hint. selectedView is only held here for the
 * page to read.
 */
package com.ixtatia.mycar.screen.leafpage.individualconsumption

import androidx.lifecycle.MutableLiveData
import com.ixtatia.mbcarkit.business.model.consumption.Consumption
import com.ixtatia.mbcarkit.business.model.consumption.ConsumptionValue
import com.ixtatia.mbcarkit.business.model.vehicle.VehicleStatus
import com.ixtatia.mycar.remoteconfig.LaunchDarklyRepository
import com.ixtatia.mycar.screen.leafpage.shared.customview.leafpagestatus.AdditionalControlConfig
import com.ixtatia.mycar.screen.leafpage.shared.model.BlockingState
import com.ixtatia.mycar.screen.leafpage.shared.view.BaseDialogViewModel
import com.ixtatia.mycar.screen.shared.command.Command
import com.ixtatia.mycar.screen.shared.featurevisibility.FeatureVisibilityChecker
import com.ixtatia.mycar.screen.shared.persistance.CarExtraDataRepository
import com.ixtatia.mycar.screen.shared.widget.WidgetType
import com.ixtatia.mycar.shared.helper.MyCarProvider

/**
 * Individual consumption of the vehicle beside the consumption of all users: the values the back
 * end reports (the latest stored ones first, then a fresh load), the selected row of the chart
 * legend, and the WLTP page.
 */
class IndividualConsumptionViewModel(
    private val viewMapper: IndividualConsumptionViewMapper,
    private val chartHelper: IndividualConsumptionChartHelper,
    private val carExtraDataRepository: CarExtraDataRepository,
    private val featureVisibilityChecker: FeatureVisibilityChecker,
    myCarProvider: MyCarProvider
) : BaseDialogViewModel(myCarProvider) {

    /**
     * The value is set directly, not posted, so init and the fetch callback must run on the main
     * thread.
     */
    val viewState = MutableLiveData<IndividualConsumptionViewState>()

    /** The legend row whose point the chart marks; the lifetime value at first. */
    var selectedView = LimitPoint.Name.USER_LIFETIME_DATASET
        /**
         * Changed only through onClicked.
         */
        private set

    val backgroundColorForSelected: Int
        get() = viewMapper.getBackgroundColorForSelected()

    val backgroundColorForNotSelected: Int
        get() = viewMapper.getBackgroundColorForNotSelected()

    /**
     * Loading starts as soon as the view model is created, so the page has a state before any
     * call.
     */
    init {
        loadConsumption()
    }

    /**
     * Shows what is stored at once; a fresh load follows where the page's widget is offered (the
     * repository answers nothing otherwise).
     */
    fun loadConsumption() {
        val vin = getVehicleNumber()
        // With no vehicle number this still builds a full state, with every value missing and an
        // empty chart.
        viewState.value = mapViewState(vin?.let { carExtraDataRepository.getLatestIndividualConsumption(it).first })
        if (vin != null && featureVisibilityChecker.isWidgetItemVisible(WidgetType.INDIVIDUAL_CONSUMPTION)) {
            // The result replaces whatever is shown. As with the stored value, only the pair's
            // first element is used.
            carExtraDataRepository.fetchIndividualConsumption(vin) { viewState.value = mapViewState(it.first) }
        }
    }

    fun onClicked(name: LimitPoint.Name) {
        // Only records the choice and sends no new state, so the page must redraw the legend
        // itself.
        selectedView = name
    }

    /**
     * Null until a state is set; otherwise the selected drawable of the named point, and the when
     * covers every name.
     */
    fun getDrawableFromTag(name: LimitPoint.Name) = viewState.value?.let { state ->
        when (name) {
            LimitPoint.Name.USER_LIFETIME_DATASET -> state.lifetime
            LimitPoint.Name.USER_LAST_MONTH_DATASET -> state.lastMonth
            LimitPoint.Name.AVERAGE_OF_ALL_USERS_DATASET -> state.averageOfAllUsers
        }.drawableSelected
    }

    /**
     * The chart's curve is the share of all drivers at each consumption; without two such points
     * it shows that there is not enough data. The past 30 days show where their feature is on.
     */
    private fun mapViewState(consumption: Consumption?): IndividualConsumptionViewState {
        // Pairs each consumption with its share by index. zip stops at the shorter list, so 4
        // consumptions and 3 shares give 3 points. A null consumption gives an empty chart.
        val chartData = consumption?.distributionConsumptions.orEmpty().zip(consumption?.distributionShares.orEmpty())
        // The unit is the distribution unit if present, else the individual value's unit, else the
        // fleet's, and null when all are missing.
        val unit = consumption?.distributionUnit ?: (consumption?.individual ?: consumption?.fleet)?.unit
        // The 30-day value is dropped when its feature flag is off, so its row shows the no-value
        // text and has no point.
        val lastThirtyDays = consumption?.lastThirtyDays
            ?.takeIf { featureVisibilityChecker.isFeatureVisible(LaunchDarklyRepository.LD_INDIVIDUAL_THIRTY_DAYS_CONSUMPTION) }
        // Each point's position is its value on the x axis at height 0.0; a missing value gives no
        // position.
        return IndividualConsumptionViewState(
            chartDataPoints = chartData,
            chartXAxisUnitLabel = viewMapper.mapToConsumptionUnit(unit),
            lifetime = LimitPoint(
                name = LimitPoint.Name.USER_LIFETIME_DATASET,
                additionalControl = control(viewMapper.mapToLifetimeTitle(), consumption?.individual),
                position = consumption?.individual?.let { Pair(it.value, 0.0) },
                color = viewMapper.getLimitPointUserLifetimeColor(),
                labelColor = viewMapper.getLimitPointUserLifetimeLabelColor(),
                drawableIdle = viewMapper.getLimitPointUserLifetimeDrawableIdle(),
                drawableSelected = viewMapper.getLimitPointUserLifetimeDrawableSelected(),
                drawableIdleChart = viewMapper.getLimitPointUserLifetimeDrawableIdleChart(),
                drawableSelectedChart = viewMapper.getLimitPointUserLifetimeDrawableSelectedChart()
            ),
            lastMonth = LimitPoint(
                name = LimitPoint.Name.USER_LAST_MONTH_DATASET,
                additionalControl = control(viewMapper.mapToLastMonthTitle(), lastThirtyDays),
                position = lastThirtyDays?.let { Pair(it.value, 0.0) },
                color = viewMapper.getLimitPointUserLastMonthColor(),
                labelColor = viewMapper.getLimitPointUserLastMonthLabelColor(),
                drawableIdle = viewMapper.getLimitPointUserLastMonthDrawableIdle(),
                drawableSelected = viewMapper.getLimitPointUserLastMonthDrawableSelected(),
                drawableIdleChart = viewMapper.getLimitPointUserLastMonthDrawableIdleChart(),
                drawableSelectedChart = viewMapper.getLimitPointUserLastMonthDrawableSelectedChart()
            ),
            averageOfAllUsers = LimitPoint(
                name = LimitPoint.Name.AVERAGE_OF_ALL_USERS_DATASET,
                additionalControl = control(viewMapper.mapToAverageOfAllUsersTitle(), consumption?.fleet),
                position = consumption?.fleet?.let { Pair(it.value, 0.0) },
                color = viewMapper.getLimitPointAverageColor(),
                labelColor = viewMapper.getLimitPointAverageLabelColor(),
                drawableIdle = viewMapper.getLimitPointAverageDrawableIdle(),
                drawableSelected = viewMapper.getLimitPointAverageDrawableSelected(),
                drawableIdleChart = viewMapper.getLimitPointAverageDrawableIdleChart(),
                drawableSelectedChart = viewMapper.getLimitPointAverageDrawableSelectedChart()
            ),
            wltpInfo = AdditionalControlConfig(
                title = viewMapper.mapToWltpTitle(),
                action = AdditionalControlConfig.Action.Next {
                    // Sent only when the WLTP row's Next action fires, not while the state is
                    // being mapped.
                    commandQueue.send(Command.Navigation.LeafPage.IndividualConsumptionWltpInfo(asSubLeafPage = true))
                }
            ),
            noChartDataAvailableMessage = viewMapper.getNoChartDataAvailableMessage(),
            outlierConsumptionHint = consumption?.individual
                ?.takeIf { chartHelper.isChartDataValid(chartData) && it.value > chartData.maxOf { point -> point.first } }
                ?.let {
                    // Reached only when isChartDataValid accepts the chart data and the individual
                    // value is above the largest consumption in it. For example, with points up to
                    // 12.0, an individual 13.5 gives the hint and 11.0 does not. Because of &&,
                    // maxOf runs only after the validity check passes.
                    AdditionalControlConfig(
                        title = viewMapper.mapToOutlierConsumptionTitle(),
                        action = AdditionalControlConfig.Action.Info(
                            viewMapper.mapToOutlierConsumptionInfoTitle(),
                            viewMapper.mapToOutlierConsumptionInfoText()
                        )
                    )
                }
        )
    }

    /**
     * The value text is the formatted value with its unit, or the mapper's no-value text when the
     * value is missing.
     */
    private fun control(title: String, value: ConsumptionValue?) = AdditionalControlConfig(
        title = title,
        value = value?.let { viewMapper.formatConsumption(it.value, it.unit) } ?: viewMapper.mapToNoValueText()
    )

    /** The consumption does not depend on the vehicle's state: nothing blocks this page. */
    override fun checkBlockingState(status: VehicleStatus): BlockingState? = null
}
