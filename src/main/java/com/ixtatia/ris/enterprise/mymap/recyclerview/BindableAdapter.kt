package com.ixtatia.ris.enterprise.mymap.recyclerview

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding

/**
 * An adapter whose items are [MultipleRecyclerItem]s: the item's layout is its view type, the
 * item is bound as the layout's model variable, and each view holder is the lifecycle owner of
 * its binding until the adapter is detached. The owner is set once the item is, as a started owner
 * lets the binding run at once.
 */
interface BindableAdapter<T : MultipleRecyclerItem> {

    val viewHolderList: ArrayList<BindableViewHolder>

    fun getItem(position: Int): T

    fun bindableViewHolder(parent: ViewGroup, viewType: Int): BindableViewHolder {
        val binding = DataBindingUtil.inflate<ViewDataBinding>(LayoutInflater.from(parent.context), viewType, parent, false)
        return BindableViewHolder(binding).also {
            viewHolderList.add(it)
        }
    }

    fun bindViewHolder(position: Int, holder: BindableViewHolder) {
        val item = getItem(position)
        holder.binding.setVariable(item.getModelId(), item)
        holder.binding.lifecycleOwner = holder
        item.onBind()
        holder.binding.executePendingBindings()
    }

    fun markAllViewHolderDestroyed() {
        viewHolderList.forEach { it.markDestroyed() }
        viewHolderList.clear()
    }
}
