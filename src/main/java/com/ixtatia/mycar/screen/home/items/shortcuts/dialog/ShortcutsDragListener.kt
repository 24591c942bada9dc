/*
 * Lets the user reorder shortcut tiles by dragging them within one list or between two lists,
 * where each list is a RecyclerView backed by a ShortcutsDraggableItemAdapter. For every event,
 * onDrag treats the view this listener is attached to as the target and the event's localState
 * view as the source. A view that has no parent counts as absent. While the drag hovers over
 * another tile, the target's item is bound onto the source view and the target is hidden, as a
 * preview; leaving the tile undoes this. A drop swaps the two items by the integer positions
 * stored in the views' tags, and the isDropped flag lets the drag-ended event rebind both views
 * afterwards.
 */
package com.ixtatia.mycar.screen.home.items.shortcuts.dialog

import android.os.Handler
import android.view.DragEvent
import android.view.View
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.ixtatia.mycar.R
import com.ixtatia.mycar.screen.home.items.shortcuts.dialog.adapter.ShortcutsDraggableItemAdapter
import com.ixtatia.mycar.screen.home.items.shortcuts.dialog.viewholder.ShortcutItemViewHolder
import com.ixtatia.ris.enterprise.shared.utils.AnimationUtils

internal class ShortcutsDragListener : View.OnDragListener {

    /**
     * Shared across all events of a drag. It is set on every ACTION_DROP, before the null checks,
     * and cleared only in handleDragEnded when the ended target is a shortcut tile.
     */
    private var isDropped = false

    override fun onDrag(view: View, event: DragEvent): Boolean {
        val viewTarget = getValidViewTarget(view)
        val viewSource = getValidViewSource(event)
        
        when (event.action) {
            // Hides the dragged view as soon as the drag starts. It becomes visible again when the
            // drag enters a different tile or when the drag ends.
            DragEvent.ACTION_DRAG_STARTED -> showOrHideSourceView(false, event)
            DragEvent.ACTION_DRAG_ENTERED -> {
                viewTarget ?: return false
                viewSource ?: return false
                handleDragEntered(event, viewSource, viewTarget)
            }
            DragEvent.ACTION_DRAG_EXITED -> {
                viewTarget ?: return false
                viewSource ?: return false
                handleDragExited(event, viewTarget, viewSource)
            }
            DragEvent.ACTION_DROP -> {
                isDropped = true
                viewTarget ?: return false
                viewSource ?: return false
                handleDroppedItem(viewSource, viewTarget)
            }
            DragEvent.ACTION_DRAG_ENDED -> {
                // Visibility is restored before the null checks, so a tile hidden by
                // handleDragEntered is not left GONE even if a view has been detached by now.
                showOrHideSourceView(true, event)
                viewTarget?.isVisible = true
                viewTarget ?: return false
                viewSource ?: return false
                handleDragEnded(viewTarget, event, viewSource)
            }
            else -> return true
        }
        return true
    }

    private fun handleDragEnded(
        targetView: View,
        event: DragEvent,
        viewSource: View
    ) {
        if (isDropped && targetView.id == R.id.shortcuts_item_id) {
            val targetItem = getTargetItem(targetView)
            targetItem?.bind(targetView)
            val sourceItem = getSourceItem(event)
            sourceItem?.bind(viewSource)
            isDropped = false
        }
    }

    /**
     * Previews the swap. The source view is shown with the target's item bound onto it, and the
     * target collapses to GONE, so the source seems to take the target's place. Entering the
     * source's own tile does nothing.
     */
    private fun handleDragEntered(
        event: DragEvent,
        viewSource: View,
        targetView: View
    ) {
        if (targetView.id == R.id.shortcuts_item_id) {
            if (targetView != viewSource) {
                showOrHideSourceView(true, event)
                AnimationUtils.fadeInView(viewSource)
                val targetItem = getTargetItem(targetView)
                targetItem?.bind(viewSource)
                targetView.visibility = View.GONE
            }
        }
    }

    /**
     * Reverses handleDragEntered: the source is hidden again, both views get their own items back,
     * and the target becomes visible.
     */
    private fun handleDragExited(
        event: DragEvent,
        targetView: View,
        viewSource: View
    ) {
        if (targetView.id == R.id.shortcuts_item_id) {
            if (targetView != viewSource) {
                showOrHideSourceView(false, event)
                val targetItem = getTargetItem(targetView)
                targetItem?.bind(targetView)
                val sourceItem = getSourceItem(event)
                sourceItem?.bind(viewSource)
                targetView.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Expects both parents to be RecyclerViews with a ShortcutsDraggableItemAdapter, and both tags
     * to hold Int adapter positions.
     */
    private fun handleDroppedItem(viewSource: View, targetView: View) {
        if (targetView.id == R.id.shortcuts_item_id) {
            val viewSourceAdapter =
                ((viewSource.parent) as RecyclerView).adapter as ShortcutsDraggableItemAdapter
            val targetAdapter =
                ((targetView.parent) as RecyclerView).adapter as ShortcutsDraggableItemAdapter
            val positionSource = viewSource.tag as Int
            val positionTargetView = targetView.tag as Int
            onItemsSwap(viewSourceAdapter, targetAdapter, positionSource, positionTargetView)
            // The order-change notification is posted to the main looper, so it runs after this
            // drag callback returns.
            val mainHandler = Handler(targetView.context.mainLooper)
            notifyOrderChange(mainHandler, viewSourceAdapter, targetAdapter)
            targetView.visibility = View.VISIBLE
            // After the swap, the item now at the target position is bound onto the source view.
            val targetItem = getTargetItem(targetView)
            targetItem?.bind(viewSource)
        }
    }

    /**
     * A source that has left the view hierarchy, for example a recycled row, is treated as
     * missing.
     */
    private fun getValidViewSource(event: DragEvent): View? =
        (event.localState as View?)?.takeIf { it.parent != null }

    private fun getValidViewTarget(targetView: View?): View? =
        targetView?.takeIf { it.parent != null }

    /**
     * Reads the item at the source view's tag position from the items of its parent adapter.
     */
    private fun getSourceItem(event: DragEvent): ShortcutItemViewHolder? =
        getValidViewSource(event)?.let { viewSource ->
            val viewSourceAdapter =
                ((viewSource.parent as RecyclerView).adapter as ShortcutsDraggableItemAdapter)
            viewSourceAdapter.items.getOrNull(viewSource.tag as Int) as ShortcutItemViewHolder
        }

    /**
     * Same lookup as getSourceItem, but for the target view.
     */
    private fun getTargetItem(targetView: View): ShortcutItemViewHolder? =
        getValidViewTarget(targetView)?.let {
            val targetAdapter = ((it.parent) as RecyclerView).adapter as ShortcutsDraggableItemAdapter
            targetAdapter.items.getOrNull(targetView.tag as Int) as ShortcutItemViewHolder
        }

    private fun showOrHideSourceView(show: Boolean, dragEvent: DragEvent) {
        getValidViewSource(dragEvent)?.apply {
            // The visibility change is queued on the view instead of being applied inside the drag
            // callback.
            post {
                isVisible = when (show) {
                    true -> true
                    false -> false
                }
            }
        }
    }

    /**
     * When the drag crosses lists, both adapters are told. onRefreshData is called only on the
     * source adapter.
     */
    private fun notifyOrderChange(
        mainHandler: Handler,
        viewSourceAdapter: ShortcutsDraggableItemAdapter,
        targetAdapter: ShortcutsDraggableItemAdapter
    ) {
        mainHandler.post {
            when (viewSourceAdapter != targetAdapter) {
                true -> {
                    viewSourceAdapter.onItemDraggedOver()
                    targetAdapter.onItemDraggedOver()
                }
                else -> viewSourceAdapter.onItemDraggedOver()
            }
            viewSourceAdapter.onRefreshData()
        }
    }

    /**
     * Cross-list example with source position 2 and target position 0: the source adapter removes
     * the dragged item and inserts the target item at 2, and the target adapter removes the target
     * item and inserts the dragged item at 0. Within one list, onSwapItems is used instead. If
     * either position is out of range, nothing happens.
     */
    private fun onItemsSwap(
        viewSourceAdapter: ShortcutsDraggableItemAdapter,
        targetAdapter: ShortcutsDraggableItemAdapter,
        positionSource: Int,
        positionTarget: Int
    ) {
        viewSourceAdapter.items.getOrNull(positionSource)?.let { dragItem ->
            targetAdapter.items.getOrNull(positionTarget)?.let { targetItem ->
                when (viewSourceAdapter != targetAdapter) {
                    true -> {
                        viewSourceAdapter.onRemoveItem(dragItem)
                        viewSourceAdapter.onAddItem(targetItem, positionSource)
                        targetAdapter.onRemoveItem(targetItem)
                        targetAdapter.onAddItem(dragItem, positionTarget)
                    }
                    false -> viewSourceAdapter.onSwapItems(positionSource, positionTarget)
                }
            }
        }
    }
}
