/*
 * Fills the customer-feedback row. The suspend update method writes the score text, the star
 * count, the comment count and one chosen comment into LiveData, and fetches the current user's
 * own comment from the repository. It decides whether to show the user's comment or the newest
 * comment in the feedback list, and editing is enabled only when the user's comment is shown. All
 * values are set with postValue, so update can run off the main thread. The click handlers invoke
 * callbacks stored by the latest update.
 */
package com.ixtatia.ris.enterprise.mymap.ui.charging2.items

import android.content.res.Resources
import androidx.annotation.LayoutRes
import androidx.lifecycle.MutableLiveData
import com.ixtatia.ris.enterprise.mymap.BR
import com.ixtatia.ris.enterprise.mymap.R
import com.ixtatia.ris.enterprise.mymap.coroutines.OnSuccess
import com.ixtatia.ris.enterprise.mymap.data.feedback.ChargingStationFeedbackRepository
import com.ixtatia.ris.enterprise.mymap.features.charging.ChargingCustomerFeedback
import com.ixtatia.ris.enterprise.mymap.recyclerview.MultipleRecyclerItem
import com.ixtatia.ris.enterprise.shared.extension.localisedDisplayValue
import com.ixtatia.ris.enterprise.shared.utils.TimeUtils
import com.rallerio.mmcharge.common.customerFeedback.Comment
import java.util.Date

class CustomerFeedbackItem(private val chargingStationFeedbackRepository: ChargingStationFeedbackRepository) : MultipleRecyclerItem() {

    val collapsedLines = COLLAPSED_LINE_COUNT
    val rating = MutableLiveData("")
    val ratingCount = MutableLiveData("")
    val comment = MutableLiveData("")
    val time = MutableLiveData<Date?>()
    val hasManyComments = MutableLiveData(false)
    val starRating = MutableLiveData(0)
    val ratingEnabled = MutableLiveData(false)
    val editEnabled = MutableLiveData(false)
    val hasOwnReview = MutableLiveData(false)
    /**
     * Holds the user's comment found by the last update, or null when none was fetched.
     */
    var currentComment: Comment? = null
    private var onShowAllReviewClickedCallback: (() -> Unit)? = null
    private var onCreateReviewClickedCallback: (() -> Unit)? = null

    override fun getModelId(): Int = BR.item

    @LayoutRes
    override fun getLayoutRes(): Int = R.layout.item_charging_point_customer_feedback

    /**
     * The callbacks are stored before the suspending fetch, so clicks during the fetch already
     * reach them.
     */
    suspend fun update(resources: Resources, ratingEnabled: Boolean, poolId: String, customerFeedback: ChargingCustomerFeedback, mayShowAllReviewsLeafPage: () -> Unit, mayShowCreateReviewLeafPage: () -> Unit) {
        onShowAllReviewClickedCallback = mayShowAllReviewsLeafPage
        onCreateReviewClickedCallback = mayShowCreateReviewLeafPage

        // toInt drops the fraction, so a rating of 0.7 shows the empty-score text with zero stars,
        // while 3.9 shows its localised value and three stars.
        rating.postValue(if (customerFeedback.rating.toInt() == 0) {
            resources.getString(R.string.mystar_charging_point_reviews_review_score_empty)
        } else {
            customerFeedback.rating.localisedDisplayValue(true)
        })
        starRating.postValue(customerFeedback.rating.toInt())
        ratingCount.postValue("(${customerFeedback.numberOfComments})")

        // Only an OnSuccess result counts, and only its first comment; any other result, or an
        // empty list, leaves this null.
        val commentForCurrentUser = (chargingStationFeedbackRepository.fetchComments(poolId) as? OnSuccess)?.get()?.firstOrNull()
        currentComment = commentForCurrentUser

        // latest customer comment; comments without timestamp count as current time
        val lastElement = customerFeedback.comments.maxByOrNull {
            it.timestamp?.time ?: TimeUtils.Current.getTimeInMilliseconds()
        }

        // This flag depends only on the fetch, not on which comment ends up displayed.
        hasOwnReview.postValue((commentForCurrentUser != null))

        // current user has to comment and backend has not the latest comment for current user.
        val newRatingMade = !(commentForCurrentUser == null || commentForCurrentUser.commentedAt != null)
        // commentForCurrentUser.commentedAt has set and is newer than last customer comment
        val userAlreadyCommentedLatestComment = lastElement?.timestamp?.let { commentForCurrentUser?.commentedAt?.after(it) } ?: false
        // last customer comment backend has is from current user
        val lastCommentIsFromCurrentUser = lastElement?.author == commentForCurrentUser?.author

        // Branches are tried in order. A user comment without commentedAt always takes the first
        // branch, even when newer feedback comments exist.
        when {
            // new rating without comment is made
            newRatingMade -> {
                comment.postValue(commentForCurrentUser?.comment)
                // No time is shown because the user's comment has no commentedAt yet.
                time.postValue(null)
                editEnabled.postValue(true)
            }
            // current user wants to modify his established rating
            commentForCurrentUser != null && lastElement == null -> {
                comment.postValue(commentForCurrentUser.comment)
                time.postValue(commentForCurrentUser.commentedAt)
                editEnabled.postValue(true)
            }
            // For example, if the user commented after the newest feedback timestamp, or the
            // newest comment has the same author, the user's own comment and its time are shown.
            commentForCurrentUser != null && (userAlreadyCommentedLatestComment || lastCommentIsFromCurrentUser) -> {
                // last backend comment is from current user or user wants to edit his established rating and comment
                comment.postValue(commentForCurrentUser.comment)
                time.postValue(commentForCurrentUser.commentedAt)
                editEnabled.postValue(true)
            }
            // The newest feedback comment is shown read-only, even if the user also has an older
            // comment.
            lastElement != null -> {
                // last backend comment from another user
                comment.postValue(lastElement?.comment)
                time.postValue(lastElement?.timestamp)
                editEnabled.postValue(false)
            }
            else -> {
                // no rating
                comment.postValue("")
                // Reached only when there is no user comment and the feedback list is empty.
                time.postValue(null)
                editEnabled.postValue(false)

            }
        }

        // The show-all option needs at least two comments; one comment alone does not enable it.
        hasManyComments.postValue(customerFeedback.comments.size > 1)
        this.ratingEnabled.postValue(ratingEnabled)
    }

    /**
     * Does nothing until update has stored a callback.
     */
    fun onShowAllReviewsClicked() = onShowAllReviewClickedCallback?.invoke()

    fun onCreateReviewClicked() = onCreateReviewClickedCallback?.invoke()

    companion object {
        const val COLLAPSED_LINE_COUNT = 4
    }
}
