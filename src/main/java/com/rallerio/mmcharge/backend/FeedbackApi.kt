/*
 * Declares the customer feedback operations on charging pools: listing, creating, updating and
 * deleting comments and ratings. Every call identifies the pool by its PoolId plus
 * ContentProviderType and returns a Single.
 */
package com.rallerio.mmcharge.backend

import com.rallerio.mmcharge.common.ContentProviderType
import com.rallerio.mmcharge.common.chargingStation.PoolId
import com.rallerio.mmcharge.common.customerFeedback.Comment
import com.rallerio.mmcharge.common.customerFeedback.CommentId
import com.rallerio.mmcharge.common.customerFeedback.DeleteCommentResult
import com.rallerio.mmcharge.common.customerFeedback.DeleteRatingResult
import com.rallerio.mmcharge.common.customerFeedback.Rating
import com.rallerio.mmcharge.common.customerFeedback.RatingId
import io.reactivex.Single

interface FeedbackApi {

    /**
     * Create calls take only the pool; update and delete also need the CommentId or RatingId of an
     * existing entry.
     */
    fun fetchComments(poolId: PoolId, contentProviderType: ContentProviderType): Single<List<Comment>>

    fun createComment(poolId: PoolId, contentProviderType: ContentProviderType, comment: String): Single<Comment>

    fun updateComment(poolId: PoolId, contentProviderType: ContentProviderType, commentId: CommentId,
                      comment: String): Single<Comment>

    /**
     * Deletions return dedicated result types instead of the deleted item.
     */
    fun deleteComment(poolId: PoolId, contentProviderType: ContentProviderType,
                      commentId: CommentId): Single<DeleteCommentResult>

    fun fetchRatings(poolId: PoolId, contentProviderType: ContentProviderType): Single<List<Rating>>

    /**
     * rating is a plain Int; no range is declared at this level.
     */
    fun createRating(poolId: PoolId, contentProviderType: ContentProviderType, rating: Int): Single<Rating>

    fun updateRating(poolId: PoolId, contentProviderType: ContentProviderType, ratingId: RatingId,
                     rating: Int): Single<Rating>

    fun deleteRating(poolId: PoolId, contentProviderType: ContentProviderType,
                     ratingId: RatingId): Single<DeleteRatingResult>
}
