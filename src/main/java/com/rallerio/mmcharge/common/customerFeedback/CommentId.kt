/*
 * Wraps a comment id string; data class equality compares it alone.
 */
package com.rallerio.mmcharge.common.customerFeedback

data class CommentId(val id: String)
