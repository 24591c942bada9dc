/*
 * Shows viewpager dialog pages through data binding. Each page's layoutRes is used as its view
 * type, so onCreateViewHolder inflates that layout and onBindViewHolder sets the page into the
 * binding variable named by modelId. Pages arrive through submitList and are diffed by model
 * equality, then by content, title and icon.
 */
package com.ixtatia.mycar.shared.popup.viewpager

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

internal class MBViewpagerDialogAdapter :
    ListAdapter<MBViewpagerDialogPageModel, MBViewpagerDialogAdapter.MBViewpagerDialogViewHolder>(
        MBViewpagerDialogDiffUtilCallback()
    ) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MBViewpagerDialogViewHolder {

        // viewType is the layout resource id returned by getItemViewType, so pages with different
        // layouts get separate holders.
        return DataBindingUtil.inflate<ViewDataBinding>(
            LayoutInflater.from(parent.context),
            viewType,
            parent,
            false
        )
            .let { MBViewpagerDialogViewHolder(it) }
    }

    override fun onBindViewHolder(holder: MBViewpagerDialogViewHolder, position: Int) {

        val item = getItem(position)

        // setVariable returns false when the layout has no variable with id modelId, so a bad
        // layout fails at once instead of showing an unbound page.
        if (!holder.binding.setVariable(item.modelId, item))
            throw RuntimeException("the variable name of your xml layout is not 'item' or you pass the wrong bindingRes-attribute")

        // Applies the binding now instead of waiting for the next frame.
        holder.binding.executePendingBindings()
    }

    override fun getItemViewType(position: Int): Int = getItem(position).layoutRes

    internal class MBViewpagerDialogViewHolder(val binding: ViewDataBinding) :
        RecyclerView.ViewHolder(binding.root)

    private class MBViewpagerDialogDiffUtilCallback : DiffUtil.ItemCallback<MBViewpagerDialogPageModel>() {

        /**
         * Identity uses the model's equals, which is reference equality unless a subclass
         * overrides it.
         */
        override fun areItemsTheSame(
            oldItem: MBViewpagerDialogPageModel,
            newItem: MBViewpagerDialogPageModel
        ): Boolean = oldItem == newItem


        override fun areContentsTheSame(oldItem: MBViewpagerDialogPageModel, newItem: MBViewpagerDialogPageModel): Boolean =
            oldItem.content == newItem.content &&
                    oldItem.title == newItem.title &&
                    oldItem.icon == newItem.icon

    }
}
