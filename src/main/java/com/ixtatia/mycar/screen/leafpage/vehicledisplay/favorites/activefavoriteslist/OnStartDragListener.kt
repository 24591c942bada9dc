/*
 * Lets a row ask its owner to start dragging that row's view holder.
 */
package com.ixtatia.mycar.screen.leafpage.vehicledisplay.favorites.activefavoriteslist

import androidx.recyclerview.widget.RecyclerView

interface OnStartDragListener {
    fun onStartDrag(viewHolder: RecyclerView.ViewHolder)
}
