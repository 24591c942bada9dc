/*
 * Feeds a RecyclerView from lists submitted to ListAdapter, which diffs each new list against the
 * current one off the main thread. Creating and binding view holders is left to BindableAdapter's
 * defaults, with each item's layout resource serving as its view type.
 */
package com.ixtatia.ris.enterprise.mymap.recyclerview

import android.annotation.SuppressLint
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

/**
 * A list adapter of [MultipleRecyclerItem]s; items are the same when their identifiers are.
 */
class MultipleRecyclerItemListAdapter<T : MultipleRecyclerItem> :
    ListAdapter<T, BindableViewHolder>(ItemDiff<T>()), BindableAdapter<T> {

    override val viewHolderList: ArrayList<BindableViewHolder> = arrayListOf()

    override fun getItem(position: Int): T = super.getItem(position)

    override fun getItemViewType(position: Int) = getItem(position).getLayoutRes()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = bindableViewHolder(parent, viewType)

    override fun onBindViewHolder(holder: BindableViewHolder, position: Int) = bindViewHolder(position, holder)

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        super.onDetachedFromRecyclerView(recyclerView)
        // Runs after the base class, then marks every holder created so far as destroyed and
        // forgets them.
        markAllViewHolderDestroyed()
    }

    private class ItemDiff<T : MultipleRecyclerItem> : DiffUtil.ItemCallback<T>() {
        override fun areItemsTheSame(oldItem: T, newItem: T) = oldItem.getIdentifier() == newItem.getIdentifier()

        /**
         * Items with equal identifiers are compared with equals, and unequal ones are rebound in
         * place.
         */
        @SuppressLint("DiffUtilEquals")
        override fun areContentsTheSame(oldItem: T, newItem: T) = oldItem == newItem
    }
}
