/*
 * Describes one shortcut by its type, caption and two drawable resources, and builds the matching
 * screen item.
 */
package com.ixtatia.mycar.screen.home.shared.model

import androidx.annotation.DrawableRes
import com.ixtatia.mycar.screen.home.items.shortcuts.ShortcutType
import com.ixtatia.mycar.screen.home.items.shortcuts.item.SingleShortcutItem

data class Shortcut(val type: ShortcutType,
                    val caption: String,
                    @DrawableRes val icon: Int,
                    @DrawableRes val iconWithShadow: Int) {

    /**
     * Only iconWithShadow is passed to the item, so the plain icon is never used here. The
     * callback is passed on as given and receives a nullable type plus a showInfo flag.
     */
    fun convertToScreenItem(shortcutClickedCallback: (shortcutType: ShortcutType?, showInfo: Boolean) -> Unit): SingleShortcutItem  {
        return SingleShortcutItem(type, caption, iconWithShadow, shortcutClickedCallback)
    }

}
