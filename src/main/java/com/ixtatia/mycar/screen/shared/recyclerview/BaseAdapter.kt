/*
 * Adapts a mutable list of BaseRecyclerItem rows into BaseViewHolder views, using each item's
 * layout resource as its view type. Binding gives every row a click callback that drops rapid
 * repeats, and the move and drop hooks let a touch helper reorder the list in place. setItems and
 * onItemMove lock on the adapter, so a replace and a move do not run at the same time.
 */
package com.ixtatia.mycar.screen.shared.recyclerview

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ixtatia.mbloggerkit.MBLoggerKit
import com.ixtatia.mycar.screen.shared.view.BaseViewHolder
import kotlin.jvm.Synchronized
import org.threeten.bp.Instant

open class BaseAdapter(private val clickListener: IRecyclerItemClickListener) : RecyclerView.Adapter<BaseViewHolder>(), SimpleItemTouchHelperCallback.ItemTouchHelperAdapter {

    companion object {
        const val DOUBLE_CLICK_DELAY_MILLIS = 400
    }

    /**
     * This starts at construction time, so clicks within the first 400 ms are ignored too. One
     * value is shared by all rows.
     */
    private var lastClickedTime: Long = Instant.now().toEpochMilli()

    internal var items: MutableList<BaseRecyclerItem> = mutableListOf()

    internal var draggable: Boolean = false
        set(value) {
            field = value
            // Rebinds every row so that draggable items pick up the new flag in onBindViewHolder.
            notifyDataSetChanged()
        }

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        val item = items[position]
        if (item is BaseDraggableRecyclerItem) {
            item.draggable = draggable
            holder.itemView.setOnClickListener(null)
            holder.itemView.isClickable = false
        }
        holder.itemView.setOnClickListener {
            // A click counts only if more than 400 ms have passed since the last accepted click.
            // For example, if the last click was at 1000 and this one is at 1300, it is dropped.
            if (Instant.now().toEpochMilli() - lastClickedTime > DOUBLE_CLICK_DELAY_MILLIS) {
                lastClickedTime = Instant.now().toEpochMilli()
                clickListener.onClick(item)
            }
        }
        holder.bind(item)
    }

    override fun getItemViewType(position: Int): Int {
        return items[position].getLayoutRes()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return inflater.let {
            // viewType is a layout id from getItemViewType, so the first item with that layout
            // supplies it; if no item matches, this throws.
            val item = items.first { item -> item.getLayoutRes() == viewType }
            val view = it.inflate(item.getLayoutRes(), parent, false)
            BaseViewHolder(view)
        }
    }

    @Synchronized
    override fun onItemMove(fromPosition: Int, toPosition: Int) {
        try {
            // Moves by removing and then inserting: moving 0 to 2 in [A,B,C] gives [B,C,A]. Bad
            // indexes are logged, not thrown.
            val item = items.removeAt(fromPosition)
            items.add(toPosition, item)
            notifyItemMoved(fromPosition, toPosition)
        } catch (e: IndexOutOfBoundsException) {
            MBLoggerKit.e("onItemMove failed: ", throwable = e)
        }
    }

    override fun onItemDropped(fromPosition: Int, toPosition: Int) {
        // no-op
    }

    override fun getItemCount() = items.size

    @Synchronized
    fun setItems(list: List<BaseRecyclerItem>) {
        items.clear()
        items.addAll(list)
        notifyDataSetChanged()
    }
}
