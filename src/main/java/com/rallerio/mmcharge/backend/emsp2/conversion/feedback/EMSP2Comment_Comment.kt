package com.rallerio.mmcharge.backend.emsp2.conversion.feedback

import com.rallerio.mmcharge.backend.emsp2.model.feedback.EMSP2Comment
import com.rallerio.mmcharge.common.customerFeedback.Comment
import com.rallerio.mmcharge.common.customerFeedback.CommentId

/**
 * Takes commentedAtDate as commentedAt and wraps the raw id in CommentId.
 */
internal fun EMSP2Comment.asComment(): Comment {
    return Comment(
        commentId = CommentId(commentId),
        author = author,
        comment = comment,
        commentedAt = commentedAtDate
    )
}
