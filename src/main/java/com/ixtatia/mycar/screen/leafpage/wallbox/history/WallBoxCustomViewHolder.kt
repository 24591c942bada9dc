/*
 * Wraps an item view for WallBoxCustomAdapter; onBind does nothing, so subclasses override it. The
 * companion inflates a layout into a parent without attaching it, or wraps a view in a plain
 * holder.
 */
package com.ixtatia.mycar.screen.leafpage.wallbox.history

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

/**
 * Custom ViewHolder
 *
 */
open class WallBoxCustomViewHolder<T> constructor(itemView: View) : RecyclerView.ViewHolder(itemView) {

    open fun onBind(data: T, position: Int) {}

    companion object {
        fun create(layoutId: Int, parent: ViewGroup): View {
            return LayoutInflater.from(parent.context).inflate(layoutId, parent, false)
        }

        fun create(itemView: View): WallBoxCustomViewHolder<Any> {
            return WallBoxCustomViewHolder(itemView)
        }

    }

}
