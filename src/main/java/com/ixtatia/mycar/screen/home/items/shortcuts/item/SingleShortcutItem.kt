/*
 * Holds the data for one shortcut tile and forwards a click to clickedCallback with its type and
 * isButtonMore flag.
 */
package com.ixtatia.mycar.screen.home.items.shortcuts.item

import androidx.annotation.DrawableRes
import com.ixtatia.mycar.screen.home.items.shortcuts.ShortcutType
import com.ixtatia.ris.enterprise.shared.utils.addHash
import com.ixtatia.ris.enterprise.shared.utils.initHash

class SingleShortcutItem(
    val type: ShortcutType?,
    val caption: String,
    @DrawableRes val icon: Int,
    private val clickedCallback: (type: ShortcutType?, isMore: Boolean) -> Unit,
    val isButtonMore: Boolean = false
) {
    fun onClick() {
        clickedCallback.invoke(type, isButtonMore)
    }

    /**
     * Only isButtonMore and caption are hashed, a subset of what equals compares, so equal items
     * always get equal hashes.
     */
    override fun hashCode(): Int = initHash()
        .addHash(isButtonMore)
        .addHash(caption)

    override fun equals(other: Any?): Boolean {
        if (other is SingleShortcutItem) {
            // type is compared by reference, so both items must hold the same ShortcutType
            // instance, or both null.
            return type === other.type &&
                    caption == other.caption &&
                    icon == other.icon &&
                    isButtonMore == other.isButtonMore
        }
        return false
    }
}
