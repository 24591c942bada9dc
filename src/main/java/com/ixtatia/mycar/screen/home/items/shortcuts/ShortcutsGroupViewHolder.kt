/*
 * Shows the favourite shortcuts of a home item as a grid inside a nested RecyclerView. bind
 * creates the adapter and a six-span grid, then observes the item's FavoriteShortcuts LiveData
 * with this holder as lifecycle owner. Each emission becomes a list of SingleShortcutItem rows,
 * plus an optional "more" tile, which is submitted to the adapter. Taps go through one callback
 * that pushes commands onto the shared commandQueue. onViewRecycled detaches the observer and
 * empties the list so a reused holder shows no stale shortcuts.
 */
package com.ixtatia.mycar.screen.home.items.shortcuts

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ixtatia.mycar.R
import com.ixtatia.mycar.screen.home.BaseHomeItemViewHolder
import com.ixtatia.mycar.screen.home.items.HomeItem
import com.ixtatia.mycar.screen.home.items.shortcuts.item.ShortcutsHomeAdapter
import com.ixtatia.mycar.screen.home.items.shortcuts.item.SingleShortcutItem
import com.ixtatia.mycar.screen.home.shared.LeafPageOpener
import com.ixtatia.mycar.screen.home.shared.model.FavoriteShortcuts
import com.ixtatia.mycar.screen.shared.command.Command
import com.ixtatia.mycar.screen.shared.command.SingleLiveEvent
import org.koin.core.KoinComponent

class ShortcutsGroupViewHolder constructor(itemView: View,
                                           private val commandQueue: SingleLiveEvent<Command>) : BaseHomeItemViewHolder(itemView), KoinComponent {

    private val viewMapper: ShortcutsViewMapper by getKoin().rootScope.inject()

    /**
     * Rebuilds the whole list on every emission and reads shortcutsAdapter, which bind initializes
     * before it starts observing. The appended "more" tile has a null type, so tapping it is
     * handled only through the callback's dialog flag.
     */
    private val shortcutsListObserver = object : Observer<FavoriteShortcuts> {
        override fun onChanged(shortcuts: FavoriteShortcuts) {
            shortcutsAdapter.submitList(mutableListOf<SingleShortcutItem>().apply {
                addAll(shortcuts.shortcuts.map {
                    it.convertToScreenItem(shortcutClickedCallback())
                })
                if (shortcuts.showMoreButton) {
                    this.add(SingleShortcutItem(
                            type = null,
                            caption = viewMapper.getMoreText(),
                            icon = R.drawable.ic_shortcuts_more_shadow,
                            clickedCallback = shortcutClickedCallback(),
                            isButtonMore = true))
                }
            })
        }
    }

    override fun getContentContainer(): View? = itemView.findViewById<RecyclerView>(R.id.recycler_shortcuts) as View

    private lateinit var layoutManager: GridLayoutManager

    private lateinit var shortcutsAdapter: ShortcutsHomeAdapter

    override fun bind(homeItem: HomeItem) {
        super.bind(homeItem)

        if (homeItem is ShortcutsGroupItem) {

            // The adapter is kept across rebinds of this holder; only the layout manager is
            // created anew on each bind.
            if (!this@ShortcutsGroupViewHolder::shortcutsAdapter.isInitialized) {
                shortcutsAdapter = ShortcutsHomeAdapter()
            }

            layoutManager = GridLayoutManager(itemView.context, TOTAL_SPAN_COUNT).apply {
                spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                    // Spreads each row across the full width. With 5 items, row 0 holds 3 items at
                    // 6/3 = 2 spans each, and row 1 holds 2 items at 6/2 = 3 spans each. itemCount
                    // is the layout manager's count, which includes the "more" tile.
                    override fun getSpanSize(position: Int): Int {
                        val currentRow = getRowByPosition(position, ITEMS_PER_ROW)
                        return TOTAL_SPAN_COUNT / getItemCountInRow(currentRow, itemCount, ITEMS_PER_ROW)
                    }
                }
            }

            itemView.findViewById<RecyclerView>(R.id.recycler_shortcuts).apply {
                layoutManager = this@ShortcutsGroupViewHolder.layoutManager
                adapter = shortcutsAdapter
            }

            // The matching removeObserver is in onViewRecycled; without it, a recycled holder
            // would keep reacting to the previous item's list.
            homeItem.shortcutsList.observe(this, shortcutsListObserver)
        }
    }

    /**
     * Opens the shortcut dialog when the flag is set. Otherwise it opens the leaf page for the
     * type, and does nothing when the type is null.
     */
    private fun shortcutClickedCallback(): (ShortcutType?, Boolean) -> Unit {
        return { shortcutType, showShortcutDialog ->
            if (showShortcutDialog) {
                LeafPageOpener.openShortcutDialog(commandQueue)
            } else {
                shortcutType?.let { type ->
                    LeafPageOpener.openLeafPageByShortcut(commandQueue, type)
                }
            }
        }
    }

    override fun onViewRecycled() {
        super.onViewRecycled()
        (lastItem as? ShortcutsGroupItem)?.apply {
            shortcutsList.removeObserver(shortcutsListObserver)
            shortcutsAdapter.submitList(listOf())
        }
    }

    /**
     * Full rows give itemsPerRow and the last row gives the remainder. For example, with 8 items,
     * row 2 gets 8 − 2·3 = 2.
     */
    private fun getItemCountInRow(currentRow: Int, itemCount: Int, itemsPerRow: Int): Int {
        val currentCount = itemCount - (currentRow * itemsPerRow)
        return if (currentCount <= itemsPerRow) {
            currentCount
        } else {
            itemsPerRow
        }
    }

    /**
     * For non-negative positions this is the floor of the division, e.g. position 4 with 3 per row
     * gives row 1.
     */
    private fun getRowByPosition(position: Int, itemsPerRow: Int): Int {
        return (position.toDouble() / itemsPerRow).toInt()
    }

    companion object {

        const val ITEMS_PER_ROW = 3
        /**
         * Set to twice ITEMS_PER_ROW so that rows of 1, 2 or 3 items all divide the span count
         * evenly, giving 6, 3 or 2 spans.
         */
        const val TOTAL_SPAN_COUNT = ITEMS_PER_ROW * 2

        fun create(parent: ViewGroup, commandQueue: SingleLiveEvent<Command>): ShortcutsGroupViewHolder {
            return ShortcutsGroupViewHolder(LayoutInflater.from(parent.context)
                    .inflate(R.layout.view_holder_vehicle_home_shortcuts, parent, false),
                    commandQueue)
        }
    }
}
