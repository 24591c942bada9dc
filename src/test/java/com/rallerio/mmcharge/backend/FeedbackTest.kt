package com.rallerio.mmcharge.backend

import com.rallerio.mmcharge.common.ContentProviderType
import com.rallerio.mmcharge.common.customerFeedback.DeleteCommentResult
import com.rallerio.mmcharge.common.customerFeedback.DeleteRatingResult
import com.rallerio.mmcharge.common.chargingStation.PoolId
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test

class FeedbackTest {
    @get:Rule
    val server = StandInServer()

    private val pool = PoolId("de:DCS:1")
    private val provider = ContentProviderType.DigitalChargingSolutions

    @Test
    fun `adds, changes and deletes a rating`() {
        val backend = server.emsp2()
        // The id of the created rating is used again for the update and the delete.
        val rating = backend.createRating(pool, provider, 4).blockingGet()
        assertEquals(5, backend.updateRating(pool, provider, rating.ratingId, 5).blockingGet().rating)
        // The update replaces the rating rather than adding one, so the list holds the single
        // value 5.
        assertEquals(listOf(5), backend.fetchRatings(pool, provider).blockingGet().map { it.rating })
        assertEquals(DeleteRatingResult.Successful, backend.deleteRating(pool, provider, rating.ratingId).blockingGet())
        // After the delete the list is empty, not an error.
        assertEquals(emptyList<Any>(), backend.fetchRatings(pool, provider).blockingGet())
    }

    @Test
    fun `adds and deletes a comment`() {
        val backend = server.emsp2()
        // The comment id comes from the create call and is used later for the delete.
        val comment = backend.createComment(pool, provider, "Quick and clean").blockingGet()
        assertEquals(listOf("Quick and clean"), backend.fetchComments(pool, provider).blockingGet().map { it.comment })
        assertEquals(DeleteCommentResult.Successful, backend.deleteComment(pool, provider, comment.commentId).blockingGet())
        assertEquals(emptyList<Any>(), backend.fetchComments(pool, provider).blockingGet())
    }
}
