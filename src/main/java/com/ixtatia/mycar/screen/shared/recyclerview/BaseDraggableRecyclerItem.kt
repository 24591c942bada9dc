/*
 * Row item with a drag flag that BaseAdapter overwrites on each bind.
 */
package com.ixtatia.mycar.screen.shared.recyclerview

abstract class BaseDraggableRecyclerItem : BaseRecyclerItem() {
    open var draggable: Boolean = false
}
