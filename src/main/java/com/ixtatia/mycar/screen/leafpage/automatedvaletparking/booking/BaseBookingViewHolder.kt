/*
 * Common parent for booking row holders, each binding one AVPBookingItem.
 */
package com.ixtatia.mycar.screen.leafpage.automatedvaletparking.booking

import android.view.View
import androidx.recyclerview.widget.RecyclerView

abstract class BaseBookingViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    abstract fun bind(item: AVPBookingItem)

    inline fun <reified T> getDataOrNull(item: AVPBookingItem?): T? {
        // Exact class match, not a subtype check; null input or another subclass yields null.
        return if (item != null && item::class == T::class) {
            item as T
        } else {
            null
        }
    }
}
