/*
 * Shows a live list of DynamicRecyclerItem values and submits a copy on every change, so
 * ListAdapter can diff the rows by identifier and content hash. Each row's layout resource serves
 * as both its view type and the key to one cached binder, which the first item with that layout
 * creates lazily. Each ViewHolder is also a lifecycle owner. Binding moves it to STARTED before
 * the binder runs, and recycling moves it to DESTROYED, so observers that binders attach to the
 * holder end when the view is recycled.
 */
package com.ixtatia.mycar.screen.shared.recyclerview

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.collection.SparseArrayCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.ixtatia.mbuikit.components.recyclerview.MutableLiveArrayList

/**
 * A [ListAdapter] which uses [DynamicRecyclerItem.createViewBinder] to create view binders
 * which handle the binding for the related data.
 */
class DynamicRecyclerListAdapter<T : DynamicRecyclerItem>(owner: LifecycleOwner, items: MutableLiveArrayList<T>) : ListAdapter<T, DynamicRecyclerListAdapter.ViewHolder>(DiffCallback<T>()) {

    /**
     * Keyed by layout resource. Later items with the same layout reuse the first binder created,
     * which is never replaced.
     */
    private val viewBinder = SparseArrayCompat<DynamicRecyclerViewBinder<T>>()

    init {
        // Submits a new ArrayList each time, because ListAdapter skips a submit of the same list
        // instance it already holds.
        items.observe(owner, Observer { submitList(ArrayList(it)) })
    }

    override fun getItemViewType(position: Int): Int = getItem(position).getLayoutRes()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(viewType, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = getItem(position)
        val layoutRes = item.getLayoutRes()
        if (!viewBinder.containsKey(layoutRes)) {
            @Suppress("UNCHECKED_CAST")
            val binder = item.createViewBinder() as DynamicRecyclerViewBinder<T>
            viewBinder.put(layoutRes, binder)
        }
        // Marked STARTED before mapView so that observers the binder adds with this holder become
        // active at once.
        holder.markStarted()
        viewBinder[layoutRes]?.mapView(holder.itemView, item, holder)
        item.onBind()
    }

    override fun onViewRecycled(holder: ViewHolder) {
        holder.markDestroyed()
    }

    /**
     * Custom ViewHolder to delegate the lifecycle of the corresponding view to the Holder object.
     */
    class ViewHolder(view: View) : RecyclerView.ViewHolder(view), LifecycleOwner {

        private val lifecycleRegistry = LifecycleRegistry(this)

        override fun getLifecycle(): LifecycleRegistry = lifecycleRegistry

        fun markStarted() {
            lifecycleRegistry.currentState = Lifecycle.State.STARTED
        }

        fun markDestroyed() {
            lifecycleRegistry.currentState = Lifecycle.State.DESTROYED
        }
    }

    /**
     * Simple [DiffUtil.ItemCallback] which uses the [DynamicRecyclerItem.getIdentifier] and
     * [DynamicRecyclerItem.contentHash] to check if two items are the same or contain the same
     * content.
     */
    class DiffCallback<T : DynamicRecyclerItem> : DiffUtil.ItemCallback<T>() {

        override fun areItemsTheSame(oldItem: T, newItem: T): Boolean {
            return oldItem.getIdentifier() == newItem.getIdentifier()
        }

        override fun areContentsTheSame(oldItem: T, newItem: T): Boolean {
            return oldItem.contentHash() == newItem.contentHash()
        }
    }
}
