/*
 * Shows one SingleShortcutItem as a RecyclerView row. create inflates item_shortcut, and bind
 * fills that view with the item's caption, icon and optional type id. bind also puts a click
 * listener on the whole row that calls the item's onClick.
 */
package com.ixtatia.mycar.screen.home.items.shortcuts.item

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.ixtatia.mbuikit.widgets.textviews.MBCaptionTextView
import com.ixtatia.mycar.R
import com.ixtatia.ris.enterprise.shared.ui.setSrcImageDrawable

class ShortcutItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    companion object {
        const val SHADOW_RADIUS = 0.1f
        const val SHADOW_MARGIN_X = 2f
        const val SHADOW_MARGIN_Y = 3f


        fun create(parent: ViewGroup): ShortcutItemViewHolder {
            // attachToRoot is false because RecyclerView adds the row itself, but parent is still
            // passed so the layout's params are resolved against it.
            val itemView =
                LayoutInflater.from(parent.context).inflate(R.layout.item_shortcut, parent, false)
            return ShortcutItemViewHolder(itemView)

        }
    }

    fun bind(shortcut: SingleShortcutItem) {
        val type = shortcut.type
        // The first child carries the shortcut type's id
        if (type != null && itemView is ViewGroup) {
            (itemView as ViewGroup).getChildAt(0).id = type.id
        }

        itemView.findViewById<MBCaptionTextView>(R.id.txt_caption).apply {
            text = shortcut.caption
            setShadowLayer(
                SHADOW_RADIUS,
                SHADOW_MARGIN_X,
                SHADOW_MARGIN_Y,
                ContextCompat.getColor(itemView.context, R.color.home_shortcut_drop_shadow_color)
            )
        }

        itemView.findViewById<ImageView>(R.id.ic_icon).also { imageView ->
            imageView.setSrcImageDrawable(shortcut.icon)
        }

        // Setting the listener on every bind replaces the old one, so a recycled row never calls
        // the previous item's callback.
        itemView.setOnClickListener {
            shortcut.onClick()
        }
    }
}
