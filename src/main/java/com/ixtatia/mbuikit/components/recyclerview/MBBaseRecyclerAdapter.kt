/*
 * Backs data-bound rows with items the subclass looks up by position: getItemViewType reports the
 * item's layout id, onCreateViewHolder inflates that id into a binding, and onBindViewHolder hands
 * the item to it.
 */
package com.ixtatia.mbuikit.components.recyclerview

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

/**
 * Adapter of [MBBaseRecyclerItem]s: the view type is the item's layout, and each row's binding gets
 * the item as its variable.
 */
abstract class MBBaseRecyclerAdapter<T : MBBaseRecyclerItem> :
    RecyclerView.Adapter<MBBaseRecyclerAdapter.ViewHolder>() {

    abstract fun getItem(position: Int): T

    override fun getItemViewType(position: Int): Int = getItem(position).getLayoutRes()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(DataBindingUtil.inflate(LayoutInflater.from(parent.context), viewType, parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = getItem(position)
        // onBind runs after the item is set and before the flush, so changes it makes show in this
        // same pass.
        holder.binding.setVariable(item.getModelId(), item)
        item.onBind()
        holder.binding.executePendingBindings()
    }

    class ViewHolder(val binding: ViewDataBinding) : RecyclerView.ViewHolder(binding.root)
}
