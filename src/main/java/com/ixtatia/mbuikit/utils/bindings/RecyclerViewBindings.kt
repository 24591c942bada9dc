package com.ixtatia.mbuikit.utils.bindings

import androidx.databinding.BindingAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ixtatia.mbuikit.components.recyclerview.MBBaseRecyclerAdapter
import com.ixtatia.mbuikit.components.recyclerview.MBBaseRecyclerItem
import com.ixtatia.mbuikit.components.recyclerview.MutableLiveArrayList

/**
 * Shows the items of a [MutableLiveArrayList] in a RecyclerView. The first call gives the view a
 * vertical layout (unless it has one) and a list adapter; each later call, made by the binding when
 * the list is dispatched, shows the current items.
 */
@BindingAdapter("items")
fun setItems(recyclerView: RecyclerView, items: MutableLiveArrayList<out MBBaseRecyclerItem>?) {
    if (recyclerView.layoutManager == null) {
        recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)
    }
    val adapter = recyclerView.adapter as? ItemListAdapter ?: ItemListAdapter().also { recyclerView.adapter = it }
    adapter.setItems(items?.value.orEmpty())
}

private class ItemListAdapter : MBBaseRecyclerAdapter<MBBaseRecyclerItem>() {

    private var items: List<MBBaseRecyclerItem> = emptyList()

    fun setItems(items: List<MBBaseRecyclerItem>) {
        this.items = items.toList()
        notifyDataSetChanged()
    }

    override fun getItem(position: Int): MBBaseRecyclerItem = items[position]

    override fun getItemCount(): Int = items.size
}
