/*
 * Binds one BaseRecyclerItem to a recycler row and recolors card rows during a drag or swipe. The
 * touch helper callback calls onItemSelected when a row is picked up and onItemClear when it is
 * released.
 */
package com.ixtatia.mycar.screen.shared.view

import android.view.View

import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.ixtatia.mycar.R
import com.ixtatia.mycar.screen.shared.recyclerview.BaseRecyclerItem
import com.ixtatia.mycar.screen.shared.recyclerview.SimpleItemTouchHelperCallback

class BaseViewHolder(itemView: View) :
    RecyclerView.ViewHolder(itemView),
    SimpleItemTouchHelperCallback.ItemTouchHelperViewHolder {

    var item: BaseRecyclerItem? = null

    override fun onItemSelected() {
        setColor(true)
    }

    override fun onItemClear() {
        setColor(false)
    }

    fun bind(item: BaseRecyclerItem) {
        this.item = item
        // The tag holds the adapter position as of this bind, for code that reads the position
        // from the view.
        itemView.tag = adapterPosition
        item.bind(itemView)
    }

    private fun setColor(selected: Boolean) {
        (itemView as? CardView)?.run {
            val colorId = if (selected) {
                R.color.ris_grey4
            } else {
                R.color.white
            }
            setCardBackgroundColor(ContextCompat.getColor(context, colorId))
        }
    }
}
