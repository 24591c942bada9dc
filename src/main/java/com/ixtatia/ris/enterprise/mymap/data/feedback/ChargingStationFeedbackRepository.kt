/*
 * Wraps the remote feedback data source for charging-station ratings and comments in suspend
 * functions that run on Dispatchers.IO. Each call passes the pool id and the build's content
 * provider type to an Async method of the data source and awaits the returned Deferred. A non-null
 * result becomes OnSuccess, and a missing Deferred or a null awaited value becomes OnError with a
 * fixed message. The createOrUpdate methods pick the create or update call by whether an id is
 * supplied.
 */
package com.ixtatia.ris.enterprise.mymap.data.feedback

import com.ixtatia.ris.enterprise.mymap.coroutines.OnError
import com.ixtatia.ris.enterprise.mymap.coroutines.OnSuccess
import com.ixtatia.ris.enterprise.mymap.coroutines.Result
import com.ixtatia.ris.enterprise.mymap.shared.BuildConfig
import com.rallerio.mmcharge.common.ContentProviderType
import com.rallerio.mmcharge.common.customerFeedback.Comment
import com.rallerio.mmcharge.common.customerFeedback.CommentId
import com.rallerio.mmcharge.common.customerFeedback.DeleteCommentResult
import com.rallerio.mmcharge.common.customerFeedback.DeleteRatingResult
import com.rallerio.mmcharge.common.customerFeedback.Rating
import com.rallerio.mmcharge.common.customerFeedback.RatingId
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Holds no mutable state, so calls may run concurrently; any ordering between them is up to the
 * caller and the data source.
 */
class ChargingStationFeedbackRepository(
    private val chargingStationFeedbackRemoteDataSource: ChargingStationFeedbackRemoteDataSource
) {

    /**
     * Read once from BuildConfig and sent with every request, so every call from one build targets
     * the same provider.
     */
    val contentProviderType: ContentProviderType = BuildConfig.CHARGE_PROVIDER_ID

    /**
     * Suspends until the remote call finishes.
     */
    suspend fun fetchRatings(poolId: String): Result<List<Rating>> = withContext(Dispatchers.IO) {
        val deferredResult =
            chargingStationFeedbackRemoteDataSource.fetchRatingsAsync(poolId, contentProviderType)

        // Null at either step yields OnError, but an exception thrown by await is not caught here
        // and propagates to the caller.
        deferredResult?.await()?.let {
            OnSuccess(it)
        } ?: OnError(Throwable("failed to fetch ratings"))
    }

    suspend fun fetchComments(poolId: String): Result<List<Comment>> = withContext(Dispatchers.IO) {
        val deferredResult = chargingStationFeedbackRemoteDataSource.fetchCommentsAsync(
            poolId,
            contentProviderType
        )

        deferredResult?.await()?.let {
            OnSuccess(it)
        } ?: OnError(Throwable("failed to fetch comments"))
    }

    /**
     * The DeleteCommentResult from the data source is returned unchanged inside OnSuccess.
     */
    suspend fun deleteComment(poolId: String, commentId: CommentId): Result<DeleteCommentResult> = withContext(Dispatchers.IO) {
        val deferredResult = chargingStationFeedbackRemoteDataSource.deleteCommentAsync(
            poolId,
            contentProviderType,
            commentId
        )

        deferredResult?.await()?.let {
            OnSuccess(it)
        } ?: OnError(Throwable("failed to delete comment"))
    }

    suspend fun deleteRating(poolId: String, ratingId: RatingId): Result<DeleteRatingResult> = withContext(Dispatchers.IO) {
        val deferredResult =
            chargingStationFeedbackRemoteDataSource.deleteRatingAsync(poolId, contentProviderType, ratingId)

        deferredResult?.await()?.let {
            OnSuccess(it)
        } ?: OnError(Throwable("failed to delete rating"))
    }

    /**
     * Example: commentId = null calls createComment(poolId, commentString); a non-null id calls
     * updateComment with that id.
     */
    suspend fun createOrUpdateComment(
        poolId: String,
        commentId: CommentId?,
        commentString: String
    ): Result<Comment> = withContext(Dispatchers.IO) {
        // The elvis branch runs only when commentId is null, because updateComment returns a
        // non-null Result, including on failure, so a failed update never falls back to a create.
        commentId?.let {
            updateComment(poolId, it, commentString)
        } ?: createComment(poolId, commentString)
    }

    /**
     * Used by createOrUpdateComment when no id exists yet; the new Comment from the server is
     * returned.
     */
    internal suspend fun createComment(
        poolId: String,
        comment: String
    ): Result<Comment> = withContext(Dispatchers.IO) {
        val deferredResult = chargingStationFeedbackRemoteDataSource.createCommentAsync(
            poolId,
            contentProviderType,
            comment
        )

        deferredResult?.await()?.let {
            OnSuccess(it)
        } ?: OnError(Throwable("failed to create comment"))
    }

    internal suspend fun updateComment(
        poolId: String,
        commentId: CommentId,
        comment: String
    ): Result<Comment> = withContext(Dispatchers.IO) {
        val deferredResult = chargingStationFeedbackRemoteDataSource.updateCommentAsync(
            poolId,
            contentProviderType,
            commentId,
            comment
        )

        deferredResult?.await()?.let {
            OnSuccess(it)
        } ?: OnError(Throwable("failed to update comment"))
    }

    /**
     * The rating Int is forwarded without any range check in this class.
     */
    suspend fun createOrUpdateRating(
        poolId: String,
        ratingId: RatingId?,
        rating: Int
    ): Result<Rating> = withContext(Dispatchers.IO) {
        // As with comments, a failed update stays an OnError and does not fall through to
        // createRating.
        ratingId?.let {
            updateRating(poolId, ratingId, rating)
        } ?: createRating(poolId, rating)
    }

    internal suspend fun createRating(
        poolId: String,
        rating: Int
    ): Result<Rating> = withContext(Dispatchers.IO) {
        val deferredResult = chargingStationFeedbackRemoteDataSource.createRatingAsync(
            poolId,
            contentProviderType,
            rating
        )

        deferredResult?.await()?.let {
            OnSuccess(it)
        } ?: OnError(Throwable("failed to create rating"))
    }

    /**
     * Needs an existing RatingId; the updated Rating is returned inside OnSuccess.
     */
    internal suspend fun updateRating(
        poolId: String,
        ratingId: RatingId,
        rating: Int
    ): Result<Rating> = withContext(Dispatchers.IO) {
        val deferredResult = chargingStationFeedbackRemoteDataSource.updateRatingAsync(
            poolId,
            contentProviderType,
            ratingId,
            rating
        )

        deferredResult?.await()?.let {
            OnSuccess(it)
        } ?: OnError(Throwable("failed to update rating"))
    }
}
