/*
 * Feeds SingleShortcutItem entries to ShortcutItemViewHolder through a diffing ListAdapter; each
 * bind takes the item now at that position.
 */
package com.ixtatia.mycar.screen.home.items.shortcuts.item

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter

/**
 * The shortcut tiles of the home screen; a tap runs the tile's callback.
 */
class ShortcutsHomeAdapter : ListAdapter<SingleShortcutItem, ShortcutItemViewHolder>(DIFF) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = ShortcutItemViewHolder.create(parent)

    override fun onBindViewHolder(holder: ShortcutItemViewHolder, position: Int) = holder.bind(getItem(position))

    private companion object {
        val DIFF = object : DiffUtil.ItemCallback<SingleShortcutItem>() {
            // A tile's identity is its type plus whether it is the more button, so a more button
            // and a normal tile of the same type stay separate entries.
            override fun areItemsTheSame(oldItem: SingleShortcutItem, newItem: SingleShortcutItem) =
                oldItem.type == newItem.type && oldItem.isButtonMore == newItem.isButtonMore
            override fun areContentsTheSame(oldItem: SingleShortcutItem, newItem: SingleShortcutItem) = oldItem == newItem
        }
    }
}
