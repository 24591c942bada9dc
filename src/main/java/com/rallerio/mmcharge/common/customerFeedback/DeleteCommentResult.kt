/*
 * Outcome of deleting a comment; Successful is its only value.
 */
package com.rallerio.mmcharge.common.customerFeedback

enum class DeleteCommentResult {
    Successful
}
