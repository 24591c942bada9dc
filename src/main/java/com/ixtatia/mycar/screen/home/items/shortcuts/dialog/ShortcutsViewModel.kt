/*
 * Drives the shortcuts dialog by rebuilding its list from ShortcutsItemRepository.
 * observeShortcuts subscribes with observeForever, which is not tied to any lifecycle, so
 * removeShortcutsObserver has to be called to stop the updates. Each itemsUpdated emission empties
 * the list and then appends the favourite section, followed by a drag-and-drop hint, and then the
 * non-favourite section. A single change is dispatched at the end. Clicks on shortcut entries open
 * a leaf page chosen by the shortcut's type.
 */
package com.ixtatia.mycar.screen.home.items.shortcuts.dialog

import androidx.lifecycle.Observer
import com.ixtatia.mbuikit.components.recyclerview.MutableLiveArrayList
import com.ixtatia.mycar.screen.home.items.shortcuts.ShortcutsItemRepository
import com.ixtatia.mycar.screen.home.items.shortcuts.dialog.items.DragAndDropHintShortcutsItem
import com.ixtatia.mycar.screen.home.items.shortcuts.dialog.items.ShortcutsDialogHomeItem
import com.ixtatia.mycar.screen.home.items.shortcuts.dialog.viewholder.ShortcutItemViewHolder
import com.ixtatia.mycar.screen.home.shared.LeafPageOpener
import com.ixtatia.mycar.screen.home.shared.model.FavoriteShortcuts
import com.ixtatia.mycar.screen.home.shared.model.Shortcut
import com.ixtatia.mycar.screen.leafpage.shared.view.BaseDialogViewModel
import com.ixtatia.mycar.screen.shared.recyclerview.BaseRecyclerItem
import com.ixtatia.mycar.screen.shared.recyclerview.IRecyclerItemClickListener
import com.ixtatia.mycar.shared.helper.MyCarProvider

class ShortcutsViewModel(
    myCarProvider: MyCarProvider,
    private val shortcutsItemRepository: ShortcutsItemRepository
) : BaseDialogViewModel(myCarProvider) {

    /**
     * The sections shown by the dialog, in order: favourites, hint, non-favourites. Either section
     * can be missing when its repository value is null.
     */
    val shortcutItems = MutableLiveArrayList<BaseShortcutsItem>()

    val shortcutItemListener = object : IRecyclerItemClickListener {
        // Only ShortcutItemViewHolder clicks open a page. Any other item, such as the hint, is
        // ignored.
        override fun onClick(item: BaseRecyclerItem) {
            if (item is ShortcutItemViewHolder) {
                LeafPageOpener.openLeafPageByShortcut(commandQueue, item.type)
            }
        }
    }

    private val shortcutItemsRepositoryObserver = object : Observer<Unit> {
        override fun onChanged(t: Unit?) {
            // The list is emptied first, then the sections are appended straight to the underlying
            // value. The dispatchChange that follows publishes the rebuilt list.
            shortcutItems.clearAndDispatch()
            addFavoriteShortcutsAndDragHint(shortcutsItemRepository.favShortcuts.value)
            addNoFavoriteShortcuts(shortcutsItemRepository.nonFavShortcuts.value)
            shortcutItems.dispatchChange()
        }
    }

    fun observeShortcuts() {
        shortcutsItemRepository.itemsUpdated.observeForever(shortcutItemsRepositoryObserver)
    }

    fun removeShortcutsObserver() {
        shortcutsItemRepository.itemsUpdated.removeObserver(shortcutItemsRepositoryObserver)
    }

    /**
     * With null favourites, neither the favourites section nor the hint is added, because the hint
     * only ever follows favourites.
     */
    private fun addFavoriteShortcutsAndDragHint(favorites: FavoriteShortcuts?) {
        favorites?.let {
            shortcutItems.value.apply {
                add(
                    ShortcutsDialogHomeItem(
                        draggable = true,
                        controls = mapToViewItemsList(it.shortcuts),
                        moreButton = ShortcutsDialogHomeItem.MoreButton.DISABLED
                    )
                )
                add(DragAndDropHintShortcutsItem())
            }
        }
    }

    /**
     * Built like the favourites section but with MoreButton.NO_AVAILABLE instead of DISABLED.
     * Nothing is added when the list is null.
     */
    private fun addNoFavoriteShortcuts(shortcuts: List<Shortcut>?) {
        shortcuts?.let {
            shortcutItems.value.add(
                ShortcutsDialogHomeItem(
                    draggable = true,
                    controls = mapToViewItemsList(it),
                    moreButton = ShortcutsDialogHomeItem.MoreButton.NO_AVAILABLE
                )
            )
        }
    }

    /**
     * Creates one ShortcutItemViewHolder per shortcut in input order, copying type, caption and
     * icon. An empty input gives an empty list.
     */
    private fun mapToViewItemsList(items: List<Shortcut>): List<ShortcutItemViewHolder> {
        val viewItems = mutableListOf<ShortcutItemViewHolder>()
        items.forEach { shortcut ->
            val item = ShortcutItemViewHolder(
                type = shortcut.type,
                caption = shortcut.caption,
                iconResId = shortcut.icon
            )
            viewItems.add(item)
        }
        return viewItems
    }
}
