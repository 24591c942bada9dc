/*
 * Manages one user's star rating and text comment for a charging pool and sends changes to the
 * feedback repository. The rating and comment LiveData hold the values being edited, while
 * currentRating and currentComment hold the last values known to be stored; editMode compares the
 * two. update must run first: it sets poolId and the saved values, and both click handlers do
 * nothing while poolId is null. The save and delete work runs on GlobalScope, and isSendingComment
 * is true for its duration, so the ids and saved values are written from background coroutines.
 */
package com.ixtatia.ris.enterprise.mymap.ui.createreview

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.ixtatia.mbuikit.lifecycle.events.MutableLiveEvent
import com.ixtatia.ris.enterprise.mymap.coroutines.OnCancelException
import com.ixtatia.ris.enterprise.mymap.coroutines.OnError
import com.ixtatia.ris.enterprise.mymap.coroutines.OnSuccess
import com.ixtatia.ris.enterprise.mymap.coroutines.Result
import com.ixtatia.ris.enterprise.mymap.coroutines.ViewModelScope
import com.ixtatia.ris.enterprise.mymap.data.feedback.ChargingStationFeedbackRepository
import com.ixtatia.ris.enterprise.mymap.livedata.NonNullableLiveData
import com.rallerio.mmcharge.common.customerFeedback.CommentId
import com.rallerio.mmcharge.common.customerFeedback.RatingId
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class CreateReviewViewModel(
    private val chargingStationFeedbackRepository: ChargingStationFeedbackRepository
) : ViewModel(), ViewModelScope {

    /**
     * Last rating known to be stored for the pool; 0 means there is no rating.
     */
    var currentRating = 0

    /**
     * Every change to the edited comment recomputes editMode against the saved values.
     */
    val comment = NonNullableLiveData("", onChange = { newComment -> setEditMode(newComment = newComment) })
    var commentId: CommentId? = null
    var currentComment = ""
    private var ratingId: RatingId? = null
    private var poolId: String? = null

    val isSendingComment = NonNullableLiveData(false)

    val saveResultEvent = MutableLiveEvent<Result<Boolean>>()
    val deleteResultEvent = MutableLiveEvent<Result<Boolean>>()

    val editMode = MutableLiveData(false)
    val isEditState = MutableLiveData(false)

    val rating = NonNullableLiveData(0, onChange = { newRating -> setEditMode(newRating = newRating) })

    /**
     * Each argument defaults to the current LiveData value, so a caller passes only the field that
     * changed. Example: with currentRating 3, posting rating 4 sets editMode true; posting 3 again
     * sets it false if the comment still equals currentComment.
     */
    private fun setEditMode(
        newRating: Int = rating.value,
        newComment: String = comment.value
    ) {
        editMode.postValue(newRating != currentRating || newComment != currentComment)
    }

    /**
     * The rating is sent only if it differs from the saved one. A non-blank comment is created or
     * updated, and a blank comment deletes the stored one if commentId is set. If nothing is sent,
     * no event is raised, and isSendingComment only switches on and off.
     */
    fun onSaveClicked() {
        poolId?.let {
            GlobalScope.launch {
                isSendingComment.postValue(true)

                // Only the result of the last request sent is reported
                var saveResult: Result<Boolean>? = null

                if (rating.value != currentRating) {
                    saveResult = sendRating(rating.value, it)
                }

                if (comment.value.isNotBlank()) {
                    saveResult = sendCreateOrUpdateComment(it, comment.value)
                } else {
                    val toDeleteId = commentId
                    if (toDeleteId != null) {
                        saveResult = sentDeleteComment(it, toDeleteId)
                    }
                }

                saveResult?.let { result ->
                    saveResultEvent.sendEvent(result)
                }

                isSendingComment.postValue(false)
            }
        }
    }

    /**
     * A rating of 0 asks for removal. Without a ratingId nothing is stored, so the method returns
     * null and no request is made.
     */
    private suspend fun sendRating(
        rating: Int,
        currentPoolId: String
    ): Result<Boolean>? {
        return if (rating != 0) {
            val result = chargingStationFeedbackRepository.createOrUpdateRating(currentPoolId, ratingId, rating)
            when (result) {
                is OnSuccess -> {
                    // The rating and id come from the server response, so the next save updates
                    // this rating instead of creating a new one.
                    currentRating = result.get().rating
                    this@CreateReviewViewModel.ratingId = result.get().ratingId
                    OnSuccess(true)
                }
                is OnError -> result
                is OnCancelException -> result
            }
        } else {
            val result = if (ratingId == null) {
                null
            } else {
                chargingStationFeedbackRepository.deleteRating(
                    currentPoolId,
                    ratingId!!
                )
            }
            when (result) {
                is OnSuccess -> {
                    // Clearing the saved values makes a later non-zero rating create a new entry,
                    // because ratingId is null again.
                    currentRating = 0
                    ratingId = null
                    OnSuccess(true)
                }
                is OnError -> result
                is OnCancelException -> result
                null -> null
            }
        }
    }

    /**
     * Passing commentId makes the repository update the existing comment; a null id creates one.
     */
    private suspend fun sendCreateOrUpdateComment(
        currentPoolId: String,
        commentString: String
    ): Result<Boolean>? {
        val result = chargingStationFeedbackRepository.createOrUpdateComment(currentPoolId, commentId, commentString)
        when (result) {
            is OnSuccess -> {
                commentId = result.get().commentId
                // The text the server returns becomes both the edited and the saved value, so
                // editMode goes back to false after a successful save.
                comment.postValue(result.get().comment)
                currentComment = result.get().comment

                return OnSuccess(true)
            }
            is OnError -> return result
            is OnCancelException -> return result
        }
    }

    private suspend fun sentDeleteComment(
        currentPoolId: String,
        toDeleteId: CommentId
    ): Result<Boolean>? {
        val result = chargingStationFeedbackRepository.deleteComment(currentPoolId, toDeleteId)
        when (result) {
            is OnSuccess -> {
                commentId = null
                comment.postValue("")
                currentComment = ""

                // A deletion reports OnSuccess(false), while a create or update reports
                // OnSuccess(true), so observers can tell the two apart.
                return OnSuccess(false)
            }
            is OnError -> return result
            is OnCancelException -> return result
        }
    }

    /**
     * Needs both a pool and a stored comment. isSendingComment is set on the calling thread before
     * the coroutine starts, so the UI shows progress at once.
     */
    fun onDeleteCommentClicked() {
        poolId?.let {
            commentId?.let { tempCommentId ->
                isSendingComment.postValue(true)

                GlobalScope.launch {
                    val result = chargingStationFeedbackRepository.deleteComment(it, tempCommentId)
                    when (result) {
                        is OnSuccess -> {
                            commentId = null
                            comment.postValue("")
                            currentComment = ""
                            isSendingComment.postValue(false)
                            // The same false payload as a save that ended in deletion.
                            deleteResultEvent.sendEvent(OnSuccess(false))
                        }
                        is OnError -> {
                            deleteResultEvent.sendEvent(result)
                            isSendingComment.postValue(false)
                        }
                        is OnCancelException -> {
                            deleteResultEvent.sendEvent(result)
                            isSendingComment.postValue(false)
                        }
                    }
                }
            }
        }
    }

    /**
     * Drops unsaved edits by posting the last saved rating and comment back into the edited
     * LiveData.
     */
    fun reset() {
        comment.postValue(currentComment)
        rating.postValue(currentRating)
    }

    /**
     * Runs only when poolId changes, so calling it again for the same pool keeps any edits in
     * progress. Values passed in take priority. Without an id, the first entry fetched from the
     * repository is used. A null poolId, a failed fetch or an empty list resets the field to 0 or
     * an empty string.
     */
    suspend fun update(
        poolId: String?,
        currentComment: String?,
        commentId: String?,
        currentRating: Int?,
        ratingId: String?
    ) {
        if (this.poolId != poolId) {
            this.poolId = poolId

            if (ratingId != null) {
                // A ratingId given with a null rating counts as rating 0.
                this.currentRating = currentRating ?: 0
                this.rating.postValue(this.currentRating)
                this.ratingId = RatingId(ratingId)
            } else {
                val ratingResult = poolId?.let { chargingStationFeedbackRepository.fetchRatings(it) }

                val fetchedRating = (ratingResult as? OnSuccess)?.get()?.firstOrNull()
                if (fetchedRating != null) {
                    this.ratingId = fetchedRating.ratingId
                    this.rating.postValue(fetchedRating.rating)
                    this.currentRating = fetchedRating.rating
                } else {
                    this.ratingId = null
                    this.rating.postValue(0)
                    this.currentRating = 0
                }
            }

            // A passed commentId marks an existing comment, so the screen enters its edit state. A
            // null text becomes an empty string.
            if (commentId != null) {
                this.currentComment = currentComment ?: ""

                this.comment.postValue(this.currentComment)
                this.commentId = CommentId(commentId)

                this.isEditState.postValue(true)
            } else {
                val commentResult = poolId?.let { chargingStationFeedbackRepository.fetchComments(it) }
                val fetchedComment = (commentResult as? OnSuccess)?.get()?.firstOrNull()
                if (fetchedComment != null) {
                    this.commentId = fetchedComment.commentId
                    this.comment.postValue(fetchedComment.comment)
                    this.currentComment = fetchedComment.comment

                    this.isEditState.postValue(true)
                } else {
                    this.commentId = null
                    this.comment.postValue("")
                    this.currentComment = ""
                }
            }
        }
    }
}
