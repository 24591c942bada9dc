/*
 * Recycler row for the "more" shortcuts entry, using the item_shortcuts_more layout. When it is
 * not enabled, bind removes click handling and the background and fades the row to 30% opacity.
 */
package com.ixtatia.mycar.screen.home.items.shortcuts.dialog.items

import android.annotation.SuppressLint
import android.view.View
import com.ixtatia.mycar.R
import com.ixtatia.mycar.screen.shared.recyclerview.BaseRecyclerItem

class MoreShortcutsItem(val isEnabled: Boolean) : BaseRecyclerItem() {

    override
    fun getLayoutRes() = R.layout.item_shortcuts_more

    @SuppressLint("ClickableViewAccessibility")
    override
    fun bind(itemView: View) {
        // Enabled items are left exactly as the layout set them up.
        if (!isEnabled) {
            itemView.apply {
                this.setOnClickListener(null)
                this.alpha = 0.3f
                this.background = null
            }
        }
    }

}
