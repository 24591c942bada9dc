/*
 * Inflates and fills one vehicle status row: an icon, a top label and value row, and an optional
 * bottom row, each coloured by its own warning flag. bind tags the whole row view as warning or
 * info and makes a click report the item's line type to the callback. onViewRecycled sets the tag
 * back to info.
 */
package com.ixtatia.mycar.screen.home.items.status.lines

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.ixtatia.mbcommonkit.utils.ifNotNull
import com.ixtatia.mycar.R
import com.ixtatia.mycar.screen.home.items.BaseViewHolder
import com.ixtatia.ris.enterprise.shared.ui.setSrcImageDrawable
import kotlinx.android.synthetic.main.view_holder_vehicle_status_line.view.*

class StatusLineViewHolder(
    itemView: View,
    private val warningLineClickedCallback: (StatusLines) -> Unit
) : BaseViewHolder(itemView) {

    companion object {
        private const val INFO = "info"
        private const val WARNING = "warning"
        fun create(parent: ViewGroup, warningLineClickedCallback: (StatusLines) -> Unit): StatusLineViewHolder {
            // attachToRoot is false because RecyclerView adds the view to the parent itself.
            val view = LayoutInflater.from(parent.context).inflate(R.layout.view_holder_vehicle_status_line, parent, false)
            return StatusLineViewHolder(view, warningLineClickedCallback)
        }
    }

    fun bind(statusLineItem: StatusLineItem) {
        itemView.line_icon.setSrcImageDrawable(statusLineItem.iconRes)
        // The row is tagged as a warning if either line warns; for example, isWarning false and
        // isSecondaryWarning true still gives the warning tag.
        if (statusLineItem.isWarning || statusLineItem.isSecondaryWarning) {
            itemView.tag = WARNING
        } else {
            itemView.tag = INFO
        }

        // The top row's colour depends only on the primary flag, not on isSecondaryWarning.
        itemView.double_text_row_top.setRightColor(
            if (statusLineItem.isWarning) R.color.text_warning
            else R.color.default_blue
        )
        itemView.double_text_row_top.setTexts(statusLineItem.itemLabel, statusLineItem.itemValue)
        ifNotNull(statusLineItem.secondaryItemLabel, statusLineItem.secondaryItemValue) { label, value ->
            itemView.double_text_row_bottom.visibility =
                if (label.isNotEmpty() || value.isNotEmpty()) View.VISIBLE else View.GONE
            itemView.double_text_row_bottom.setRightColor(
                if (statusLineItem.isSecondaryWarning) R.color.text_warning
                else R.color.default_blue
            )
            itemView.double_text_row_bottom.setTexts(label, value)
        } ?: run {
            // Hiding the bottom row here stops a reused holder from still showing a secondary row
            // from an earlier item.
            itemView.double_text_row_bottom.visibility = View.GONE
        }
        // The listener is replaced on every bind, so a click reports this item's line type and not
        // one left from an earlier bind.
        itemView.setOnClickListener {
            warningLineClickedCallback(statusLineItem.lineType)
        }
    }

    // Only the tag needs resetting, because the next bind overwrites the texts, colours,
    // visibility and listener.
    override fun onViewRecycled() {
        // Reset the row to its info state
        itemView.tag = INFO
    }
}
