/*
 * Data class for one dialog section: its controls, whether it is draggable, and how its more
 * button shows. Its equality drives the adapter's diffing.
 */
package com.ixtatia.mycar.screen.home.items.shortcuts.dialog.items

import com.ixtatia.mycar.screen.home.items.shortcuts.dialog.BaseShortcutsItem
import com.ixtatia.mycar.screen.shared.recyclerview.BaseRecyclerItem

data class ShortcutsDialogHomeItem(
        val draggable: Boolean = false,
        val controls: List<BaseRecyclerItem>,
        val moreButton: MoreButton) : BaseShortcutsItem() {

    /**
     * NO_AVAILABLE selects the plain shortcuts view in ShortcutsDialogAdapter, and the other two
     * values select the favorites view.
     */
    enum class MoreButton {
        NORMAL, DISABLED, NO_AVAILABLE
    }
}
