/*
 * Wraps the inflated shortcuts hint layout as a row of the shortcuts dialog list, with no binding
 * of its own.
 */
package com.ixtatia.mycar.screen.home.items.shortcuts.dialog.viewholder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.ixtatia.mycar.R
import com.ixtatia.mycar.screen.home.items.shortcuts.dialog.BaseShortcutsViewHolder

class ShortcutHintViewHolder(itemView: View) : BaseShortcutsViewHolder(itemView) {
    companion object {
        /**
         * Inflating with attachToRoot false leaves it to the RecyclerView to attach the view
         * itself.
         */
        fun create(parent: ViewGroup): ShortcutHintViewHolder = ShortcutHintViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.view_holder_shortcuts_hint, parent, false)
        )
    }
}
