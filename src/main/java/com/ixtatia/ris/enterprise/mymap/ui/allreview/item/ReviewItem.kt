/*
 * Wraps one review's text, timestamp and ownership flag as a data-binding recycler item bound
 * under BR.item, and forwards edit clicks to the callback its creator supplies.
 */
package com.ixtatia.ris.enterprise.mymap.ui.allreview.item

import com.ixtatia.ris.enterprise.mymap.BR
import com.ixtatia.ris.enterprise.mymap.R
import com.ixtatia.ris.enterprise.mymap.recyclerview.MultipleRecyclerItem
import java.util.Date

/**
 * Recycler item that displays a user's review.
 */
class ReviewItem(
        private val onEditReviewClickedCallback: () -> Unit,
        val isOwnComment: Boolean = false,
        val comment: String,
        val time: Date?
) : MultipleRecyclerItem() {

    /**
     * Exposed per instance so the layout can bind the collapsed limit of four lines.
     */
    val collapsedLines = COLLAPSED_LINE_COUNT

    override fun getLayoutRes() = R.layout.item_all_review

    override fun getModelId() = BR.item

    fun onEditReviewClicked() = onEditReviewClickedCallback.invoke()

    companion object {
        const val COLLAPSED_LINE_COUNT = 4
    }
}
