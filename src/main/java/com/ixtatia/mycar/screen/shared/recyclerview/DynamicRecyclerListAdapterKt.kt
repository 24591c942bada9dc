/*
 * Gives a RecyclerView a vertical LinearLayoutManager and a new DynamicRecyclerListAdapter, which
 * immediately starts observing the given live list for the owner's lifecycle.
 */
@file:JvmName("DynamicRecyclerListAdapterKt")

package com.ixtatia.mycar.screen.shared.recyclerview

import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ixtatia.mbuikit.components.recyclerview.MutableLiveArrayList

fun <T: DynamicRecyclerItem> RecyclerView.attacheDynamicListAdapterForVerticalLayout(owner: LifecycleOwner, items: MutableLiveArrayList<T>) {
    layoutManager = LinearLayoutManager(context)
    adapter = DynamicRecyclerListAdapter<T>(owner, items)
}
