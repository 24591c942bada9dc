/*
 * Outcome of deleting a comment; Successful is the only value defined.
 */
package com.rallerio.mmcharge.backend.emsp2.model.feedback

enum class EMSP2DeleteCommentResult {
    Successful
}
