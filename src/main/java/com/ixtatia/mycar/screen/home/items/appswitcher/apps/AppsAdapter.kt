/*
 * Shows AppItem entries in a diffing RecyclerView adapter. Holders are made and bound through
 * AppViewHolder, and each recycled holder is told so after the base class has handled it.
 */
package com.ixtatia.mycar.screen.home.items.appswitcher.apps

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter

/**
 * The grid of family apps: each entry opens its app's deep link.
 */
class AppsAdapter : ListAdapter<AppItem, AppViewHolder>(DIFF) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = AppViewHolder.create(parent)

    override fun onBindViewHolder(holder: AppViewHolder, position: Int) = holder.bind(getItem(position))

    override fun onViewRecycled(holder: AppViewHolder) {
        super.onViewRecycled(holder)
        holder.onViewRecycled()
    }

    private companion object {
        val DIFF = object : DiffUtil.ItemCallback<AppItem>() {
            // Entries are matched by name, so two items with the same name count as one entry; any
            // other field that differs only rebinds it in place.
            override fun areItemsTheSame(oldItem: AppItem, newItem: AppItem) = oldItem.name == newItem.name
            override fun areContentsTheSame(oldItem: AppItem, newItem: AppItem) = oldItem == newItem
        }
    }
}
