/*
 * Maps the EMSP2 delete-comment outcome to the common type; the exhaustive when has one Successful
 * branch, so a new outcome fails compilation here.
 */
package com.rallerio.mmcharge.backend.emsp2.conversion.feedback

import com.rallerio.mmcharge.backend.emsp2.model.feedback.EMSP2DeleteCommentResult
import com.rallerio.mmcharge.common.customerFeedback.DeleteCommentResult

internal fun EMSP2DeleteCommentResult.asDeleteCommentResult(): DeleteCommentResult {
    return when (this) {
        EMSP2DeleteCommentResult.Successful -> DeleteCommentResult.Successful
    }
}
