/*
 * Holds the state for a screen that lists charging-point reviews. update() posts the rating values
 * from the passed feedback and fetches the user's own comment through the repository. It then
 * rebuilds the review list with that comment first and the other comments after it, newest first.
 * Every review item's edit callback goes through mayShowCreateAndEditReviewLeafPage. That method
 * does nothing until update has set poolId and reviewChangedListener.
 */
package com.ixtatia.ris.enterprise.mymap.ui.allreview

import android.content.res.Resources
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.ixtatia.mbuikit.components.recyclerview.MutableLiveArrayList
import com.ixtatia.ris.enterprise.mymap.R
import com.ixtatia.ris.enterprise.mymap.coroutines.OnSuccess
import com.ixtatia.ris.enterprise.mymap.coroutines.ViewModelScope
import com.ixtatia.ris.enterprise.mymap.data.feedback.ChargingStationFeedbackRepository
import com.ixtatia.ris.enterprise.mymap.features.charging.ChargingCustomerFeedback
import com.ixtatia.ris.enterprise.mymap.navigation.MapNavigator
import com.ixtatia.ris.enterprise.mymap.recyclerview.MultipleRecyclerItem
import com.ixtatia.ris.enterprise.mymap.ui.allreview.item.ReviewItem
import com.ixtatia.ris.enterprise.shared.extension.localisedDisplayValue
import com.rallerio.mmcharge.common.customerFeedback.Comment

class AllReviewViewModel(
    private val chargingStationFeedbackRepository: ChargingStationFeedbackRepository,
    private val navigator: MapNavigator,
) : ViewModel(), ViewModelScope {

    // Data
    val starRating = MutableLiveData(0)
    /**
     * Stays empty until update posts either the empty-score text or the localised rating.
     */
    val rating = MutableLiveData("")
    val ratingCount = MutableLiveData("")
    val ratingEnabled = MutableLiveData(false)
    /**
     * True from construction, so a loading state shows until the first update completes.
     */
    val isLoading = MutableLiveData(true)
    val chargingPointReviews = MutableLiveArrayList<MultipleRecyclerItem>()

    var poolId: String? = null

    // Handed to the create/edit review leaf page so it can report review changes back
    var reviewChangedListener: ((Boolean) -> Unit)? = null

    /**
     * Set by loadOwnComments; its text and id prefill the leaf page, and it is null when the fetch
     * fails or returns nothing.
     */
    var currentOwnComment: Comment? = null

    suspend fun update (
        poolId: String,
        customerFeedback: ChargingCustomerFeedback,
        isRatingEnabled: Boolean,
        reviewChangedListener: (Boolean) -> Unit,
        resources: Resources
    ) {

        // postValue hands each value to the main thread, so these writes also work when update
        // runs on a background thread.
        isLoading.postValue(true)
        this.poolId = poolId
        // For example, 12 comments shows as "(12)".
        ratingCount.postValue("(${customerFeedback.numberOfComments})")
        rating.postValue(
            if (customerFeedback.rating.toInt() == 0) resources.getString(R.string.mystar_charging_point_reviews_review_score_empty) else customerFeedback.rating.localisedDisplayValue(true)
        )
        starRating.postValue(customerFeedback.rating.toInt())
        ratingEnabled.postValue(isRatingEnabled)
        val reviewItems = generateReviewItems(poolId, customerFeedback)
        // Drops the previous items so that repeated update calls replace the list instead of
        // appending to it.
        chargingPointReviews.value.clear()
        chargingPointReviews.addAllAndDispatch(reviewItems)
        this.reviewChangedListener = reviewChangedListener
        isLoading.postValue(false)
    }

    private suspend fun generateReviewItems(
        poolId: String,
        customerFeedback: ChargingCustomerFeedback
    ):List<ReviewItem> {

        // The own comment is fetched first because the filter below uses it to remove its
        // duplicate from the public comments.
        val ownComment = loadOwnComments(poolId)
        val reviewItems = mutableListOf<ReviewItem>()

        val ownCommentItem: ReviewItem? =
            ownComment?.let { comment ->
                convertTo(comment, true)
            }
        reviewItems.addAll(listOfNotNull(ownCommentItem))

        val otherReviewItems = customerFeedback.comments.sortedByDescending { it.timestamp }
            .filter {
                // A comment is removed only when both its author and its text match the own
                // comment, so the own review does not appear twice.
                it.author != ownComment?.author || it.comment != ownComment?.comment
            }.map {
                ReviewItem(
                    onEditReviewClickedCallback = { mayShowCreateAndEditReviewLeafPage() },
                    comment = it.comment,
                    time = it.timestamp
                )
            }
        reviewItems.addAll(otherReviewItems)
        return reviewItems
    }

    private suspend fun loadOwnComments(poolId: String): Comment? {
        currentOwnComment =
            chargingStationFeedbackRepository.fetchComments(poolId)
                .let { result -> result as? OnSuccess }
                ?.get()?.firstOrNull()
        return currentOwnComment
    }

    fun mayShowCreateAndEditReviewLeafPage() {
        // Taps on items are ignored until update has stored both the pool id and the listener.
        var poolIdNonNull = poolId ?: return
        val reviewChangedListenerNonNull = reviewChangedListener ?: return
        navigator.openCreateReviewLeafPage(
            poolIdNonNull,
            currentOwnComment?.comment,
            currentOwnComment?.commentId?.id,
            null,
            null,
            reviewChangedListenerNonNull
        )
    }

    private fun convertTo(
        comment: Comment,
        isOwnComment: Boolean
    ): ReviewItem {
        // Own comments take their time from commentedAt, while the other items use timestamp.
        return ReviewItem(
            onEditReviewClickedCallback = { mayShowCreateAndEditReviewLeafPage() },
            isOwnComment = isOwnComment,
            comment = comment.comment,
            time = comment.commentedAt
        )
    }
}
