/*
 * Maps the EMSP2 delete-rating outcome to the common type; the exhaustive when has one Successful
 * branch, so a new outcome fails compilation here.
 */
package com.rallerio.mmcharge.backend.emsp2.conversion.feedback

import com.rallerio.mmcharge.backend.emsp2.model.feedback.EMSP2DeleteRatingResult
import com.rallerio.mmcharge.common.customerFeedback.DeleteRatingResult

internal fun EMSP2DeleteRatingResult.asDeleteRatingResult(): DeleteRatingResult {
    return when (this) {
        EMSP2DeleteRatingResult.Successful -> DeleteRatingResult.Successful
    }
}
