package com.ixtatia.mbreachmekit.presentation.messageoverview.ui.adapter

import android.content.Context
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ixtatia.mbreachmekit.domain.model.Message
import com.ixtatia.mbreachmekit.domain.network.InternetStatus
import com.ixtatia.mbreachmekit.presentation.messageoverview.ui.swipe.MessageSwipeCallback

class MessagesAdapterManager(private val context: Context, private val listener: MessageActionListener) {
    private val adapter = InboxRecyclerAdapter()
    /**
     * Relies on adapter being initialised on the line above, because property initialisers run in
     * order.
     */
    private val itemTouchHelper = ItemTouchHelper(MessageSwipeCallback(context, adapter, listener))

    fun attachToRecyclerView(recyclerView: RecyclerView) {
        recyclerView.layoutManager = LinearLayoutManager(context)
        itemTouchHelper.attachToRecyclerView(recyclerView)
        recyclerView.adapter = adapter
    }

    fun updateItems(
        messages: List<Message>,
        internetStatus: InternetStatus,
    ) {
        // Every item is rebuilt with the current status. The diff then decides which rows actually
        // rebind.
        adapter.updateItems(messages.map { InboxMessageItem(it, internetStatus, listener) })
    }
}
