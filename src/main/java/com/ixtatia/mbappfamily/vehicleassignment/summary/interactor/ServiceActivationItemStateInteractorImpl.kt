/*
 * Reduces a list of summary item states to one service activation state. Counting COMPLETED
 * entries gives DEFAULT for none, COMPLETED for all and PARTIAL otherwise. A COMPLETED result
 * stays COMPLETED only if MBCarKit reports at least one service for the vehicle as active or
 * activating; otherwise it becomes PARTIAL.
 */
package com.ixtatia.mbappfamily.vehicleassignment.summary.interactor

import com.ixtatia.mbappfamily.vehicleassignment.summary.model.SummaryItemState
import com.ixtatia.mbcarkit.MBCarKit

/**
 * Impl for ServiceActivationItemStateInteractor
 */
class ServiceActivationItemStateInteractorImpl(
    private val finOrVin: String?,
    private val carKit: MBCarKit
) : ServiceActivationItemStateInteractor {

    override fun calculateServiceActivationState(states: List<SummaryItemState>): SummaryItemState {
        val completedStates = states.count { it == SummaryItemState.COMPLETED }
        // For example, [COMPLETED, DEFAULT, COMPLETED] has 2 of 3 completed, giving PARTIAL; an
        // empty list matches the first branch and gives DEFAULT.
        val subState = when {
            completedStates == 0 -> SummaryItemState.DEFAULT
            completedStates == states.size -> SummaryItemState.COMPLETED
            else -> SummaryItemState.PARTIAL
        }
        return calculateOverallState(subState)
    }

    private fun calculateOverallState(subState: SummaryItemState): SummaryItemState =
        when (subState) {
            SummaryItemState.COMPLETED -> {
                if (isAnyServiceActive()) SummaryItemState.COMPLETED else SummaryItemState.PARTIAL
            }
            SummaryItemState.PARTIAL -> SummaryItemState.PARTIAL
            SummaryItemState.DEFAULT -> SummaryItemState.DEFAULT
        }

    private fun isAnyServiceActive(): Boolean =
        finOrVin?.let {
            carKit.loadServicesForVin(it)?.any { service -> service.isActiveOrActivating } == true
        } == true

}
