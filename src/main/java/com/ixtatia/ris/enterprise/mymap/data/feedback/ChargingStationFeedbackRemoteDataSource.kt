/*
 * Sends charging-station feedback requests (comments and ratings) to an MMCharge backend and
 * returns their results as Deferred values. Every public method follows the same path: it switches
 * to Dispatchers.IO, looks up the backend through the helper, wraps the raw pool id string in a
 * PoolId, calls the matching BackendProtocol operation and converts its result with toDeferred.
 * The class keeps no state of its own beyond the helper, so calls can be made in any order.
 */
package com.ixtatia.ris.enterprise.mymap.data.feedback

import com.ixtatia.ris.enterprise.mymap.utils.MMChargeBackendServiceHelper
import com.ixtatia.ris.enterprise.mymap.utils.toDeferred
import com.rallerio.mmcharge.backend.BackendProtocol
import com.rallerio.mmcharge.common.ContentProviderType
import com.rallerio.mmcharge.common.chargingStation.PoolId
import com.rallerio.mmcharge.common.customerFeedback.Comment
import com.rallerio.mmcharge.common.customerFeedback.CommentId
import com.rallerio.mmcharge.common.customerFeedback.DeleteCommentResult
import com.rallerio.mmcharge.common.customerFeedback.DeleteRatingResult
import com.rallerio.mmcharge.common.customerFeedback.Rating
import com.rallerio.mmcharge.common.customerFeedback.RatingId
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ChargingStationFeedbackRemoteDataSource(
    private val mmChargeBackendServiceHelper: MMChargeBackendServiceHelper
) {
    /**
     * The service is requested again on every call rather than cached, so each method sees
     * whatever the helper currently returns; a null here means no backend is available for that
     * call.
     */
    private suspend fun getService(): BackendProtocol? = mmChargeBackendServiceHelper.getService()

    suspend fun createCommentAsync(
        poolId: String,
        contentProviderType: ContentProviderType,
        comment: String
    ): Deferred<Comment?>? = withContext(Dispatchers.IO) {
        // Two different nulls can reach the caller: the whole method returns null when no service
        // is available or the backend call yields null, while a non-null Deferred may still
        // complete with a null Comment.
        getService()?.createComment(
            PoolId(poolId),
            contentProviderType,
            comment
        )?.toDeferred(this)
    }

    suspend fun createRatingAsync(
        poolId: String,
        contentProviderType: ContentProviderType,
        rating: Int
    ): Deferred<Rating?>? = withContext(Dispatchers.IO) {
        // The rating Int is passed through unchecked, so any range rule is left to the backend.
        getService()?.createRating(
            PoolId(poolId),
            contentProviderType,
            rating
        )?.toDeferred(this)
    }

    suspend fun deleteCommentAsync(
        poolId: String,
        contentProviderType: ContentProviderType,
        commentId: CommentId
    ): Deferred<DeleteCommentResult?>? = withContext(Dispatchers.IO) {
        // Deleting needs the CommentId from an earlier create or fetch, together with the same
        // pool id and content provider type.
        getService()?.deleteComment(
            PoolId(poolId),
            contentProviderType,
            commentId
        )?.toDeferred(this)
    }

    suspend fun deleteRatingAsync(
        poolId: String,
        contentProviderType: ContentProviderType,
        ratingId: RatingId
    ): Deferred<DeleteRatingResult?>? = withContext(Dispatchers.IO) {
        getService()?.deleteRating(
            PoolId(poolId),
            contentProviderType,
            ratingId
        )?.toDeferred(this)
    }

    suspend fun fetchCommentsAsync(
        poolId: String,
        contentProviderType: ContentProviderType
    ): Deferred<List<Comment>?>? = withContext(Dispatchers.IO) {
        // toDeferred receives the withContext scope, so the returned Deferred is tied to this IO
        // block rather than to the caller's scope.
        getService()?.fetchComments(
            PoolId(poolId),
            contentProviderType
        )?.toDeferred(this)
    }

    suspend fun fetchRatingsAsync(
        poolId: String,
        contentProviderType: ContentProviderType
    ): Deferred<List<Rating>?>? = withContext(Dispatchers.IO) {
        getService()?.fetchRatings(
            PoolId(poolId),
            contentProviderType
        )?.toDeferred(this)
    }

    suspend fun updateCommentAsync(
        poolId: String,
        contentProviderType: ContentProviderType,
        commentId: CommentId,
        comment: String
    ): Deferred<Comment?>? = withContext(Dispatchers.IO) {
        getService()?.updateComment(
            PoolId(poolId),
            contentProviderType,
            commentId,
            comment
        )?.toDeferred(this)
    }

    suspend fun updateRatingAsync(
        poolId: String,
        contentProviderType: ContentProviderType,
        ratingId: RatingId,
        rating: Int
    ): Deferred<Rating?>? = withContext(Dispatchers.IO) {
        // Updating a rating identifies it by RatingId and replaces its value with the given Int,
        // mirroring updateComment.
        getService()?.updateRating(
            PoolId(poolId),
            contentProviderType,
            ratingId,
            rating
        )?.toDeferred(this)
    }
}
