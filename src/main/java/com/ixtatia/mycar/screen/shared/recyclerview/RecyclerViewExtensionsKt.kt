/*
 * Installs a layout manager together with a BaseAdapter, either new or supplied, on a
 * RecyclerView, and replaces its rows. setItems does nothing when the current adapter is missing
 * or is not a BaseAdapter.
 */
@file:JvmName("RecyclerViewExtensionsKt")

package com.ixtatia.mycar.screen.shared.recyclerview

import androidx.recyclerview.widget.RecyclerView

fun RecyclerView.setItems(items: List<BaseRecyclerItem>) {
    (adapter as? BaseAdapter)?.setItems(items)
}

fun RecyclerView.setBaseAdapter(manager: RecyclerView.LayoutManager, clickListener: IRecyclerItemClickListener) {
    val adapter = BaseAdapter(clickListener)
    this.setAdapter(manager, adapter)
}

fun RecyclerView.setBaseAdapter(manager: RecyclerView.LayoutManager, adapter: BaseAdapter) {
    this.setAdapter(manager, adapter)
}

private fun RecyclerView.setAdapter(manager: RecyclerView.LayoutManager, recyclerViewAdapter: BaseAdapter) {
    layoutManager = manager
    adapter = recyclerViewAdapter
}
