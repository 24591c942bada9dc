/*
 * Binds InfoCardItem cards through InfoCardViewHolder in a diffing ListAdapter and forwards
 * recycling to the holder, so the holder learns when its view is reused.
 */
package com.ixtatia.mycar.screen.home.shared.infocard

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter

/**
 * The info cards of the app switcher and the family panels; cards are told apart by content.
 */
class InfoCardAdapter : ListAdapter<InfoCardItem, InfoCardViewHolder>(DIFF) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = InfoCardViewHolder.create(parent)

    override fun onBindViewHolder(holder: InfoCardViewHolder, position: Int) = holder.bind(getItem(position))

    override fun onViewRecycled(holder: InfoCardViewHolder) {
        super.onViewRecycled(holder)
        holder.onViewRecycled()
    }

    private companion object {
        val DIFF = object : DiffUtil.ItemCallback<InfoCardItem>() {
            // Identity is full equality, so any change to a card makes the diff remove the old
            // card and insert a new one instead of rebinding it; areContentsTheSame is then true
            // whenever it is reached.
            override fun areItemsTheSame(oldItem: InfoCardItem, newItem: InfoCardItem) = oldItem == newItem
            override fun areContentsTheSame(oldItem: InfoCardItem, newItem: InfoCardItem) = oldItem == newItem
        }
    }
}
