/*
 * Holds one authored comment; its empty companion can receive extension functions.
 */
package com.rallerio.mmcharge.common.customerFeedback

import java.util.Date

data class Comment(
    val commentId: CommentId,
    val author: String,
    val comment: String,
    val commentedAt: Date?
) {
    companion object
}
