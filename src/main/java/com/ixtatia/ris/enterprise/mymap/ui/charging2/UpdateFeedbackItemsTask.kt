/*
 * Refreshes the customer-feedback and rating items of the charging detail view from the view
 * model's current charging point, keyed by its identifier. The feedback item gets two lambdas that
 * open the review leaf pages through the view model. These read the comment and rating when
 * invoked, not when this task runs.
 */
package com.ixtatia.ris.enterprise.mymap.ui.charging2

import com.ixtatia.ris.enterprise.mymap.domain.ChargingPoint
import com.ixtatia.ris.enterprise.mymap.extensions.isRatingSupportedByEMPS

class UpdateFeedbackItemsTask(private val viewModel: ChargingDetailViewModel) {

    suspend fun run() {
        // With no charging point selected, neither item is touched.
        val chargingPoint = viewModel.chargingPoint ?: return
        viewModel.customerFeedbackItem.update(
            resources = viewModel.context.resources,
            ratingEnabled = chargingPoint.isRatingSupportedByEMPS(),
            poolId = chargingPoint.identifier,
            customerFeedback = chargingPoint.customerFeedback,
            mayShowAllReviewsLeafPage = {
                viewModel.mayShowAllReviewsLeafPage(
                    id = chargingPoint.identifier,
                    customerFeedback = chargingPoint.customerFeedback,
                    isRatingEnabled = viewModel.isChargingStarRatingEnabled && chargingPoint.isRatingSupportedByEMPS()
                )
            },
            mayShowCreateReviewLeafPage = {
                viewModel.mayCreateReviewLeafPage(
                    id = chargingPoint.identifier,
                    comment = viewModel.customerFeedbackItem.currentComment,
                    rating = viewModel.chargingRatingItem.currentRating
                )
            }
        )
        // The create-review lambda above reads this item's currentRating only when it is called,
        // so this later update is not too late for it.
        viewModel.chargingRatingItem.update(poolId = chargingPoint.identifier)
    }
}
