/*
 * Base shortcuts dialog view holder with a typed item cast.
 */
package com.ixtatia.mycar.screen.home.items.shortcuts.dialog

import android.view.View

import androidx.recyclerview.widget.RecyclerView

abstract class BaseShortcutsViewHolder(itemView: View): RecyclerView.ViewHolder(itemView) {
  inline fun <reified T> getDataOrNull(baseShortcutsItem: BaseShortcutsItem): T? = when (baseShortcutsItem::class) {
    // Exact runtime class match only; a subclass of T gives null.
    T::class -> baseShortcutsItem as T
    else -> null
  }
}
