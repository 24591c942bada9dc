/*
 * Immutable snapshot of everything the individual consumption screen renders.
 */
package com.ixtatia.mycar.screen.leafpage.individualconsumption

import com.ixtatia.mycar.screen.leafpage.shared.customview.leafpagestatus.AdditionalControlConfig

/**
 * Only chartDataPoints has a default, the empty list. The outlier hint is the only field that can
 * be null.
 */
data class IndividualConsumptionViewState(
    val chartDataPoints: List<Pair<Double, Double>> = emptyList(),
    val chartXAxisUnitLabel: String,
    val lifetime: LimitPoint,
    val lastMonth: LimitPoint,
    val averageOfAllUsers: LimitPoint,
    val wltpInfo: AdditionalControlConfig,
    val noChartDataAvailableMessage: String,
    val outlierConsumptionHint: AdditionalControlConfig?
)
