/*
 * Extends BaseAdapter so that a drop passes its start and end positions to every registered
 * ItemDroppedListener. The listeners are kept in a set, so adding the same instance twice still
 * notifies it only once.
 */
package com.ixtatia.mycar.screen.shared.recyclerview

open class ItemDraggedNotifierAdapter(clickListener: IRecyclerItemClickListener) : BaseAdapter(clickListener) {

    private val itemDroppedListeners: MutableSet<ItemDroppedListener> = mutableSetOf()

    override fun onItemDropped(fromPosition: Int, toPosition: Int) {
        itemDroppedListeners.forEach {
            it.onDropped(fromPosition, toPosition)
        }
    }

    fun addItemDroppedListener(listener: ItemDroppedListener) {
        itemDroppedListeners.add(listener)
    }

    fun removeItemDroppedListener(listener: ItemDroppedListener) {
        itemDroppedListeners.remove(listener)
    }
}
