/*
 * Describes one shortcut cell as a recycler item: it supplies its layout, and bind fills a given
 * view with the caption and icon, both tinted black.
 */
package com.ixtatia.mycar.screen.home.items.shortcuts.dialog.viewholder

import android.view.View
import android.view.ViewGroup

import androidx.annotation.DrawableRes

import com.ixtatia.mycar.R
import com.ixtatia.mycar.screen.home.items.shortcuts.ShortcutType
import com.ixtatia.mycar.screen.shared.binding.setColor
import com.ixtatia.mycar.screen.shared.recyclerview.BaseRecyclerItem
import com.ixtatia.ris.enterprise.shared.ui.setSrcImageDrawable
import com.ixtatia.ris.enterprise.shared.ui.setTintColor

import kotlinx.android.synthetic.main.item_shortcut.view.*

data class ShortcutItemViewHolder(
    val type: ShortcutType,
    private val caption: String,
    @DrawableRes val iconResId: Int
) : BaseRecyclerItem() {

    override fun bind(itemView: View) {
        if (itemView is ViewGroup) {
            // The first child's view id is replaced by type.id, so each bind overwrites whatever
            // id the layout gave it; a view that is not a ViewGroup skips this step.
            itemView.getChildAt(0).id = type.id
        }
        itemView.txt_caption.setText(caption)
        itemView.txt_caption.setColor(R.color.black)
        itemView.ic_icon.setSrcImageDrawable(iconResId)
        itemView.ic_icon.setTintColor(R.color.black)
    }

    override fun getLayoutRes(): Int = R.layout.item_shortcut

}
